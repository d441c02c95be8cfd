/*
 * Declares the plain login interactor, whose callback adds loginSuccess to the shared failure and
 * session callbacks.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;

public interface ILoginNormalInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void loginSuccess();
    }
}
