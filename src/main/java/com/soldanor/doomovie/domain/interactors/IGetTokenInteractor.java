/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the
 * token string.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;

public interface IGetTokenInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getTokenSuccess(String token);
    }
}
