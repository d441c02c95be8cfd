package com.soldanor.doomovie.domain.model.response;

import com.soldanor.doomovie.domain.model.response.post.Post;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares its own lastWatchTime, shadowing Post's. The overrides below send every getter and
 * setter call to this one.
 */
public class HistoryPost extends Post {
    @Override
    public Long getLastWatchTime() {
        return lastWatchTime;
    }

    @Override
    public void setLastWatchTime(Long lastWatchTime) {
        this.lastWatchTime = lastWatchTime;
    }

    @Expose
    @SerializedName("lastWatchTime")
    private Long lastWatchTime;
}
