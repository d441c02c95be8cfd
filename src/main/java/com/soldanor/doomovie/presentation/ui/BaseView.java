/*
 * Contract that screens implement so presenters can navigate, show messages and toggle a progress
 * indicator; the three int constants are login states passed to requestLogin.
 */
package com.soldanor.doomovie.presentation.ui;

import android.view.View;

public interface BaseView {
    int NOT_LOGIN = 1;
    int LOGIN_OTHER_DEVICE = 2;
    int LOGINED = 3;
    void gotoHome();

    void logout();

    void gotoLogin();

    void gotoLogin(String message);

    void requestLogin(int type);

    void showToast(String mess);

    void showSnackBar(String mess);

    void showSnackBarWithButton(String mess, String button, View.OnClickListener onClickListener);

    void showProgress();

    void hideProgress();

}
