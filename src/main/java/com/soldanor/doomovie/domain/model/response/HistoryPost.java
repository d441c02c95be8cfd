package com.soldanor.doomovie.domain.model.response;

import com.soldanor.doomovie.domain.model.response.post.Post;

/**
 * Reads and writes Post's own lastWatchTime, the one field that JSON name binds to.
 */
public class HistoryPost extends Post {
    @Override
    public Long getLastWatchTime() {
        return super.getLastWatchTime();
    }

    @Override
    public void setLastWatchTime(Long lastWatchTime) {
        super.setLastWatchTime(lastWatchTime);
    }
}
