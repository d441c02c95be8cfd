/*
 * Runs the splash screen's start-up requests: a phone-based login, a token check and a
 * configuration fetch. Each public method builds a new interactor with the shared API, device and
 * preference singletons and this presenter as its callback, then starts it. Nothing here chains
 * the three requests, so the view sets their order by reacting to each success callback. This
 * presenter never shows or hides progress. Every shared failure, from any of the three
 * interactors, ends in loginError, so the view cannot tell which check failed or why.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ICheckConfigInteractor;
import com.soldanor.doomovie.domain.interactors.ICheckTokenInteractor;
import com.soldanor.doomovie.domain.interactors.ILoginByPhoneInteractor;
import com.soldanor.doomovie.domain.interactors.impl.CheckConfigInteractor;
import com.soldanor.doomovie.domain.interactors.impl.CheckTokenInteractor;
import com.soldanor.doomovie.domain.interactors.impl.LoginByPhoneInteractor;
import com.soldanor.doomovie.presentation.presenter.ISplashPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

/**
 * GỬI REQUEST ĐẾN SERVER VÀ NHẬN KẾT QUẢ, PHÂN TÍCH RỒI TRẢ VỀ TẦNG VIEW
 */
public class SplashScreenPresenter extends AbstractPresenter implements ISplashPresenter, ILoginByPhoneInteractor.Callback,
        ICheckTokenInteractor.Callback, ICheckConfigInteractor.Callback {

    /**
     * Set once in the constructor; every callback calls it.
     */
    private ISplashView mView;

    public SplashScreenPresenter(Executor executor, MainThread mainThread, ISplashView view) {
        super(executor, mainThread);
        this.mView = view;
    }

    @Override
    public void login() {
        // The view passes no credentials; the interactor receives only the singletons.
        LoginByPhoneInteractor interactor = new LoginByPhoneInteractor(
                mExecutor,
                mMainThread,
                this,
                APIService.getInstance(),
                DeviceUtils.instance(),
                SharePrefUtils.instance()
        );
        interactor.execute();
    }

    @Override
    public void checkConfig() {
        // Passes the constant 5 to the interactor; the view supplies nothing for this request.
        CheckConfigInteractor interactor = new CheckConfigInteractor(
                mExecutor,
                mMainThread,
                this,
                APIService.getInstance(),
                DeviceUtils.instance(),
                SharePrefUtils.instance(),
                5
        );
        interactor.execute();
    }

    /**
     * KIỂM TRA TOKEN USER
     */
    @Override
    public void checkTokenUser() {
        // Success comes back as checkTokenUserOk; the server-busy case comes back as
        // checkTokenServerBusy.
        ICheckTokenInteractor interactor = new CheckTokenInteractor(
                mExecutor,
                mMainThread,
                this,
                APIService.getInstance(),
                DeviceUtils.instance(),
                SharePrefUtils.instance()
        );
        interactor.execute();
    }

    /**
     * CALLBACK TỪ CÁC PHƯƠNG THỨC INTERACTOR TRẢ VỀ KẾT QUẢ
     */

    /**
     * LOGIN THÀNH CÔNG
     */
    @Override
    public void loginSuccess() {
        // Only a signal; no data is passed to the view.
        mView.loginSuccess();
    }

    /**
     * CÁC LOẠI LỖI TRẢ VỀ:
     * SESSION | MORETOKEN |  OTHERDEVICE | INTERNET | ETC..
     *
     * @param message message mô tả lỗi
     */
    @Override
    public void onSessionTimeout(String message) {
        // Every failure kind goes to loginError and the message text is dropped, even when the
        // failure came from the token or config request.
        mView.loginError();
    }

    @Override
    public void onTokenTimeout(String message) {
        mView.loginError();
    }

    @Override
    public void onLoginOtherDevice(String message) {
        mView.loginError();
    }

    @Override
    public void onNoInternetConnection(String message) {
        mView.loginError();
    }

    @Override
    public void onFailMessage(String message) {
        mView.loginError();
    }

    /**
     * KIỂM TRA TOKEN THÀNH CÔNG
     */
    @Override
    public void checkTokenUserOk() {
        mView.checkTokenOk();
    }

    /**
     * SERVER ĐANG BỊ QUÁ TẢI
     */
    @Override
    public void checkTokenServerBusy(String message) {
        // Unlike the failure handlers above, this one passes its message on to the view.
        mView.serverErrorShow(message);
    }

    /**
     * LẤY CẤU HÌNH THÀNH CÔNG
     */
    @Override
    public void checkConfigSuccess() {
        // Only a signal; no configuration data is passed to the view.
        mView.checkConfigSuccess();
    }

    /**
     * ********************************** TROÙN LẶP OVERRIDE  ************************************
     */

    @Override
    public void resume() {

    }

    /**
     * Lifecycle hooks are empty; requests that are still running are not cancelled here.
     */
    @Override
    public void pause() {

    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
    }

    /**
     * Empty; failures reach the view only through the handlers above.
     */
    @Override
    public void onError(String message) {

    }
}
