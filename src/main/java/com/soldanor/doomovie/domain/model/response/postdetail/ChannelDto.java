/*
 * Gson reads only the id key of the channel object and drops its other keys; the id is read-only.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The channel of a post's detail.
 */
public class ChannelDto implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
