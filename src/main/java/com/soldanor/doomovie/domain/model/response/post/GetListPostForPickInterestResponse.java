package com.soldanor.doomovie.domain.model.response.post;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Posts offered for picking favourite films, and how many may be picked ("other").
 */
public class GetListPostForPickInterestResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private List<Post> data;
    @SerializedName("other")
    @Expose
    private int other;

    public List<Post> getData() {
        return data;
    }

    public int getOther() {
        return other;
    }
}
