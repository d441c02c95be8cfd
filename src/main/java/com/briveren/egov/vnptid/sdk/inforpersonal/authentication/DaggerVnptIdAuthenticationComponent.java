/*
 * An implementation of VnptIdAuthenticationComponent in the form Dagger generates. The constructor
 * runs initialize, which builds one account-API provider, three presenter providers on top of it
 * and one members injector per fragment type. Each inject method only hands the fragment to its
 * injector. Both phone screens take their presenter from the same provider, but each get builds a
 * new presenter, so the two screens never share an instance. The only way to get a component is
 * create.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication;

import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newpassword.VnptIdNewPasswordFragment;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newpassword.VnptIdNewPasswordFragment_MembersInjector;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newpassword.VnptIdNewPasswordPresenter;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone.VnptIdNewPhoneInputOTPFragment;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone.VnptIdNewPhoneInputOTPFragment_MembersInjector;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone.VnptIdNewPhoneInputPhoneFragment;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone.VnptIdNewPhoneInputPhoneFragment_MembersInjector;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone.VnptIdNewPhonePresenter;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newuser.VnptIdNewUsernameFragment;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newuser.VnptIdNewUsernameFragment_MembersInjector;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newuser.VnptIdNewUsernamePresenter;
import com.briveren.egov.vnptid.sdk.network.VnptIdAccountApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * VnptIdAuthenticationComponent in the form Dagger generates. The presenters are unscoped: every
 * injection gets a new one, built on the shared account API.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVnptIdAuthenticationComponent implements VnptIdAuthenticationComponent {
    // The provider calls VnptIdAccountApi.getInstance on each get; it keeps no instance of its
    // own.
    private Provider<VnptIdAccountApi> accountApiProvider;

    private MembersInjector<VnptIdNewPasswordFragment> vnptIdNewPasswordFragmentMembersInjector;

    private MembersInjector<VnptIdNewPhoneInputOTPFragment> vnptIdNewPhoneInputOTPFragmentMembersInjector;

    private MembersInjector<VnptIdNewPhoneInputPhoneFragment> vnptIdNewPhoneInputPhoneFragmentMembersInjector;

    private MembersInjector<VnptIdNewUsernameFragment> vnptIdNewUsernameFragmentMembersInjector;

    // The constructor is private, so every component comes from create and is fully initialized.
    private DaggerVnptIdAuthenticationComponent() {
        initialize();
    }

    public static VnptIdAuthenticationComponent create() {
        return new DaggerVnptIdAuthenticationComponent();
    }

    private void initialize() {
        // This is a method reference, so the account API is looked up when a presenter is built,
        // not when the component is made.
        this.accountApiProvider = VnptIdAccountApi::getInstance;
        // The presenters are unscoped: each injection runs this lambda again and gets a new
        // presenter.
        Provider<VnptIdNewPasswordPresenter> vnptIdNewPasswordPresenterProvider =
                () -> new VnptIdNewPasswordPresenter(accountApiProvider.get());
        Provider<VnptIdNewPhonePresenter> vnptIdNewPhonePresenterProvider =
                () -> new VnptIdNewPhonePresenter(accountApiProvider.get());
        Provider<VnptIdNewUsernamePresenter> vnptIdNewUsernamePresenterProvider =
                () -> new VnptIdNewUsernamePresenter(accountApiProvider.get());
        this.vnptIdNewPasswordFragmentMembersInjector =
                VnptIdNewPasswordFragment_MembersInjector.create(vnptIdNewPasswordPresenterProvider);
        this.vnptIdNewPhoneInputOTPFragmentMembersInjector =
                VnptIdNewPhoneInputOTPFragment_MembersInjector.create(vnptIdNewPhonePresenterProvider);
        // This shares the provider used for the OTP screen, and gets a separate presenter for each
        // fragment it injects.
        this.vnptIdNewPhoneInputPhoneFragmentMembersInjector =
                VnptIdNewPhoneInputPhoneFragment_MembersInjector.create(vnptIdNewPhonePresenterProvider);
        this.vnptIdNewUsernameFragmentMembersInjector =
                VnptIdNewUsernameFragment_MembersInjector.create(vnptIdNewUsernamePresenterProvider);
    }

    @Override
    public void inject(VnptIdNewPasswordFragment fragment) {
        // The injector sets the fragment's @Inject members from the providers wired in initialize.
        vnptIdNewPasswordFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(VnptIdNewPhoneInputOTPFragment fragment) {
        vnptIdNewPhoneInputOTPFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(VnptIdNewPhoneInputPhoneFragment fragment) {
        vnptIdNewPhoneInputPhoneFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(VnptIdNewUsernameFragment fragment) {
        vnptIdNewUsernameFragmentMembersInjector.injectMembers(fragment);
    }
}
