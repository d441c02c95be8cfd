/*
 * Fills the fragment's usernamePresenter field from a Provider. create builds the injector, and
 * injectMembers asks the provider for an instance on each call and assigns it.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newuser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VnptIdNewUsernameFragment_MembersInjector implements MembersInjector<VnptIdNewUsernameFragment> {
  private final Provider<VnptIdNewUsernamePresenter> usernamePresenterProvider;

  public VnptIdNewUsernameFragment_MembersInjector(
      Provider<VnptIdNewUsernamePresenter> usernamePresenterProvider) {
    this.usernamePresenterProvider = usernamePresenterProvider;
  }

  public static MembersInjector<VnptIdNewUsernameFragment> create(
      Provider<VnptIdNewUsernamePresenter> usernamePresenterProvider) {
    return new VnptIdNewUsernameFragment_MembersInjector(usernamePresenterProvider);
  }

  @Override
  public void injectMembers(VnptIdNewUsernameFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.usernamePresenter = usernamePresenterProvider.get();
  }

  /**
   * Static form of the same assignment. It takes the provider directly and does not check for
   * null.
   */
  public static void injectUsernamePresenter(VnptIdNewUsernameFragment instance,
      Provider<VnptIdNewUsernamePresenter> usernamePresenterProvider) {
    instance.usernamePresenter = usernamePresenterProvider.get();
  }
}
