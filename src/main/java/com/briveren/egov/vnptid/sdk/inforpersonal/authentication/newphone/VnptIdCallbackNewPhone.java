package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone;

/**
 * Implemented by the activity that hosts the phone-change screens.
 */
public interface VnptIdCallbackNewPhone {

    /**
     * An OTP was sent to the new number: show the screen that takes it.
     */
    void onGotoSendOtp(String phoneNumber);
}
