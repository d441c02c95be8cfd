/*
 * Gson fills channelId and name, which are read-only after parsing; it implements Serializable so
 * it can be written out with objects that hold it.
 */
package com.soldanor.doomovie.domain.model.response.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The channel a post belongs to.
 */
public class Channel implements Serializable {
    @SerializedName("channelId")
    @Expose
    private String channelId;
    @SerializedName("name")
    @Expose
    private String name;

    public String getChannelId() {
        return channelId;
    }

    public String getName() {
        return name;
    }
}
