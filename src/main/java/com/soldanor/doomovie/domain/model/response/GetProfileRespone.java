/*
 * Extends BaseResponse with one UserProfile read from the JSON key data, exposed through a plain
 * getter and setter.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProfileRespone extends BaseResponse {

    @Expose
    @SerializedName("data")
    private UserProfile data;

    public UserProfile getData() {
        return data;
    }

    public void setData(UserProfile data) {
        this.data = data;
    }
}
