/*
 * Adds one PlayTV payload, read from the JSON "data" key, to the BaseResponse envelope; data stays
 * null when that key is absent or null.
 */
package com.soldanor.doomovie.domain.model.response.tv;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayTVResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private PlayTV data = null;

    public PlayTV getData() {
        return data;
    }

    public void setData(PlayTV data) {
        this.data = data;
    }

}
