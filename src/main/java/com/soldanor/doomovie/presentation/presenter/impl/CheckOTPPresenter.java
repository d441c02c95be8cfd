/*
 * Drives the phone sign-in flow: requesting an OTP, checking it, and registering an account, each
 * through its own interactor with this presenter as callback. checkOTP and getOTP show progress
 * themselves, signUp does not, and each success callback hides it. Every failure, authentication
 * ones included, hides progress and shows the message in a snackbar without logging out.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ICheckOTPInteractor;
import com.soldanor.doomovie.domain.interactors.IGetOTPInteractor;
import com.soldanor.doomovie.domain.interactors.IRegisterInteractor;
import com.soldanor.doomovie.domain.interactors.impl.CheckOTPInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetOTPInteractor;
import com.soldanor.doomovie.domain.interactors.impl.RegisterInteractor;
import com.soldanor.doomovie.domain.model.response.authenication.LoginResponse;
import com.soldanor.doomovie.presentation.presenter.ICheckOTPPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

public class CheckOTPPresenter extends AbstractPresenter implements ICheckOTPPresenter,ICheckOTPInteractor.Callback, IRegisterInteractor.Callback, IGetOTPInteractor.Callback {
    /**
     * The one view that receives OTP, sign-up and failure results.
     */
    private ICheckOTPView mView;

    public CheckOTPPresenter(Executor executor, MainThread mainThread, ICheckOTPView mView) {
        super(executor, mainThread);
        this.mView = mView;
    }

    @Override
    public void checkOTP(String phoneNumber, String otp, int loginType) {
        mView.showProgress();
        ICheckOTPInteractor interactor=new CheckOTPInteractor(mExecutor,mMainThread,this, APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(),phoneNumber,otp,loginType);
        interactor.execute();
    }

    @Override
    public void signUp(String name, String phone, String imei, int loginType) {
        IRegisterInteractor interactor=new RegisterInteractor(mExecutor,mMainThread,this, APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(),name,imei,phone,loginType);
        interactor.execute();
    }

    @Override
    public void getOTP(String phoneNumber, int loginType) {
        IGetOTPInteractor interactor=new GetOTPInteractor(mExecutor,mMainThread,this, APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(),phoneNumber,loginType);
        interactor.execute();
        mView.showProgress();
    }

    @Override
    public void checkOTPSuccess(LoginResponse data) {
        // Progress is hidden before the view receives the LoginResponse.
        mView.hideProgress();
        mView.checkOTPSuccess(data);
        data.getUserLogin().getIsFirstLogin();
    }

    /**
     * Authentication failures are only shown as a message here; nothing is logged out.
     */
    @Override
    public void onSessionTimeout(String message) {
        mView.hideProgress();
        mView.showSnackBar(message);
    }

    @Override
    public void onTokenTimeout(String message) {
        mView.hideProgress();
        mView.showSnackBar(message);
    }

    @Override
    public void onLoginOtherDevice(String message) {
        mView.hideProgress();
        mView.showSnackBar(message);
    }

    @Override
    public void onNoInternetConnection(String message) {
        mView.hideProgress();
        mView.showSnackBar(message);
    }

    @Override
    public void onFailMessage(String message) {
        mView.hideProgress();
        mView.showSnackBar(message);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Here the view is told of success before progress is hidden, the reverse order of the other
     * two success callbacks.
     */
    @Override
    public void onRegisterSuccess() {
        mView.signUpSuccess();
        mView.hideProgress();
    }

    @Override
    public void getOTPSuccess() {
        mView.hideProgress();
        mView.getOTPSuccess();
    }
}
