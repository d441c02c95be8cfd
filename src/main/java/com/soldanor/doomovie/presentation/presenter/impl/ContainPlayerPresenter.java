/*
 * Serves the player screen by loading a post's details and its related videos, each through a new
 * interactor whose callbacks land back in this presenter. Neither request shows progress itself;
 * it is hidden when a result or failure arrives. Results and failures go to the one view given at
 * construction. Every failure path, authentication included, shows a snackbar and none logs out.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetPostInteractor;
import com.soldanor.doomovie.domain.interactors.IGetRelatedVideoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPostInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetRelatedVideoInteractor;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.presenter.IContainPlayerPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

public class ContainPlayerPresenter extends AbstractPresenter implements IContainPlayerPresenter,IGetPostInteractor.Callback,IGetRelatedVideoInteractor.Callback {
    /**
     * Receives post details, related videos and every failure message.
     */
    private IContainPlayerView mView;
    public ContainPlayerPresenter(Executor executor, MainThread mainThread, IContainPlayerView mView) {
        super(executor, mainThread);
        this.mView=mView;
    }

    @Override
    public void like(String idPost) {

    }

    @Override
    public void disLike(String idPost) {

    }

    @Override
    public void subscribeChannel(String channelId) {

    }

    @Override
    public void unSubscribeChannel(String channelId) {

    }

    @Override
    public void notifyChannel(String channelId) {

    }

    @Override
    public void shareVideo(String postId) {

    }

    @Override
    public void reportVideo(String postId, String apiValue) {

    }

    @Override
    public void commentPost(String postId, String comment) {

    }

    @Override
    public void getComment(String postId, int limit, int offset) {

    }

    @Override
    public void getListReport() {
        mView.showProgress();
    }

    @Override
    public void getPostDetail(String id) {
        // The PostDetail for id comes back in getPostSuccess.
        IGetPostInteractor interactor=new GetPostInteractor(mExecutor,mMainThread,this, APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(),id);
        interactor.execute();
    }

    @Override
    public void getRelatedVideo(String categoryId, int page, int limit, int menuType) {
        // categoryId, page, limit and menuType go to the interactor in that order; the list
        // arrives in getRelatedVideoSuccess.
        IGetRelatedVideoInteractor interactor=new GetRelatedVideoInteractor(mExecutor,mMainThread,this, APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(),categoryId,page,limit,menuType);
        interactor.execute();
    }

    /**
     * Progress is hidden before the detail reaches the view, the same order used for related
     * videos.
     */
    @Override
    public void getPostSuccess(PostDetail data) {
        mView.hideProgress();
        mView.onGetPostDetailSuccess(data);
    }

    @Override
    public void getRelatedVideoSuccess(List<PostDetail> data) {
        mView.hideProgress();
        mView.onGetRelatedVideoSuccess(data);
    }

    /**
     * Authentication failures get the same handling as connectivity and server failures: hide
     * progress, show the message.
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
     * onError follows the same hide-and-show path as the interactor failure callbacks.
     */
    @Override
    public void onError(String message) {
        mView.hideProgress();
        mView.showSnackBar(message);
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
}
