package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newpassword;

import com.briveren.egov.vnptid.sdk.network.VnptIdAccountApi;

import javax.inject.Inject;

/**
 * Sends a password change to the sign-in service and hands the answer to the view.
 */
public class VnptIdNewPasswordPresenter {
    private final VnptIdAccountApi accountApi;
    private VnptIdNewPasswordView view;

    @Inject
    public VnptIdNewPasswordPresenter(VnptIdAccountApi accountApi) {
        this.accountApi = accountApi;
    }

    public void setView(VnptIdNewPasswordView view) {
        this.view = view;
    }

    public void changeNewPassword(String newPassword, String oldPassword) {
        accountApi.changePassword(newPassword, oldPassword, response -> view.updateNewPassWord(response));
    }
}
