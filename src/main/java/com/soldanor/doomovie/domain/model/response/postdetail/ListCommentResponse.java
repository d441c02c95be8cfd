package com.soldanor.doomovie.domain.model.response.postdetail;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of comments, or of replies to one comment.
 */
public class ListCommentResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private List<Comment> data;

    public List<Comment> getData() {
        return data;
    }
}
