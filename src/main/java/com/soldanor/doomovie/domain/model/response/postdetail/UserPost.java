/*
 * Gson fills the three flags and the watch time; only the my-list flag can change afterwards,
 * through its setter.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user's state on a post: like, dislike, in my list, and the last watch time (s).
 */
public class UserPost implements Serializable {
    @SerializedName("isLike")
    @Expose
    private boolean isLike;
    @SerializedName("isDislike")
    @Expose
    private boolean isDislike;
    @SerializedName("isAddMyPlayList")
    @Expose
    private boolean isAddMyPlayList;
    /**
     * Boxed Double, so a missing lastWatchTime stays null rather than 0, and unboxing it without a
     * null check would throw.
     */
    @SerializedName("lastWatchTime")
    @Expose
    private Double lastWatchTime;

    public boolean isLike() {
        return isLike;
    }

    public boolean isDislike() {
        return isDislike;
    }

    public boolean isAddMyPlayList() {
        return isAddMyPlayList;
    }

    /**
     * Lets the local copy follow a change to my list; like and dislike have no setters.
     */
    public void setAddMyPlayList(boolean isAddMyPlayList) {
        this.isAddMyPlayList = isAddMyPlayList;
    }

    public Double getLastWatchTime() {
        return lastWatchTime;
    }
}
