package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newpassword;

import com.briveren.egov.vnptid.sdk.inforpersonal.inforidentifi.VnptIdResponse;

/**
 * What VnptIdNewPasswordPresenter reports to its screen.
 */
public interface VnptIdNewPasswordView {
    /**
     * The service could not be reached.
     */
    void loadingFailed(String messenger);

    /**
     * The service's answer to a password change.
     */
    void updateNewPassWord(VnptIdResponse response);
}
