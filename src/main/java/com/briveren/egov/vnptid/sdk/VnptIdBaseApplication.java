package com.briveren.egov.vnptid.sdk;

import android.app.Application;

import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.DaggerVnptIdAuthenticationComponent;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.VnptIdAuthenticationComponent;
import com.briveren.egov.vnptid.sdk.network.VnptIdAccountApi;

/**
 * Application base of an app that embeds the SDK. It keeps the authentication component that the
 * account screens inject themselves from, so all of them share one.
 */
public class VnptIdBaseApplication extends Application {
    private VnptIdAuthenticationComponent authenticationComponent;

    /**
     * Null until createAuthenticationComponent has run.
     */
    public VnptIdAuthenticationComponent getAuthenticationComponent() {
        return authenticationComponent;
    }

    public VnptIdAuthenticationComponent createAuthenticationComponent() {
        authenticationComponent = DaggerVnptIdAuthenticationComponent.create();
        return authenticationComponent;
    }

    /**
     * The user name of the signed-in account, as the sign-in service holds it.
     */
    public String getUserVariable() {
        return VnptIdAccountApi.getInstance().getUserName();
    }
}
