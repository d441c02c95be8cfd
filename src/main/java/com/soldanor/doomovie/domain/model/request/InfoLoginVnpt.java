package com.soldanor.doomovie.domain.model.request;

/**
 * Body of the sign-in service login: the device id, the user's mobile ("@@" when unknown), the
 * sign-in id token and the channel. Field names are the JSON keys sent.
 */
public class InfoLoginVnpt {
    private String deviceId;
    private String mobile;
    private String idToken;
    private String channel;

    public InfoLoginVnpt(String deviceId, String mobile, String idToken, String channel) {
        this.deviceId = deviceId;
        this.mobile = mobile;
        this.idToken = idToken;
        this.channel = channel;
    }
}
