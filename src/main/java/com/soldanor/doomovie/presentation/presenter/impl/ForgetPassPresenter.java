/*
 * Sends a password-reset request for one email address and reports the result to the
 * forget-password view. forgetPass builds a ForgetPasswordInteractor with the inherited executor
 * and main thread, the shared service singletons and the email. The presenter passes itself as the
 * callback, so the outcome returns through forgetPasswordSuccess or one of the failure methods.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IForgetPasswordInteractor;
import com.soldanor.doomovie.domain.interactors.impl.ForgetPasswordInteractor;
import com.soldanor.doomovie.presentation.presenter.IForgetPassPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

/**
 * Progress is shown before the request starts. The success callback and every failure callback
 * hide it, and each failure callback also shows its message.
 */
public class ForgetPassPresenter extends AbstractPresenter implements  IForgetPassPresenter,IForgetPasswordInteractor.Callback{

    /**
     * The screen that receives progress, messages and success. It is set only in the constructor.
     */
    private IForgetPassPresenter.IForgetView mView;
    public ForgetPassPresenter(Executor mExecutor, MainThread mMainThread, IForgetPassPresenter.IForgetView mView) {
        super(mExecutor, mMainThread);
        this.mView = mView;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onError(String error) {
        mView.hideProgress();
        mView.showSnackBar(error);
    }

    @Override
    public void forgetPass(String email) {
        // Raising progress before execute means that even a callback that runs at once finds a
        // spinner to take down.
        mView.showProgress();
        IForgetPasswordInteractor iForgetPasswordInteractor =new ForgetPasswordInteractor(mExecutor,mMainThread,this, APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(),
                email);
        iForgetPasswordInteractor.execute();

    }

    @Override
    public void forgetPasswordSuccess() {
        mView.hideProgress();
        // The view is told of success only after progress is hidden.
        mView.onForgetPassSuccess();
    }

    /**
     * Every failure here shows its message, including session and token timeouts and sign-in on
     * another device. The login screen's presenter hides those three silently.
     */
    @Override
    public void onSessionTimeout(String msg) {
        mView.hideProgress();
        mView.showSnackBar(msg);
    }

    @Override
    public void onTokenTimeout(String msg) {
        mView.hideProgress();
        mView.showSnackBar(msg);
    }

    @Override
    public void onLoginOtherDevice(String msg) {
        mView.hideProgress();
        mView.showSnackBar(msg);
    }

    @Override
    public void onNoInternetConnection(String msg) {
        mView.hideProgress();
        mView.showSnackBar(msg);
    }

    @Override
    public void onFailMessage(String msg) {
        mView.hideProgress();
        mView.showSnackBar(msg);
    }
}
