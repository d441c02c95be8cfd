/*
 * Gson parses the data object into one PostDetail beside BaseResponse's fields; getData returns
 * null when the reply has no data.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One post with its details.
 */
public class GetPostResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private PostDetail data;

    public PostDetail getData() {
        return data;
    }
}
