package com.briveren.egov.vnptid.sdk.accountlink;

/**
 * Implemented by VnptIdAccountLinkActivity; the account-link fragments move between screens
 * through it.
 */
public interface VnptIdCallbackAccountLink {
    void onGotoAddAccountLink();

    /**
     * False while a request is running, so Back and Up cannot leave the screen.
     */
    void enableHomeAsUp(boolean isEnable);

    /**
     * An account was linked: show what was linked.
     */
    void onUpdateFromAccountLink(VnptIdAccountLinkDataInfoWrapper dataInfoWrapper);

    void onGotoListAccontLink();

    void onGotoLogout();
}
