package com.soldanor.doomovie.domain.model.request;

/**
 * Request body for a package action, with the package code, package type and OTP code.
 */
public class RegisterPackageRequest {
    private String action;
    private String package_code;
    private String package_type;
    private String otp_code;
    /**
     * Always "ANDROID"; no constructor argument changes it.
     */
    private String channel = "ANDROID";

    public RegisterPackageRequest(String action, String package_code, String package_type, String otp_code) {
        this.action = action;
        this.package_code = package_code;
        this.package_type = package_type;
        this.otp_code = otp_code;
    }
}
