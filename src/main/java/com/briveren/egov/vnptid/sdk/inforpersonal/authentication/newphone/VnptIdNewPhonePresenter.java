package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone;

import com.briveren.egov.vnptid.sdk.network.VnptIdAccountApi;

import javax.inject.Inject;

/**
 * Runs the phone change against the sign-in service: a captcha, an OTP sent to the new number once
 * the captcha is answered, then the change confirmed with that OTP.
 */
public class VnptIdNewPhonePresenter {
    private final VnptIdAccountApi accountApi;
    private VnptIdNewPhoneView view;

    @Inject
    public VnptIdNewPhonePresenter(VnptIdAccountApi accountApi) {
        this.accountApi = accountApi;
    }

    public void setView(VnptIdNewPhoneView view) {
        this.view = view;
    }

    /**
     * Answers with the captcha image, Base64 in the message.
     */
    public void generateCaptcha() {
        accountApi.generateCaptcha(response -> view.updatePhoneNumber(response));
    }

    public void getOtpChangePhone(String captcha, String phoneNumber) {
        accountApi.getOtpChangePhone(captcha, phoneNumber, response -> view.updatePhoneNumber(response));
    }

    public void changePhoneNumber(VnptIdChangePhoneBody body) {
        accountApi.changePhoneNumber(body, response -> view.updatePhoneNumber(response));
    }
}
