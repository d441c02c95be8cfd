/*
 * Declares profile updates, with the birthday as a long and genre as an int, and image upload from
 * a path, whose view callback receives the resulting url string.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

public interface IUpdateProfilePresenter extends BasePresenter {
    void updateProfile(String fullName, long birthDay, String email, String address, int genre);

    void uploadImage(String fromPath);

    interface IUpdateProfileView extends BaseView {
        void onUpdateProfileSuccess();

        void onImageSuccess(String url);
    }
}
