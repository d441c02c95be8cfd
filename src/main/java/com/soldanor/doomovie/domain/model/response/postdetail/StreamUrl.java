/*
 * Maps the object's single url key to one read-only field, and it implements Serializable so it
 * can be written out with its holder.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A stream URL of a review.
 */
public class StreamUrl implements Serializable {
    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
