/*
 * Gson fills the row's id, name, avatar and posts from the keys of the same names, and every field
 * is read-only after parsing. Unlike PostCategory, its list key is plural and the class is not
 * Serializable.
 */
package com.soldanor.doomovie.domain.model.response;

import com.soldanor.doomovie.domain.model.response.post.Post;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A hashtag or channel with its posts, shown as one home row.
 */
public class PostHot {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("posts")
    @Expose
    private List<Post> posts;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<Post> getPosts() {
        return posts;
    }
}
