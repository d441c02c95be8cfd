/*
 * Gson maps name and totalVideo from the reply; the count arrives as a String, so code that needs
 * a number must parse it and cope with non-numeric text.
 */
package com.soldanor.doomovie.domain.model.response.playlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A playlist: its name and number of videos.
 */
public class PlayList {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("totalVideo")
    @Expose
    private String totalVideo;

    public String getName() {
        return name;
    }

    public String getTotalVideo() {
        return totalVideo;
    }
}
