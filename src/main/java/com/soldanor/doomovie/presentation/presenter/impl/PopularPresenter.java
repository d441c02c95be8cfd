/*
 * Loads a page of popular posts and sends them to the view. Session, token and other-device
 * failures hide progress, show the message and log the user out. Network and fail-message errors
 * only hide progress and show the message. onError does nothing. This presenter never calls
 * showProgress itself.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetTopPopularVideoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetTopPopularVideoInteractor;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.presentation.presenter.IPopularPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

public class PopularPresenter extends AbstractPresenter implements IPopularPresenter,
        IGetTopPopularVideoInteractor.Callback {

    private PerPopularView mView;

    public PopularPresenter(Executor executor, MainThread mainThread, PerPopularView mView) {
        super(executor, mainThread);
        this.mView = mView;
    }

    @Override
    public void onSessionTimeout(String msg) {
        mView.hideProgress();
        mView.showSnackBar(msg);
        mView.logout();
    }

    @Override
    public void onTokenTimeout(String msg) {
        mView.hideProgress();
        mView.showSnackBar(msg);
        mView.logout();
    }

    @Override
    public void onLoginOtherDevice(String msg) {
        mView.hideProgress();
        mView.showSnackBar(msg);
        mView.logout();
    }

    @Override
    public void onNoInternetConnection(String msg) {
        mView.hideProgress();
        mView.showSnackBar(msg);
    }

    /**
     * Generic errors are ignored: no message is shown, and any progress the view is displaying
     * stays visible.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void onFailMessage(String msg) {
        mView.hideProgress();
        mView.showSnackBar(msg);
    }

    @Override
    public void getTopPopularVideo(List<Post> listPost) {
        // Unlike the failure paths, success does not hide progress. The view handles that itself
        // if needed.
        mView.onGetPostSuccess(listPost);
    }

    @Override
    public void loadPostPopular(String type, int page, int pageSize) {
        // type, page and pageSize are passed through unchecked, so paging limits are left to the
        // interactor or server.
        new GetTopPopularVideoInteractor(mExecutor, mMainThread, this, APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), type, page, pageSize).execute();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void stop() {

    }
}
