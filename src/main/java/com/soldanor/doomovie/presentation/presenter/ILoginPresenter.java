/*
 * Declares login through Facebook, which needs an Activity, through Google with token and profile
 * fields, through phone or email with a password, and with InfoLoginVnpt, plus OTP sending; the
 * view has success callbacks for login and for OTP.
 */
package com.soldanor.doomovie.presentation.presenter;

import android.app.Activity;

import com.soldanor.doomovie.domain.model.request.InfoLoginVnpt;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

public interface ILoginPresenter extends BasePresenter {

    void loginFacebook(Activity activity);

    void loginGoogle(String accessToken, String email, String name, String profilePicUrl);

    void sendOTP(String phone, int type);

    void login(String phoneOrEmail, String password);

    void loginVnptID(InfoLoginVnpt infoLoginVnpt);

    interface ILoginView extends BaseView {
        void onLoginSuccess();

        void onGetOTPSuccess();
    }
}
