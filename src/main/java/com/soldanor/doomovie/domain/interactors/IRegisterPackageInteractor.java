/*
 * Declares the package-registration interactor; on success its callback receives a
 * BaseAuthenResponse, alongside the shared failure and session callbacks.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;

public interface IRegisterPackageInteractor extends Interactor {

    interface Callback extends BasePresenterCallback {
        void getPackageSuccess(BaseAuthenResponse response);
    }
}
