package com.briveren.egov.vnptid.sdk.accountlink;

/**
 * One linked account as the sign-in service lists it (JSON "service", "username", "icon").
 */
public class VnptIdItemListAccountLink {
    private final String service;
    private final String username;
    /**
     * File name of the service's icon on the image host.
     */
    private final String icon;

    public VnptIdItemListAccountLink(String service, String username, String icon) {
        this.service = service;
        this.username = username;
        this.icon = icon;
    }

    public String getService() {
        return service;
    }

    public String getUsername() {
        return username;
    }

    public String getIcon() {
        return icon;
    }
}
