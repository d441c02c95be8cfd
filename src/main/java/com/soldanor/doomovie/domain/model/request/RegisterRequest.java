package com.soldanor.doomovie.domain.model.request;

/**
 * Request body with mobile, pwd and otp; the no-argument constructor leaves all three null.
 */
public class RegisterRequest {
    private String mobile;
    private String pwd;   // password
    private String otp;

    public RegisterRequest() {
    }

    public RegisterRequest(String mobile, String pwd, String otp) {
        this.mobile = mobile;
        this.pwd = pwd;
        this.otp = otp;
    }
}
