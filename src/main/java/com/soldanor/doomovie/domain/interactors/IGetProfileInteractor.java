/*
 * Interactor whose Callback reports either a loaded UserProfile or, through a separate hook with
 * no arguments, an unauthorized state.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.UserProfile;

public interface IGetProfileInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getProfileSuccess(UserProfile profile);

        /**
         * This hook carries no data, so the caller can only react to the unauthorized state
         * itself.
         */
        void notifyUnAuthenrizoed();
    }
}
