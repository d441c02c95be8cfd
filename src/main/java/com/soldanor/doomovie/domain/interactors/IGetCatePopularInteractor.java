/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the list
 * of CatePopular entries once loaded.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.CatePopular;

import java.util.List;

public interface IGetCatePopularInteractor extends Interactor{
    interface Callback extends BasePresenterCallback{
        void getCatePopularSuccess(List<CatePopular> listPopular);
    }
}
