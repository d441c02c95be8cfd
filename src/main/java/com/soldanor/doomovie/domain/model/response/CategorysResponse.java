package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of categories (top-level menu or the filters of one category).
 */
public class CategorysResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private List<Category> data;

    public List<Category> getData() {
        return data;
    }
}
