/*
 * Gson parses the data array into UserReview objects, each with the PostDetail fields plus its
 * files and status; the list is null when data is absent.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the user's own review videos.
 */
public class GetListUserReviewResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private List<UserReview> data;

    public List<UserReview> getData() {
        return data;
    }
}
