package com.briveren.egov.vnptid.sdk.inforpersonal.inforidentifi;

/**
 * Answer of the sign-in service's account API: a status ("SUCCESS" when the request was done) and a
 * message, which is the text to show, or the requested data (a captcha image in Base64, a JSON list).
 */
public class VnptIdResponse {
    private final String status;
    private final String message;

    public VnptIdResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
