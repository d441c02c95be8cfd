package com.soldanor.doomovie.domain.model.request;

/**
 * Request body built by UpdateProfileInteractor. It holds avatar, birthday as a long, displayName,
 * email and sex exactly as passed in, and has no getters.
 */
public class UpdateProfileRequest {

    /**
     * birthday : 1547011956
     * sex : 1
     */

    private String avatar;
    private long birthday;
    private String displayName ;
    private String email;
    private int sex;

    public UpdateProfileRequest(String avatar, long birthday, String displayName, String email, int sex) {
        this.avatar = avatar;
        this.birthday = birthday;
        this.displayName = displayName;
        this.email = email;
        this.sex = sex;
    }
}
