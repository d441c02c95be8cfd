/*
 * Requests pages of categories and pages of posts within a category, each through a new interactor
 * that reports back to this presenter. Authentication failures (session timeout, token timeout,
 * login on another device) hide progress and call the view's logout. Connectivity and other
 * failures only show a snackbar. No other presenter in this document logs out.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetCategoryInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostCategoryInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetCategoryInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPostCategoryInteractor;
import com.soldanor.doomovie.domain.model.response.Category;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.presentation.presenter.ICategoryPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

public class CategoryPresenter extends AbstractPresenter implements ICategoryPresenter, IGetPostCategoryInteractor.Callback, IGetCategoryInteractor.Callback {
    /**
     * Single view for category results and for the logout and snackbar reactions.
     */
    private IPostCategoryView mView;

    public CategoryPresenter(Executor executor, MainThread mainThread, ICategoryPresenter.IPostCategoryView mView) {
        super(executor, mainThread);
        this.mView=mView;
    }

    /**
     * Ends the session on the view side: progress is hidden and logout runs, and the message
     * itself is not shown.
     */
    @Override
    public void onSessionTimeout(String message) {
        mView.hideProgress();
        mView.logout();
    }

    @Override
    public void onTokenTimeout(String message) {
        mView.hideProgress();
        mView.logout();
    }

    @Override
    public void onLoginOtherDevice(String message) {
        mView.hideProgress();
        mView.logout();
    }

    /**
     * Network and server failures keep the user signed in and only show the message.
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

    @Override
    public void onError(String message) {

    }



    @Override
    public void getListPostCategorySuccess(List<PostCategory> data) {

    }

    /**
     * Loads one page of categories; the list reaches the view through getListCategorySuccess.
     */
    @Override
    public void getCategory(int page) {
        IGetCategoryInteractor interactor=new GetCategoryInteractor(mExecutor,mMainThread,this, APIService.getInstance(), DeviceUtils.instance(),SharePrefUtils.instance(),page);
        interactor.execute();
    }

    /**
     * Loads one page of posts for categoryId; the interactor reports them through
     * getListPostCategorySuccess.
     */
    @Override
    public void getPostCategory(int categoryId, int page) {
        IGetPostCategoryInteractor interactor=new GetPostCategoryInteractor(mExecutor,mMainThread,this, APIService.getInstance(), DeviceUtils.instance(),SharePrefUtils.instance(),categoryId,page);
        interactor.execute();
    }

    /**
     * Passes the category list straight to the view.
     */
    @Override
    public void getListCategorySuccess(List<Category> data) {
        mView.onGetCategorySuccess(data);
    }
}
