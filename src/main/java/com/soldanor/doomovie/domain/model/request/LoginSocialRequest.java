package com.soldanor.doomovie.domain.model.request;

/**
 * Request body for social login carrying accType, avatar, deviceId, displayName, osId and
 * social_id, all set together in the constructor. It has no getters or setters, so an instance
 * never changes after creation.
 */
public class LoginSocialRequest {
    private int accType;
    private String avatar;
    private String deviceId;
    private String displayName;
    private int osId;
    private String social_id;

    public LoginSocialRequest(int accType, String avatar, String deviceId, String displayName,
                              int osId, String social_id) {
        this.accType = accType;
        this.avatar = avatar;
        this.deviceId = deviceId;
        this.displayName = displayName;
        this.osId = osId;
        this.social_id = social_id;
    }
}
