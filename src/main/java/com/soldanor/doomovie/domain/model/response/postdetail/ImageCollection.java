package com.soldanor.doomovie.domain.model.response.postdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An image of a post's collection, with who added it and when (epoch ms).
 */
public class ImageCollection {
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("createdDate")
    @Expose
    private long createdDate;

    public String getImage() {
        return image;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getCreatedDate() {
        return createdDate;
    }
}
