/*
 * Gson response wrapper that maps the JSON "data" object onto a Like, with the remaining fields
 * inherited from BaseResponse.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private Like data;

    public Like getData() {
        return data;
    }

    public void setData(Like data) {
        this.data = data;
    }
}
