package com.briveren.egov.vnptid.sdk.inforpersonal.authentication;

import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newpassword.VnptIdNewPasswordFragment;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone.VnptIdNewPhoneInputOTPFragment;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone.VnptIdNewPhoneInputPhoneFragment;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newuser.VnptIdNewUsernameFragment;

import dagger.Component;

/**
 * Dagger component that gives the account screens their presenters. Its implementation,
 * DaggerVnptIdAuthenticationComponent, is written by hand (no annotation processing here).
 */
@Component
public interface VnptIdAuthenticationComponent {
    void inject(VnptIdNewPasswordFragment fragment);

    void inject(VnptIdNewPhoneInputOTPFragment fragment);

    void inject(VnptIdNewPhoneInputPhoneFragment fragment);

    void inject(VnptIdNewUsernameFragment fragment);
}
