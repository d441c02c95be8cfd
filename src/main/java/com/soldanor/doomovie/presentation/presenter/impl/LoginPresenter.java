/*
 * Runs the login screen's sign-in routes: email and password, an InfoLoginVnpt record, Google and
 * Facebook tokens, and requesting an OTP for a phone number. Each route builds its interactor with
 * the inherited executor and main thread, the shared service singletons and the presenter itself
 * as callback. Facebook takes two steps: GetInfoFbInteractor collects the account details, then
 * getInfoFacebookSuccess feeds them into LoginSocialInteractor. Success hides progress and calls
 * onLoginSuccess or onGetOTPSuccess on the view.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import android.app.Activity;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetInfoFbInteractor;
import com.soldanor.doomovie.domain.interactors.IGetOTPInteractor;
import com.soldanor.doomovie.domain.interactors.ILoginByVNPTIDInteractor;
import com.soldanor.doomovie.domain.interactors.ILoginNormalInteractor;
import com.soldanor.doomovie.domain.interactors.ILoginSocialInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetInfoFbInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetOTPInteractor;
import com.soldanor.doomovie.domain.interactors.impl.LoginByVNPTIDInteractor;
import com.soldanor.doomovie.domain.interactors.impl.LoginNormalInteractor;
import com.soldanor.doomovie.domain.interactors.impl.LoginSocialInteractor;
import com.soldanor.doomovie.domain.model.request.InfoLoginVnpt;
import com.soldanor.doomovie.presentation.presenter.ILoginPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.service.FbCallbackManager;
import com.soldanor.doomovie.util.SharePrefUtils;

public class LoginPresenter extends AbstractPresenter implements ILoginPresenter,IGetInfoFbInteractor.Callback,ILoginSocialInteractor.Callback,
        ILoginNormalInteractor.Callback,IGetOTPInteractor.Callback,ILoginByVNPTIDInteractor.Callback {
    /**
     * The screen that receives progress, messages and login or OTP outcomes. It is set only in the
     * constructor.
     */
    private ILoginPresenter.ILoginView mView;

    public LoginPresenter(Executor mExecutor, MainThread mMainThread, ILoginView mView) {
        super(mExecutor, mMainThread);
        this.mView=mView;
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
        // Generic errors hide progress and show their text, as the no-connection and fail-message
        // handlers do.
        mView.hideProgress();
        mView.showSnackBar(error);
        System.out.println("");
    }

    @Override
    public void getInfoFacebookSuccess(String accessToke, String email, String name, String pathAvatar) {
        // The callback delivers token, email, name and avatar, but the interactor takes name,
        // avatar, email, a type and then the token, so the values are reordered here. The type is
        // 1 on this route and 2 in loginGoogle.
        ILoginSocialInteractor loginSocialInteractor =new LoginSocialInteractor(mExecutor,mMainThread,this,APIService.getInstance(),
                DeviceUtils.instance(),SharePrefUtils.instance(),
                name,pathAvatar,email,1,accessToke);
        // The progress raised by loginFacebook stays up across both steps until loginSocialSuccess
        // or a failure handler hides it.
        loginSocialInteractor.execute();
    }

    @Override
    public void loginSocialSuccess() {
        mView.hideProgress();
        mView.onLoginSuccess();

    }

    /**
     * Session timeout, token timeout and sign-in on another device only hide progress and show no
     * message. The no-connection and fail-message handlers below also show theirs.
     */
    @Override
    public void onSessionTimeout(String msg) {
        mView.hideProgress();
    }

    @Override
    public void onTokenTimeout(String msg) {
        mView.hideProgress();

    }

    @Override
    public void onLoginOtherDevice(String msg) {
        mView.hideProgress();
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

    @Override
    public void loginVnptID(InfoLoginVnpt infoLoginVnpt) {
        mView.showProgress();
        ILoginByVNPTIDInteractor iLoginByVNPTIDInteractor =new LoginByVNPTIDInteractor(mExecutor,mMainThread,this, APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(),
                infoLoginVnpt);
        iLoginByVNPTIDInteractor.execute();
    }

    @Override
    public void login(String email, String password) {
        ILoginNormalInteractor iLoginNormalInteractor = new LoginNormalInteractor(mExecutor,mMainThread,this,APIService.getInstance(),
                DeviceUtils.instance(),SharePrefUtils.instance(),
                email,password);
        iLoginNormalInteractor.execute();
    }

    @Override
    public void loginFacebook(Activity activity) {
        mView.showProgress();
        // This first step gets the Activity and the shared Facebook callback manager instead of
        // APIService and SharePrefUtils. The app's own login request is made only later, in
        // getInfoFacebookSuccess.
        IGetInfoFbInteractor infoFbInteractor =new GetInfoFbInteractor(mExecutor,mMainThread,this,activity, DeviceUtils.instance(), FbCallbackManager.getInstance().getCallbackManager());
        infoFbInteractor.execute();
    }

    @Override
    public void loginGoogle(String accessToken,
                            String emailGG,
                            String name,
                            String avatar) {
        mView.showProgress();
        ILoginSocialInteractor iLoginSocialInteractor =new LoginSocialInteractor(mExecutor,mMainThread,this, APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(),
                name, avatar, emailGG,2,accessToken);
        iLoginSocialInteractor.execute();


    }

    @Override
    public void loginSuccess() {
        // Gives the same view outcome as loginSocialSuccess, so the screen reacts the same way
        // whichever route signed the user in.
        mView.hideProgress();
        mView.onLoginSuccess();
    }

    @Override
    public void sendOTP(String phoneNum,int type) {
        IGetOTPInteractor iSendOTPInteractor = new GetOTPInteractor(mExecutor,mMainThread,this,APIService.getInstance(),
                DeviceUtils.instance(),SharePrefUtils.instance(),phoneNum,type);
        iSendOTPInteractor.execute();
        // Here progress is raised after execute, whereas loginVnptID and the social routes raise
        // it first. getOTPSuccess or a failure handler takes it down.
        mView.showProgress();
    }

    @Override
    public void getOTPSuccess() {

        // The view hears that the OTP request succeeded before progress is hidden.
        mView.onGetOTPSuccess();
        mView.hideProgress();

    }
}
