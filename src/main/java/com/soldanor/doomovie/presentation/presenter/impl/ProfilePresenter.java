/*
 * Connects the profile screen to two server requests, loading the user profile and logging out,
 * and turns each result into calls on the view. Each request builds a new interactor with this
 * presenter as its callback and the shared API, device and preference singletons, then starts it.
 * The outcome comes back through one of the callback methods below. Both requests show progress
 * first and every callback hides it. The two flows also share the same error handlers, so the view
 * cannot tell which request a failure came from.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetProfileInteractor;
import com.soldanor.doomovie.domain.interactors.ILogoutInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetProfileInteractor;
import com.soldanor.doomovie.domain.interactors.impl.LogoutInteractor;
import com.soldanor.doomovie.domain.model.response.UserProfile;
import com.soldanor.doomovie.presentation.presenter.IProfilePresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

/**
 * GỬI REQUEST ĐẾN SERVER VÀ NHẬN KẾT QUẢ, PHÂN TÍCH RỒI TRẢ VỀ TẦNG VIEW
 */
public class ProfilePresenter extends AbstractPresenter implements IProfilePresenter, IGetProfileInteractor.Callback, ILogoutInteractor.Callback {

    /**
     * Set once in the constructor; every callback writes to it, so it must be non-null before any
     * request starts.
     */
    private IProfileView mView;

    public ProfilePresenter(Executor executor, MainThread mainThread, IProfileView view) {
        super(executor, mainThread);
        this.mView = view;
    }

    /**
     * Load Profile
     */
    @Override
    public void getProfile() {
        // Progress is shown before the request starts, and each callback path below hides it
        // again.
        mView.showProgress();
        IGetProfileInteractor interactor = new GetProfileInteractor(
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
     * Logout account
     */

    @Override
    public void logout() {
        // Same pattern as getProfile; logout failures land in the same handlers as profile
        // failures.
        mView.showProgress();
        ILogoutInteractor interactor = new LogoutInteractor(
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
     * LOAD PROFILE THÀNH CÔNG
     *
     * @param profile data {@link UserProfile}
     */

    @Override
    public void getProfileSuccess(UserProfile profile) {
        mView.hideProgress();
        mView.onProfileSuccess(profile);
    }

    /**
     * An unauthorized result ends the flow with authenFail instead of a snackbar message.
     */
    @Override
    public void notifyUnAuthenrizoed() {
        mView.hideProgress();
        mView.authenFail();
    }

    /**
     * Session and token timeouts both ask the view to log in again with code 3, while a login from
     * another device uses 2, so the view can tell these cases apart; the message text is dropped.
     */
    @Override
    public void onSessionTimeout(String message) {
        mView.hideProgress();
        mView.requestLogin(3);
    }

    @Override
    public void onTokenTimeout(String message) {
        mView.hideProgress();
        mView.requestLogin(3);
    }

    @Override
    public void onLoginOtherDevice(String message) {
        mView.hideProgress();
        mView.requestLogin(2);
    }

    /**
     * Network and generic failures show the supplied message as a snackbar instead of redirecting
     * to login.
     */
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
     * Logout success
     */
    @Override
    public void logoutSuccess() {
        mView.hideProgress();
        mView.onLogoutSuccess();
    }


    /**
     * ********************************** TROÙN LẶP OVERRIDE  ************************************
     */

    @Override
    public void resume() {

    }

    /**
     * Lifecycle hooks are empty: nothing here cancels a running request, and mView stays
     * referenced until the presenter is dropped.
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
     * Does nothing, so failures reach the view only through the specific handlers above.
     */
    @Override
    public void onError(String message) {

    }
}
