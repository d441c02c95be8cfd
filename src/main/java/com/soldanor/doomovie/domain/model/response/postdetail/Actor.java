/*
 * Gson fills the person's id, name, avatar and type, all read-only after parsing; unlike Author,
 * the class is not Serializable.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An actor or director (type 1 actor, 2 director).
 */
public class Actor {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * Primitive int, so a missing type parses as 0, which matches neither actor nor director.
     */
    @SerializedName("type")
    @Expose
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getType() {
        return type;
    }
}
