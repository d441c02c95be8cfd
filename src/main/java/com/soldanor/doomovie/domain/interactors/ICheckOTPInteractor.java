/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the
 * LoginResponse produced by the OTP check.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.authenication.LoginResponse;

public interface ICheckOTPInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void checkOTPSuccess(LoginResponse loginResponse);
    }
}
