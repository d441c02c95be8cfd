package com.briveren.egov.vnptid.sdk.inforpersonal.authentication;

/**
 * Implemented by the activity that hosts the account screens.
 */
public interface VnptIdCallbackAuthentication {

    /**
     * The account changed so that its session no longer holds: sign in again.
     */
    void onGotoLogout();
}
