/*
 * Extends BaseResponse with a PostCategory list parsed from data; the explicit null start matches
 * Java's default for the field.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPostCateResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private List<PostCategory> data = null;

    public List<PostCategory> getData() {
        return data;
    }

    public void setData(List<PostCategory> data) {
        this.data = data;
    }
}
