/*
 * Gson parses the data array into Review objects in reply order, beside BaseResponse's fields; the
 * list is null when data is absent.
 */
package com.soldanor.doomovie.domain.model.response.review;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of reviews.
 */
public class GetListReviewResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private List<Review> data;

    public List<Review> getData() {
        return data;
    }
}
