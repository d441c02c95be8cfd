/*
 * Interactor with no members of its own; its Callback adds getBannerInfo, which receives the list
 * of Banner objects once they are loaded.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.banner.Banner;

import java.util.List;

public interface IGetBannerInfoInteractor extends Interactor {
    interface Callback extends BasePresenterCallback{
        void getBannerInfo(List<Banner> banners);
    }
}
