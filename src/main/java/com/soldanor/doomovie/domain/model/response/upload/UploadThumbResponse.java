/*
 * Adds one ThumbInfo object, read from the JSON "data" key, to the BaseResponse envelope;
 * IAPIService.uploadThumbResponse declares this as its return type.
 */
package com.soldanor.doomovie.domain.model.response.upload;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadThumbResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private ThumbInfo data;

    public ThumbInfo getData() {
        return data;
    }

    public void setData(ThumbInfo data) {
        this.data = data;
    }
}
