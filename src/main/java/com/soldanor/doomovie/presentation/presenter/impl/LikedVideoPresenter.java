/*
 * Loads liked videos in pages and tells the view whether a result is a first page or an appended
 * one. Both request methods build a GetLikedVideoInteractor with identical arguments. They differ
 * only in the loadmore flag each sets before execute, which getLikedVideoSuccess reads to pick the
 * view method.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetLikedVideoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetLikedVideoInteractor;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.presenter.ILikedVideoPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

public class LikedVideoPresenter extends AbstractPresenter implements ILikedVideoPresenter,IGetLikedVideoInteractor.Callback {
    private ILikedVideoPresenter.ILikedVideoView mView;

    /**
     * Holds the kind of the latest request. It is a single flag, so a result is routed by
     * whichever request method ran last, not by the request that produced the result.
     */
    private boolean loadmore=false;
    public LikedVideoPresenter(Executor mExecutor, MainThread mMainThread, ILikedVideoPresenter.ILikedVideoView mView) {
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


    }

    @Override
    public void getListLikedVideo(int skip, int take) {
        // The flag is set before execute, so it is already in place whenever the result arrives.
        loadmore=false;
        GetLikedVideoInteractor getLikedVideoInteractor= new GetLikedVideoInteractor(mExecutor,mMainThread,this, APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(),skip,take);
        getLikedVideoInteractor.execute();
    }

    @Override
    public void loadMoreLikedVideo(int skip, int take) {
        loadmore=true;
        GetLikedVideoInteractor getLikedVideoInteractor= new GetLikedVideoInteractor(mExecutor,mMainThread,this,APIService.getInstance(),
                DeviceUtils.instance(),SharePrefUtils.instance(),skip,take);
        getLikedVideoInteractor.execute();
    }

    @Override
    public void getLikedVideoSuccess(List<PostDetail> listPostDetail) {
        // Example: loadMoreLikedVideo(20, 20) sets the flag, so the next list goes to
        // onLoadmoreLikedVideoSuccess and the flag returns to false. getListLikedVideo(0, 20)
        // keeps it false, and the list goes to onGetLikedVideoSuccess.
        if(loadmore) {
            mView.onLoadmoreLikedVideoSuccess(listPostDetail);
            loadmore=false;
        }
        else {
            mView.onGetLikedVideoSuccess(listPostDetail);
            loadmore=false;
        }

    }

    @Override
    public void onSessionTimeout(String msg) {
        // Failures only show their message and do not touch loadmore. The next request method sets
        // the flag again anyway.
        mView.showSnackBar(msg);
    }

    @Override
    public void onTokenTimeout(String msg) {
        mView.showSnackBar(msg);
    }

    @Override
    public void onLoginOtherDevice(String msg) {
        mView.showSnackBar(msg);
    }

    @Override
    public void onNoInternetConnection(String msg) {
        mView.showSnackBar(msg);
    }

    @Override
    public void onFailMessage(String msg) {
        mView.showSnackBar(msg);

    }
}
