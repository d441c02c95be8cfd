package com.soldanor.doomovie.domain.model.response.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A home banner: the post it shows.
 */
public class Banner {
    @SerializedName("postId")
    @Expose
    private String postId;

    public String getPostId() {
        return postId;
    }
}
