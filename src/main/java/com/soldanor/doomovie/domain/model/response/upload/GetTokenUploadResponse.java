/*
 * The token is the reply's data string, read through getData, and it is null when the reply has no
 * data key.
 */
package com.soldanor.doomovie.domain.model.response.upload;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The token for the upload service.
 */
public class GetTokenUploadResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
