/*
 * Adds a list of Banner under the data key to the inherited code and msg; getData returns the
 * parsed list itself, not a copy.
 */
package com.soldanor.doomovie.domain.model.response;

import com.soldanor.doomovie.domain.model.response.banner.Banner;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The home banners.
 */
public class GetBannerResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private List<Banner> data;

    public List<Banner> getData() {
        return data;
    }
}
