/*
 * Interactor whose Callback receives a title, a url and a needToShowForm flag in one success call.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;

public interface IGetKhaoSatInteractor extends Interactor {
    interface Callback extends BasePresenterCallback{
        void getKhaoSatSuccess(String title, String url, boolean needToShowForm);
    }
}
