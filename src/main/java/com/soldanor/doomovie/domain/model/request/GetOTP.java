package com.soldanor.doomovie.domain.model.request;

/**
 * Request body asking for an OTP for a mobile number under an otpService code.
 */
public class GetOTP  {

    private String mobile;
    private int otpService;

    public GetOTP(String mobile, int otpService) {
        this.mobile = mobile;
        this.otpService = otpService;
    }

}
