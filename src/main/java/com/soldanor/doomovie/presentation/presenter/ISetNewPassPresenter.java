/*
 * Declares setting a new password from a phone, an OTP and a password, with a view callback that
 * signals success without data.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

public interface ISetNewPassPresenter extends BasePresenter {

    void setNewPass(String phone, String otp, String password);

    interface ISetNewView extends BaseView {
        void setNewPassSuccess();
    }
}
