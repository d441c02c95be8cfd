/*
 * Gson response wrapper that maps the JSON "data" object onto a PostLink, read back through
 * getPostLink, with the remaining fields inherited from BaseResponse.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPostLinkResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private PostLink postLink;

    public PostLink getPostLink() {
        return postLink;
    }

    public void setPostLink(PostLink postLink) {
        this.postLink = postLink;
    }
}
