/*
 * Gson fills id, name and the post list from the keys named in the annotations; id and name can be
 * replaced later through setters, while the list has only a getter. Because it implements
 * Serializable, every Post in the list must be serializable too for it to be written out.
 */
package com.soldanor.doomovie.domain.model.response;

import com.soldanor.doomovie.domain.model.response.post.Post;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A category with the posts shown in its home row.
 */
public class PostCategory implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("post")
    @Expose
    private List<Post> post;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Post> getPost() {
        return post;
    }
}
