/*
 * Presenter contract for a two-step sign-up: getOTP for a phone number and channel, then register
 * with the OTP, each step reported to its own view method.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

public interface IRegisterPresenter extends BasePresenter {
    void getOTP(String phoneNumber, int channel);

    void register(String phoneNumber, String otp, String link1, String link2);

    interface IRegisterView extends BaseView {
        void onGetOtpSuccess(boolean isMifi);
        void onRegisterSuccess();
    }
}
