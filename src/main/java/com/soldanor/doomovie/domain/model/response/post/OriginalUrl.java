/*
 * Maps the object's single url key to one read-only field, and it implements Serializable.
 */
package com.soldanor.doomovie.domain.model.response.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The original video URL of a review.
 */
public class OriginalUrl implements Serializable {
    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
