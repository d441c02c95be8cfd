/*
 * Gson parses the reply's data object into a single Comment, and getComment returns null when the
 * reply has no data.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The comment or reply just created.
 */
public class CommentResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private Comment comment;

    public Comment getComment() {
        return comment;
    }
}
