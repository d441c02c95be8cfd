/*
 * Declares the set-new-password interactor, whose callback adds setNewPassSuccess to the shared
 * failure and session callbacks.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;

public interface ISetNewPassInteractor extends Interactor {

    interface Callback extends BasePresenterCallback {
        void setNewPassSuccess();
    }
}
