/*
 * Requests an OTP for a phone number and passes the outcome to the view. getOTP builds a new
 * interactor with the phone, the send type and the shared API, device and preference singletons,
 * registers this presenter as its callback and starts it. On success and on every failure, the
 * callbacks hide progress on the view.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetOTPInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetOTPInteractor;
import com.soldanor.doomovie.presentation.presenter.IRegisterPhonePresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

public class RegisterPhonePresenter extends AbstractPresenter implements IRegisterPhonePresenter,IGetOTPInteractor.Callback {

    /**
     * Set once in the constructor; all callbacks write to it.
     */
    private IRegisterPhonePresenter.IChekcOTPView mView;

    public RegisterPhonePresenter(Executor executor, MainThread mainThread, IRegisterPhonePresenter.IChekcOTPView view) {
        super(executor, mainThread);
        this.mView=view;
    }

    /**
     * Starts the request without showing progress itself, although every callback hides it; phone
     * and typesend are passed through unchanged.
     */
    @Override
    public void getOTP(String phone, int typesend) {
        IGetOTPInteractor interactor = new GetOTPInteractor(
                mExecutor,
                mMainThread,
                this,
                APIService.getInstance(),
                DeviceUtils.instance(),
                SharePrefUtils.instance(),
                phone, typesend
        );
        interactor.execute();
    }

    /**
     * Session, token, other-device, connection and generic failures are all handled alike:
     * progress is hidden and the message is shown, with no redirect to login.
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
     * Success carries no data; the view only gets a signal.
     */
    @Override
    public void getOTPSuccess() {
        mView.hideProgress();
        mView.getOTPSuccess();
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

    /**
     * Empty, so only the specific handlers above update the view.
     */
    @Override
    public void onError(String message) {

    }
}
