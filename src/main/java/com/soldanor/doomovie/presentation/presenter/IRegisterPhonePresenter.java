/*
 * Declares an OTP request taking a token and an int type, whose view, IChekcOTPView, is told of
 * success without data.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

public interface IRegisterPhonePresenter extends BasePresenter {
    void getOTP(String token, int type);

    interface IChekcOTPView extends BaseView {
        void getOTPSuccess();
    }
}
