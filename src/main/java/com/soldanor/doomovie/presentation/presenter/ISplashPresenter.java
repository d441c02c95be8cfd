/*
 * Declares the splash-screen checks for user token, config and login, all without arguments, with
 * view callbacks for each success, for a login error, and for a server error carrying a message.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

public interface ISplashPresenter extends BasePresenter {

    void checkTokenUser();

    void checkConfig();

    void login();

    interface ISplashView extends BaseView {

        void loginSuccess();

        void checkTokenOk();

        void loginError();

        void checkConfigSuccess();

        void serverErrorShow(String message);
    }
}
