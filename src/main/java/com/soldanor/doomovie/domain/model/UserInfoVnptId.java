package com.soldanor.doomovie.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user info the sign-in service returns (its "mobile"), plus the id token the app adds to it.
 */
public class UserInfoVnptId {
    @SerializedName("mobile")
    @Expose
    private String mobile;
    private String userToken;

    public String getMobile() {
        return mobile;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
