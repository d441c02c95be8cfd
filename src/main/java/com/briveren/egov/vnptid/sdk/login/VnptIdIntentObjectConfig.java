/*
 * Takes a snapshot of a login's intent extras in its constructor. After that every field is final,
 * and the getters only read them. The boolean options are false when their extra is absent, and
 * the string options are null.
 */
package com.briveren.egov.vnptid.sdk.login;

import android.content.Intent;

import com.briveren.egov.vnptid.sdk.VnptIdConstants;

/**
 * The options a login was started with, read from its intent extras. The login screen posts it as a
 * sticky event, so a later screen can start a new login with the same options.
 */
public class VnptIdIntentObjectConfig {
    private final boolean inforUser;
    private final boolean authorUser;
    private final boolean getCookieOtp;
    private final boolean logOutSdk;
    private final boolean gotoProfile;
    private final boolean accessToken;
    private final boolean refreshToken;
    private final String clientInfo;
    private final String authenMethod;
    private final String mappingAccount;
    private final String cookieOtp;

    /**
     * The intent must not be null. The extras are read once here, and later changes to the intent
     * do not reach this object.
     */
    public VnptIdIntentObjectConfig(Intent intent) {
        // Each flag defaults to false, so a login started without an extra behaves as if that
        // option was off.
        inforUser = intent.getBooleanExtra(VnptIdConstants.INTENT_GET_USER_INFO, false);
        authorUser = intent.getBooleanExtra(VnptIdConstants.INTENT_GET_ID_TOKEN, false);
        getCookieOtp = intent.getBooleanExtra(VnptIdConstants.INTENT_GET_COOKIE_OTP, false);
        logOutSdk = intent.getBooleanExtra(VnptIdConstants.INTENT_LOGOUT_SDK, false);
        gotoProfile = intent.getBooleanExtra(VnptIdConstants.INTENT_GOTO_INFOR_PROFILE, false);
        accessToken = intent.getBooleanExtra(VnptIdConstants.INTENT_GET_ACCESS_TOKEN, false);
        refreshToken = intent.getBooleanExtra(VnptIdConstants.INTENT_GET_GET_REFRESH_TOKEN, false);
        // Nothing here checks the string extras, so any of them may be null when a later screen
        // reads it.
        clientInfo = intent.getStringExtra(VnptIdConstants.INTENT_CLIENT_INFO);
        authenMethod = intent.getStringExtra(VnptIdConstants.INTENT_GOTO_AUTHEN_METHOD);
        mappingAccount = intent.getStringExtra(VnptIdConstants.INTENT_GOTO_MAPPING_ACCOUNT);
        cookieOtp = intent.getStringExtra(VnptIdConstants.INTENT_COOKIE_OTP);
    }

    public boolean isInforUser() {
        return inforUser;
    }

    public boolean isAuthorUser() {
        return authorUser;
    }

    public boolean isGetCookieOtp() {
        return getCookieOtp;
    }

    public boolean isLogOutSdk() {
        return logOutSdk;
    }

    public boolean isGotoProfile() {
        return gotoProfile;
    }

    public boolean isAccessToken() {
        return accessToken;
    }

    public boolean isRefreshToken() {
        return refreshToken;
    }

    public String getClientInfo() {
        return clientInfo;
    }

    public String getAuthenMethod() {
        return authenMethod;
    }

    public String getMappingAccount() {
        return mappingAccount;
    }

    public String getCookieOtp() {
        return cookieOtp;
    }
}
