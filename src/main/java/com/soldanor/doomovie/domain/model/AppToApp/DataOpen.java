package com.soldanor.doomovie.domain.model.AppToApp;

import java.io.Serializable;

/**
 * What another app asked to open: a content id and type, with the id token and msisdn of the
 * user to sign in.
 */
public class DataOpen implements Serializable {

    private String contentId;
    private String contentType;
    private String idToken;
    private String msisdn;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
