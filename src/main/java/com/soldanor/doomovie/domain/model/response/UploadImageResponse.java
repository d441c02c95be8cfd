package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reply whose "data" is a single string (an uploaded image URL, or a package description).
 */
public class UploadImageResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
