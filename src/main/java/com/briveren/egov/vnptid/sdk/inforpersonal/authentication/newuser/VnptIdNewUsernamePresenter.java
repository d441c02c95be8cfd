package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newuser;

import com.briveren.egov.vnptid.sdk.network.VnptIdAccountApi;

import javax.inject.Inject;

/**
 * Sends a user-name change, confirmed with the account's password, to the sign-in service and
 * hands the answer to the view.
 */
public class VnptIdNewUsernamePresenter {
    private final VnptIdAccountApi accountApi;
    private VnptIdNewUsernameView view;

    @Inject
    public VnptIdNewUsernamePresenter(VnptIdAccountApi accountApi) {
        this.accountApi = accountApi;
    }

    public void setView(VnptIdNewUsernameView view) {
        this.view = view;
    }

    public void changeUserName(String newUserName, String password) {
        accountApi.changeUserName(newUserName, password, response -> view.updateNewUserName(response));
    }
}
