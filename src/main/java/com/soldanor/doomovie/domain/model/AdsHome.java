package com.soldanor.doomovie.domain.model;

import com.soldanor.doomovie.domain.model.response.BannerInfo;

import java.util.List;

/**
 * The advertisement row of the home screen: its banners.
 */
public class AdsHome {
    private List<BannerInfo> banners;

    public AdsHome(List<BannerInfo> banners) {
        this.banners = banners;
    }
}
