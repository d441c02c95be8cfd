package com.soldanor.doomovie.domain.model.response;

import com.soldanor.doomovie.domain.model.response.post.Post;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of posts: watch history, and the other post lists that share this reply shape.
 */
public class HistoryResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private List<Post> data;

    public List<Post> getData() {
        return data;
    }
}
