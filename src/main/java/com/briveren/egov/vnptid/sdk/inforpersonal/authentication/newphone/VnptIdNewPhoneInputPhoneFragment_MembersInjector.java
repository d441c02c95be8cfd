/*
 * Fills the fragment's phonePresenter field from a Provider. create builds the injector, and
 * injectMembers asks the provider for an instance on each call and assigns it.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VnptIdNewPhoneInputPhoneFragment_MembersInjector implements MembersInjector<VnptIdNewPhoneInputPhoneFragment> {
  private final Provider<VnptIdNewPhonePresenter> phonePresenterProvider;

  public VnptIdNewPhoneInputPhoneFragment_MembersInjector(
      Provider<VnptIdNewPhonePresenter> phonePresenterProvider) {
    this.phonePresenterProvider = phonePresenterProvider;
  }

  public static MembersInjector<VnptIdNewPhoneInputPhoneFragment> create(
      Provider<VnptIdNewPhonePresenter> phonePresenterProvider) {
    return new VnptIdNewPhoneInputPhoneFragment_MembersInjector(phonePresenterProvider);
  }

  @Override
  public void injectMembers(VnptIdNewPhoneInputPhoneFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.phonePresenter = phonePresenterProvider.get();
  }

  /**
   * Static form of the same assignment. It takes the provider directly and does not check for
   * null.
   */
  public static void injectPhonePresenter(VnptIdNewPhoneInputPhoneFragment instance,
      Provider<VnptIdNewPhonePresenter> phonePresenterProvider) {
    instance.phonePresenter = phonePresenterProvider.get();
  }
}
