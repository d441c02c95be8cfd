package com.soldanor.doomovie.domain.model.response.authenication;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to every kind of login, with the opened session.
 */
public class LoginResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private UserLogin userLogin;

    public UserLogin getUserLogin() {
        return userLogin;
    }
}
