/*
 * Runs two kinds of paged queries for the search screen, a text search over videos and a list of
 * one user's reviews, and hands the results to the view. Each call builds a new interactor with
 * the paging values, the shared API, device and preference singletons and this presenter as its
 * callback, then starts it. Both interactors report failures through the same handler methods. A
 * failure from either request therefore shows as the same snackbar, and the view cannot tell which
 * one failed. Results arrive through separate success methods.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetUserReviewInteractor;
import com.soldanor.doomovie.domain.interactors.ISearchVideoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetUserReviewInteractor;
import com.soldanor.doomovie.domain.interactors.impl.SearchVideoInteractor;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.postdetail.UserReview;
import com.soldanor.doomovie.presentation.presenter.ISearchPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

/**
 * GỬI REQUEST ĐẾN SERVER VÀ NHẬN KẾT QUẢ, PHÂN TÍCH RỒI TRẢ VỀ TẦNG VIEW
 */
public class SearchPresenter extends AbstractPresenter implements ISearchPresenter,ISearchVideoInteractor.Callback
,IGetUserReviewInteractor.Callback {
    /**
     * Set once in the constructor; every callback writes to it.
     */
    private ISearchView mView;

    public SearchPresenter(Executor executor, MainThread mainThread, ISearchView view) {
        super(executor, mainThread);
        this.mView = view;
    }

    /**
     * Arguments reach the interactor as page, size, text, which is a different order from this
     * method's signature; nothing here checks page or size.
     */
    @Override
    public void search(String textSearch,int page, int size) {
        ISearchVideoInteractor interactor = new SearchVideoInteractor(
                mExecutor,
                mMainThread,
                this,
                APIService.getInstance(),
                DeviceUtils.instance(),
                SharePrefUtils.instance(),page,size,textSearch
        );
        interactor.execute();
    }

    /**
     * Progress is shown right after the request is handed off; userId goes last to the interactor.
     */
    @Override
    public void getUserReview(String userId, int page, int size) {
        IGetUserReviewInteractor interactor = new GetUserReviewInteractor(
                mExecutor,
                mMainThread,
                this,
                APIService.getInstance(),
                DeviceUtils.instance(),
                SharePrefUtils.instance(),page,size,userId
        );
        interactor.execute();
        mView.showProgress();
    }

    /**
     * Hides progress, then passes the list as received; how an empty list is handled is up to the
     * view.
     */
    @Override
    public void searchSuccess(List<PostDetail> postDetails) {
        mView.hideProgress();
        mView.onSearchSuccess(postDetails);
    }

    /**
     * Session, token, other-device, connection and generic failures all just hide progress and
     * show the message; none of them redirects to login.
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


    /**
     * Lỗi kết nối
     * @param message kết quả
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
     * Review results use their own view method, separate from onSearchSuccess.
     */
    @Override
    public void getUserReviewSuccess(List<UserReview> list) {
        mView.hideProgress();
        mView.onLoadUserReviewSuccess(list);
    }

    /**
     * ********************************** TROÙN LẶP OVERRIDE  ************************************
     */
    @Override
    public void resume() {
    }

    /**
     * Lifecycle hooks are empty; nothing here cancels a request still in flight.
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
     * Empty; only the specific handlers above update the view.
     */
    @Override
    public void onError(String message) {
    }

}
