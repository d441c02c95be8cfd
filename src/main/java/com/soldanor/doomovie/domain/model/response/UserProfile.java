/*
 * Gson fills the profile from the keys named in the annotations; it has no setters, so its values
 * stay as parsed, and it implements Serializable.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user's profile. birthday is epoch ms; sex is 1 male, 2 female.
 */
public class UserProfile implements Serializable {
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Boxed, so an unset birthday stays null instead of 0, which would read as the epoch start.
     */
    @SerializedName("birthday")
    @Expose
    private Long birthday;
    /**
     * Primitive int, so a missing sex parses as 0, which is neither male nor female.
     */
    @SerializedName("sex")
    @Expose
    private int sex;

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public Long getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }
}
