package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * App configuration. "data" is the encoded config string the app decodes.
 */
public class ConfigResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
