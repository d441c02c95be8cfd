/*
 * Drives the film detail screen. Each public request method builds one interactor from the base
 * presenter's executor and main thread, the APIService, DeviceUtils and SharePrefUtils singletons
 * and its own arguments, then executes it, and the matching callback forwards the result to mView.
 * Like and add-to-list both use LikeVideoInteractor, and dislike and remove-from-list both use
 * DisLikeVideoInteractor. The two paths differ only in a final boolean, which is false for the
 * like paths and true for the list paths, and only the list paths check the stored login status.
 * Only buyContent and loginVnptID show progress themselves.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IBuyContentInteractor;
import com.soldanor.doomovie.domain.interactors.IDisLikeVideoInteractor;
import com.soldanor.doomovie.domain.interactors.IGetHistoryInteractor;
import com.soldanor.doomovie.domain.interactors.IGetImageCollectionsInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostInteractor;
import com.soldanor.doomovie.domain.interactors.IGetRelatedVideoInteractor;
import com.soldanor.doomovie.domain.interactors.IGetReviewInteractor;
import com.soldanor.doomovie.domain.interactors.ILikeVideoInteractor;
import com.soldanor.doomovie.domain.interactors.ILoginByVNPTIDInteractor;
import com.soldanor.doomovie.domain.interactors.impl.BuyContentInteractor;
import com.soldanor.doomovie.domain.interactors.impl.DisLikeVideoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetHistoryInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetImageCollectionsInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPostInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetRelatedVideoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetReviewDetailInteractor;
import com.soldanor.doomovie.domain.interactors.impl.LikeVideoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.LoginByVNPTIDInteractor;
import com.soldanor.doomovie.domain.model.request.InfoLoginVnpt;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.ImageCollection;
import com.soldanor.doomovie.domain.model.response.postdetail.Like;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.review.Review;
import com.soldanor.doomovie.presentation.presenter.IDetailFilmPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

/**
 * Presenter for the film detail screen. Detail, history, like, my-list, purchase, review, image
 * and login requests each run through a new interactor, with this presenter receiving every
 * callback. Failures hide the progress and show their message; lifecycle callbacks are empty.
 */
public class DetailFilmPresenter extends AbstractPresenter implements
        IGetPostInteractor.Callback, IDetailFilmPresenter,
        IGetHistoryInteractor.Callback,
        IGetRelatedVideoInteractor.Callback, ILikeVideoInteractor.Callback,
        IDisLikeVideoInteractor.Callback,
        IGetReviewInteractor.Callback, IBuyContentInteractor.Callback
    , IGetImageCollectionsInteractor.Callback,ILoginByVNPTIDInteractor.Callback {

    /**
     * Receives every callback; assigned once in the constructor and not cleared afterwards.
     */
    private IDetailFilmPresenter.IDetailFilmView mView;

    public DetailFilmPresenter(Executor executor, MainThread mainThread,
                               IDetailFilmPresenter.IDetailFilmView view) {
        // The base class keeps executor and main thread; every interactor below is built from its
        // mExecutor and mMainThread fields.
        super(executor, mainThread);
        mView = view;
    }


    @Override
    public void getPostSuccess(PostDetail post) {
        // Here the detail is delivered before progress is hidden, the reverse of the like and
        // dislike callbacks.
        mView.onLoadDetailSucces(post);
        mView.hideProgress();

    }

    @Override
    public void getPostHistory(int page, int size, boolean isMore) {
        // isMore is passed straight to the interactor with page and size; the posts return through
        // getHistorySuccess, which leaves progress untouched.
        GetHistoryInteractor getPostInteractor = new GetHistoryInteractor(mExecutor, mMainThread, this,
                APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), page, size, isMore);
        getPostInteractor.execute();
    }

    @Override
    public void getHistorySuccess(List<Post> postList) {
        mView.onGetPostSuccess(postList);
    }

    @Override
    public void loadDetailInfo(String postId) {
        // Fetches one post by id; getPostSuccess receives the detail.
        GetPostInteractor getPostInteractor = new GetPostInteractor(mExecutor, mMainThread, this,
                APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), postId);
        getPostInteractor.execute();
    }

    @Override
    public void disLike(String postId) {
        // The false flag marks the plain dislike path; unlike removeMyList, no login status check
        // is made before sending.
        DisLikeVideoInteractor disLike = new DisLikeVideoInteractor(mExecutor, mMainThread,
                this, APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), postId, false);
        disLike.execute();

    }

    @Override
    public void like(String postId) {
        // The same interactor addMyList uses, with false in place of true and without the login
        // gate.
        LikeVideoInteractor like = new LikeVideoInteractor(mExecutor, mMainThread,
                this, APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), postId, false);
        like.execute();
    }

    @Override
    public void getRelatedVideoSuccess(List<PostDetail> postDetails) {
        // Related videos are forwarded with no change to progress.
        mView.onGetReleatedSuccess(postDetails);

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }



    @Override
    public void getRelatedView(int page, int size, String postId, int type) {
        // postId precedes page, size and type in the interactor's argument list.
        GetRelatedVideoInteractor interactor = new GetRelatedVideoInteractor(mExecutor,
                mMainThread, this,
                APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), postId, page, size, type);
        interactor.execute();
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onTokenTimeout(String reason) {
        // All four session and network callbacks and onFailMessage react the same way: hide
        // progress, then show the given text in a snack bar.
        mView.hideProgress();
        mView.showSnackBar(reason);
    }

    @Override
    public void onSessionTimeout(String reason) {
        mView.hideProgress();
        mView.showSnackBar(reason);
    }

    @Override
    public void onLoginOtherDevice(String reason) {
        mView.hideProgress();
        mView.showSnackBar(reason);
    }

    @Override
    public void onNoInternetConnection(String reason) {
        mView.hideProgress();
        mView.showSnackBar(reason);
    }

    @Override
    public void onFailMessage(String failMess) {
        mView.hideProgress();
        mView.showSnackBar(failMess);
    }

    @Override
    public void likeSuccess(Like like) {
        mView.hideProgress();
        mView.likeSuccess(like);

    }

    @Override
    public void addMylistSuccess(Like like) {
        // Delivered before progress is hidden, the opposite order to likeSuccess.
        mView.addMyListSuccess(like);
        mView.hideProgress();

    }

    @Override
    public void disLikeSuccess(Like like) {
        mView.hideProgress();
        mView.disSuccess(like);

    }

    @Override
    public void loadDetailInfoReview(String postId) {
        // The review arrives in getReviewSuccess, whose body is empty, so a successful load calls
        // no view method.
        GetReviewDetailInteractor interactor = new GetReviewDetailInteractor(mExecutor, mMainThread,
                this, APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(),
                postId);
        interactor.execute();
    }

    @Override
    public void getReviewSuccess(Review review) {

    }

    @Override
    public void addMyList(String postId) {
        // Login status is read from preferences at call time; when it is false, no request is sent
        // and the view is asked to open login instead.
        if(SharePrefUtils.instance().getLoginStatus()) {
            LikeVideoInteractor like = new LikeVideoInteractor(mExecutor, mMainThread,
                    this, APIService.getInstance(),
                    DeviceUtils.instance(), SharePrefUtils.instance(), postId, true);
            like.execute();
        }else {
            mView.gotoLogin();
        }
    }

    @Override
    public void removeMyList(String postId) {
        // The same login gate as addMyList, with DisLikeVideoInteractor and the true flag.
        if(SharePrefUtils.instance().getLoginStatus()) {
            DisLikeVideoInteractor disLike = new DisLikeVideoInteractor(mExecutor, mMainThread,
                    this, APIService.getInstance(),
                    DeviceUtils.instance(), SharePrefUtils.instance(), postId, true);
            disLike.execute();
        }else {
            mView.gotoLogin();
        }
    }



    @Override
    public void removeMyListSuccess(Like like) {
        mView.hideProgress();
        mView.removeMyListSuccess(like);

    }

    @Override
    public void buyContent(String contentId, int packageId) {
        // Sends the purchase for a content id and a package id; onBuySuccess later hides the
        // progress shown below.
        BuyContentInteractor buyContentInteractor = new BuyContentInteractor(mExecutor, mMainThread,
                this,
                APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(),
                contentId, packageId);
        buyContentInteractor.execute();
        // Progress is shown right after the request is started rather than before.
        mView.showProgress();
    }

    @Override
    public void onBuySuccess() {
        mView.hideProgress();
        mView.onBuySuccess();
    }

    @Override
    public void getImageCollections(int page, int size, String videoId) {
        // page and size come before videoId here, whereas the related-video request puts the id
        // first.
        GetImageCollectionsInteractor getImageCollectionsInteractor = new GetImageCollectionsInteractor(mExecutor,
                mMainThread, this,
                APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), page, size,
                videoId);
        getImageCollectionsInteractor.execute();
    }

    @Override
    public void getImageCollectionsSuccess(List<ImageCollection> imageCollections) {
        System.out.println("");
        // Forwards the collection list and leaves progress as it is.
        mView.onLoadImageCollectionsSuccess(imageCollections);
    }

    @Override
    public void loginVnptID(InfoLoginVnpt infoLoginVnpt) {
        // Progress is shown before the login request is built, the reverse of the order in
        // buyContent.
        mView.showProgress();

        // The login details travel as one InfoLoginVnpt object; success arrives in loginSuccess.
        LoginByVNPTIDInteractor loginVnptIDInteractor =
                new LoginByVNPTIDInteractor(
                        mExecutor, mMainThread,
                        this, APIService.getInstance(),
                        DeviceUtils.instance(),
                SharePrefUtils.instance(),
                        infoLoginVnpt);
        loginVnptIDInteractor.execute();
    }

    @Override
    public void loginSuccess() {
        // Progress shown by loginVnptID is not hidden here.
        mView.onLoginSuccess();
    }

}
