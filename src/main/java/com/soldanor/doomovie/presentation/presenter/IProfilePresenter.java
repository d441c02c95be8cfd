/*
 * Declares profile loading and logout, with view callbacks for the loaded UserProfile, for logout
 * success, and for authenFail, which takes no arguments.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.UserProfile;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

public interface IProfilePresenter extends BasePresenter {

    void getProfile();

    void logout();

    interface IProfileView extends BaseView {
        void onProfileSuccess(UserProfile userProfile);

        void onLogoutSuccess();

        void authenFail();
    }
}
