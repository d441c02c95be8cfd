package com.soldanor.doomovie.domain.model.response.authenication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The session opened by a login: its access token and the user's id, name and avatar.
 * isFirstLogin is 0 for a user who has not yet picked the films they like.
 */
public class UserLogin {
    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("isFirstLogin")
    @Expose
    private int isFirstLogin;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsFirstLogin() {
        return isFirstLogin;
    }
}
