package com.soldanor.doomovie.domain.model.request;

/**
 * Request body holding only otp_service, kept here as a String, unlike the int otpService in
 * GetOTP.
 */
public class GetOTPBuyPackage {

    /**
     * otp_service : 2
     */

    private String otp_service;

    public GetOTPBuyPackage(String otpService) {
        this.otp_service = otpService;
    }

}
