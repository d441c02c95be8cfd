package com.soldanor.doomovie.domain.model.request;

/**
 * Request body for checking an OTP: the mobile number, the otpService code and the OTP entered.
 */
public class ConfirmOTP{

    private String mobile;
    private int otpService;
    private String otp;

    public ConfirmOTP(String mobile, int otpService, String otp) {
        this.mobile = mobile;
        this.otpService = otpService;
        this.otp = otp;
    }
}
