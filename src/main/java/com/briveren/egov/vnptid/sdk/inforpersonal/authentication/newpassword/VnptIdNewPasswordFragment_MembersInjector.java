/*
 * Supplies VnptIdNewPasswordFragment with its presenter. It holds a provider, and each call to
 * injectMembers or injectPasswordPresenter writes the result of get() into the fragment's
 * package-visible passwordPresenter field. Whether that result is a shared or a new presenter
 * depends on the provider passed to create.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VnptIdNewPasswordFragment_MembersInjector implements MembersInjector<VnptIdNewPasswordFragment> {
    private final Provider<VnptIdNewPasswordPresenter> passwordPresenterProvider;

    public VnptIdNewPasswordFragment_MembersInjector(
            Provider<VnptIdNewPasswordPresenter> passwordPresenterProvider) {
        this.passwordPresenterProvider = passwordPresenterProvider;
    }

    public static MembersInjector<VnptIdNewPasswordFragment> create(
            Provider<VnptIdNewPasswordPresenter> passwordPresenterProvider) {
        return new VnptIdNewPasswordFragment_MembersInjector(passwordPresenterProvider);
    }

    @Override
    public void injectMembers(VnptIdNewPasswordFragment instance) {
        // Rejects null up front with an explicit message instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.passwordPresenter = passwordPresenterProvider.get();
    }

    // Static form that writes the same field but skips the null check.
    public static void injectPasswordPresenter(VnptIdNewPasswordFragment instance,
                                               Provider<VnptIdNewPasswordPresenter> passwordPresenterProvider) {
        instance.passwordPresenter = passwordPresenterProvider.get();
    }
}
