/*
 * Adds to BaseResponse the data array, which Gson parses into PostDetail objects in reply order;
 * the list is null when data is absent.
 */
package com.soldanor.doomovie.domain.model.response.post;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of posts with their details.
 */
public class GetListPostResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private List<PostDetail> data;

    public List<PostDetail> getData() {
        return data;
    }
}
