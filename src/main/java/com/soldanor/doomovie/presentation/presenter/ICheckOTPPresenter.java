/*
 * Declares OTP checking, sign-up and OTP request calls; the view learns of a successful check
 * through a LoginResponse, while sign-up and OTP requests report success with no data.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.authenication.LoginResponse;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

public interface ICheckOTPPresenter extends BasePresenter {
    void checkOTP(String otp, String tokenOtp, int type);

    void signUp(String fullName, String otp, String password, int genre);

    void getOTP(String token, int type);

    interface ICheckOTPView extends BaseView {

        void checkOTPSuccess(LoginResponse response);

        void signUpSuccess();

        void getOTPSuccess();
    }
}
