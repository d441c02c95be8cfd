/*
 * Interactor with no members of its own; its Callback adds getOTPSuccess, which carries no data.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;

public interface IGetOTPInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getOTPSuccess();
    }
}
