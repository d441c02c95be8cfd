/*
 * Binds the JSON key data to a BannerPopup held as bannerInfo, so the accessor name differs from
 * the wire name; a missing key leaves it null.
 */
package com.soldanor.doomovie.domain.model.response.banner;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBannerPopupResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private BannerPopup bannerInfo;

    public BannerPopup getBannerInfo() {
        return bannerInfo;
    }

    public void setBannerInfo(BannerPopup bannerInfo) {
        this.bannerInfo = bannerInfo;
    }
}
