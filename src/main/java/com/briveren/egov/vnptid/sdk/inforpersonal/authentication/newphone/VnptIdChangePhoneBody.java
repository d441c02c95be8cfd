package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone;

/**
 * Request of a phone change: the OTP sent to the new number and that number.
 */
public class VnptIdChangePhoneBody {
    private final String otp;
    private final String phoneNumber;

    public VnptIdChangePhoneBody(String otp, String phoneNumber) {
        this.otp = otp;
        this.phoneNumber = phoneNumber;
    }

    public String getOtp() {
        return otp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
