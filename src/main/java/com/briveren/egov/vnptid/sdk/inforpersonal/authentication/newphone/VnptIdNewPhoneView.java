package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone;

import com.briveren.egov.vnptid.sdk.inforpersonal.inforidentifi.VnptIdResponse;

/**
 * What VnptIdNewPhonePresenter reports to its screens. Every request of the phone change answers
 * through updatePhoneNumber; the screen knows which request it made last.
 */
public interface VnptIdNewPhoneView {
    /**
     * The service could not be reached.
     */
    void loadingFailed(String error);

    void updatePhoneNumber(VnptIdResponse vnptIdResponse);
}
