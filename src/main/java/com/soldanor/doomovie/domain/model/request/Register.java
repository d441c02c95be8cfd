package com.soldanor.doomovie.domain.model.request;

/**
 * Registration request body carrying mobile, otp, pwd, otpService, deviceId and osId, all set once
 * in the constructor; it has no getters.
 */
public class Register {

    private String mobile;
    private String otp;
    private String pwd;
    private int otpService;
    private String deviceId;
    private int osId;

    public Register(String mobile, String otp, String pwd, int otpService, String deviceId, int osId) {
        this.mobile = mobile;
        this.otp = otp;
        this.pwd = pwd;
        this.otpService = otpService;
        this.deviceId = deviceId;
        this.osId = osId;
    }
}
