package com.soldanor.doomovie.domain.model.response.tv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The stream URL of a TV channel.
 */
public class PlayTV {
    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
