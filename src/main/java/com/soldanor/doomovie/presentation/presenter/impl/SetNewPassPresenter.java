/*
 * Sends a new password, its confirmation and a token to the server and reports the result to the
 * view. setNewPass shows progress, builds a new interactor carrying the three strings plus the
 * shared API, device and preference singletons with this presenter as its callback, and starts it.
 * The success callback and every failure callback hide progress again. The password is not
 * compared with its confirmation here; both strings are passed on as given.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ISetNewPassInteractor;
import com.soldanor.doomovie.domain.interactors.impl.SetNewPassInteractor;
import com.soldanor.doomovie.presentation.presenter.ISetNewPassPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

/**
 * GỬI REQUEST ĐẾN SERVER VÀ NHẬN KẾT QUẢ, PHÂN TÍCH RỒI TRẢ VỀ TẦNG VIEW
 */
public class SetNewPassPresenter extends AbstractPresenter implements ISetNewPassPresenter,
        ISetNewPassInteractor.Callback {

    /**
     * Set once in the constructor; every callback uses it.
     */
    private ISetNewPassPresenter.ISetNewView mView;

    public SetNewPassPresenter(Executor executor, MainThread mainThread, ISetNewView mainView) {
        super(executor, mainThread);
        this.mView = mainView;
    }

    /**
     * Load Setnew
     *
     * @param pass      mật khẩu mới
     * @param confirm   nhập lại mật khẩu
     * @param authToken mã od được mail
     */
    @Override
    public void setNewPass(String pass, String confirm, String authToken) {
        // Progress is shown before the request starts so that each callback's hideProgress closes
        // it.
        mView.showProgress();
        ISetNewPassInteractor iSetNewPassInteractor = new SetNewPassInteractor(
                mExecutor,
                mMainThread,
                this,
                APIService.getInstance(),
                DeviceUtils.instance(),
                SharePrefUtils.instance(),
                pass, confirm, authToken
        );
        iSetNewPassInteractor.execute();
    }

    /**
     * ĐẶT MẬT KHẨU THÀNH CÔNG
     */
    @Override
    public void setNewPassSuccess() {
        // Success carries no data; the view decides what happens next.
        mView.hideProgress();
        mView.setNewPassSuccess();
    }

    /**
     * Session, token, other-device, connection and generic failures all show the message as a
     * snackbar; none of them asks for a new login.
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

    /**
     * ********************************** TROÙN LẶP OVERRIDE  ************************************
     */

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Lifecycle hooks are empty; nothing here cancels a running request.
     */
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
