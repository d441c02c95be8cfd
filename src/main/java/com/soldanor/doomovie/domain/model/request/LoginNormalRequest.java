package com.soldanor.doomovie.domain.model.request;

/**
 * Request body for mobile-and-password login that also carries accType, deviceId and osId codes.
 * The password is stored as given, and the class has no getters.
 */
public class LoginNormalRequest {
    private int accType;
    private String deviceId;
    private String mobile;
    private String pwd; // password
    private int osId;

    public LoginNormalRequest(int accType, String deviceId, String mobile, String pwd, int osId) {
        this.accType = accType;
        this.deviceId = deviceId;
        this.mobile = mobile;
        this.pwd = pwd;
        this.osId = osId;
    }
}
