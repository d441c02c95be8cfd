/*
 * Extends BaseResponse with a list of CatePopular items bound to the JSON key data; getData hands
 * back that same list, not a copy.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCatePopularResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private List<CatePopular> data;

    public List<CatePopular> getData() {
        return data;
    }

    public void setData(List<CatePopular> data) {
        this.data = data;
    }
}
