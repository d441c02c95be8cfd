/*
 * Interactor whose Callback separates two outcomes: a valid user token, and a busy server that
 * reports a message.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;

public interface ICheckTokenInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void checkTokenUserOk();

        /**
         * Unlike the success hook, this case passes a message string.
         */
        void checkTokenServerBusy(String msg);
    }
}
