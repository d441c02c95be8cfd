package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone;

/**
 * Sticky event posted after the phone number changed, so that screens showing the account's
 * authentication data reload it.
 */
public class ReloadAuthenticationEvent {
    private final boolean reload;

    public ReloadAuthenticationEvent(boolean reload) {
        this.reload = reload;
    }

    public boolean isReload() {
        return reload;
    }
}
