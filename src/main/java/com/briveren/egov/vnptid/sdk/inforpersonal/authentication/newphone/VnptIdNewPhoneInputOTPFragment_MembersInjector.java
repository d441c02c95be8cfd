/*
 * Supplies VnptIdNewPhoneInputOTPFragment with its presenter. It holds a provider, and each call
 * to injectMembers or injectPhonePresenter writes the result of get() into the fragment's
 * package-visible phonePresenter field. Whether that result is a shared or a new presenter depends
 * on the provider given to create.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VnptIdNewPhoneInputOTPFragment_MembersInjector implements MembersInjector<VnptIdNewPhoneInputOTPFragment> {
    private final Provider<VnptIdNewPhonePresenter> phonePresenterProvider;

    public VnptIdNewPhoneInputOTPFragment_MembersInjector(
            Provider<VnptIdNewPhonePresenter> phonePresenterProvider) {
        this.phonePresenterProvider = phonePresenterProvider;
    }

    public static MembersInjector<VnptIdNewPhoneInputOTPFragment> create(
            Provider<VnptIdNewPhonePresenter> phonePresenterProvider) {
        return new VnptIdNewPhoneInputOTPFragment_MembersInjector(phonePresenterProvider);
    }

    @Override
    public void injectMembers(VnptIdNewPhoneInputOTPFragment instance) {
        // Rejects null up front with an explicit message instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.phonePresenter = phonePresenterProvider.get();
    }

    // Static form that writes the same field but skips the null check.
    public static void injectPhonePresenter(VnptIdNewPhoneInputOTPFragment instance,
                                            Provider<VnptIdNewPhonePresenter> phonePresenterProvider) {
        instance.phonePresenter = phonePresenterProvider.get();
    }
}
