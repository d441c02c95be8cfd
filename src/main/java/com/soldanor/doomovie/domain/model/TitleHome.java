package com.soldanor.doomovie.domain.model;

import com.soldanor.doomovie.domain.model.response.PostCategory;

/**
 * The title of a row of posts: an id (a category or channel id, or a fixed key such as
 * "top_popular"), the name shown, an avatar image URL (may be null or empty), the row type, and
 * the category the row's "see more" opens.
 */
public class TitleHome {
    private String id;
    private String name;
    private String avatar;
    private int type;
    private PostCategory category;

    public TitleHome(String id, String name, String avatar, int type) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public PostCategory getCategory() {
        return category;
    }

    public void setCategory(PostCategory category) {
        this.category = category;
    }
}
