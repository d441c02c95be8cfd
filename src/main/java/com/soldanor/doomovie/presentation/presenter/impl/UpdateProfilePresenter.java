/*
 * Drives the profile-editing screen by starting update-profile and image-upload interactors and
 * turning their callbacks into view updates. Each request shows progress first. Every result
 * callback except onError hides progress again and then either reports success to the view or
 * shows the message in a snackbar. The presenter passes itself as the callback to each interactor,
 * takes its API, device and preference helpers from shared singletons, and keeps no state beyond
 * the view.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IUpdateImageInteractor;
import com.soldanor.doomovie.domain.interactors.IUpdateProfileInteractor;
import com.soldanor.doomovie.domain.interactors.impl.UpdateImageInteractor;
import com.soldanor.doomovie.domain.interactors.impl.UpdateProfileInteractor;
import com.soldanor.doomovie.presentation.presenter.IUpdateProfilePresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

public class UpdateProfilePresenter extends AbstractPresenter implements IUpdateProfilePresenter, IUpdateProfileInteractor.Callback, IUpdateImageInteractor.Callback {

    private IUpdateProfileView mView;

    public UpdateProfilePresenter(Executor threadExecutor, MainThread mainThread, IUpdateProfileView view) {
        super(threadExecutor, mainThread);
        this.mView = view;
    }

    /**
     * All fields are forwarded unchanged to UpdateProfileInteractor, and the result comes back
     * through updateProfileSuccess or one of the failure callbacks below.
     */
    @Override
    public void updateProfile(String fullname, long birthday, String gender, String address, int school) {
        mView.showProgress();
        IUpdateProfileInteractor interactor = new UpdateProfileInteractor(mExecutor, mMainThread, this,
                APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(), fullname, birthday, gender,
                address, school);
        interactor.execute();
    }

    @Override
    public void updateProfileSuccess() {
        mView.hideProgress();
        mView.onUpdateProfileSuccess();
    }

    /**
     * All five failure callbacks behave identically, so the view cannot tell a timeout, a login
     * elsewhere, no connection or a server error apart except by the message text.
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

    /**
     * The argument goes to UpdateImageInteractor as its image input, followed by two fixed
     * constants, so every upload sends the same pair of values.
     */
    @Override
    public void uploadImage(String fullname) {
        mView.showProgress();
        IUpdateImageInteractor interactor = new UpdateImageInteractor(mExecutor, mMainThread, this,
                APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(), fullname, 400, 400);
        interactor.execute();
    }

    /**
     * The src string returned by the interactor is passed straight to the view after progress is
     * hidden.
     */
    @Override
    public void onUpdateImageSuccess(String src) {
        mView.hideProgress();
        mView.onImageSuccess(src);
    }

    /**
     * The lifecycle hooks and onError do nothing, so no request in flight is cancelled when the
     * screen goes away.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }
}
