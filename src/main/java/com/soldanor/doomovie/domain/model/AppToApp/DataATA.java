/*
 * Serializable pair of an id token and an msisdn, with plain getters and setters and no checks;
 * both fields start as null.
 */
package com.soldanor.doomovie.domain.model.AppToApp;

import java.io.Serializable;

public class DataATA implements Serializable {

    String idToken;
    String msisdn;

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
