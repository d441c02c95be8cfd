package com.briveren.egov.vnptid.sdk.accountlink;

import java.io.Serializable;

/**
 * The account just linked, handed to the screen that shows it (as a fragment argument).
 */
public class VnptIdAccountLinkDataInfoWrapper implements Serializable {
    private final String service;
    private final String username;

    public VnptIdAccountLinkDataInfoWrapper(String service, String username) {
        this.service = service;
        this.username = username;
    }

    public String getService() {
        return service;
    }

    public String getUsername() {
        return username;
    }
}
