package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newuser;

import com.briveren.egov.vnptid.sdk.inforpersonal.inforidentifi.VnptIdResponse;

/**
 * What VnptIdNewUsernamePresenter reports to its screen.
 */
public interface VnptIdNewUsernameView {
    /**
     * The service could not be reached.
     */
    void loadingFailed(String error);

    /**
     * The service's answer to a user-name change.
     */
    void updateNewUserName(VnptIdResponse vnptIdResponse);
}
