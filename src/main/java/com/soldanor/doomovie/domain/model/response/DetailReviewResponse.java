/*
 * Adds one Review under the data key to the code and msg from BaseResponse; getData returns null
 * when the reply had no data key.
 */
package com.soldanor.doomovie.domain.model.response;

import com.soldanor.doomovie.domain.model.response.review.Review;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One review, looked up by id.
 */
public class DetailReviewResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private Review data;

    public Review getData() {
        return data;
    }
}
