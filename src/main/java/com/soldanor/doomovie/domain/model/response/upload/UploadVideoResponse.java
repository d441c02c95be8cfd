/*
 * Adds one UploadInfo, read from the JSON "data" key, to the BaseResponse envelope; Gson leaves it
 * null when the server sends no data.
 */
package com.soldanor.doomovie.domain.model.response.upload;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadVideoResponse extends BaseResponse{
    @SerializedName("data")
    @Expose
    private UploadInfo data;

    public UploadInfo getData() {
        return data;
    }

    public void setData(UploadInfo data) {
        this.data = data;
    }
}
