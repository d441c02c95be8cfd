/*
 * Declares a password-reset request keyed by phone, whose view is told of success through a
 * callback that carries no data.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

public interface IForgetPassPresenter extends BasePresenter {

    void forgetPass(String phone);

    interface IForgetView extends BaseView {
        void onForgetPassSuccess();
    }
}
