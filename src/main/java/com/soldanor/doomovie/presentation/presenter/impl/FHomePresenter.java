/*
 * Serves the home screen's sections: suggestions, categories, banners, hot reviews, history, a
 * single post and a TV list. Most of them build one interactor per call from the base presenter's
 * executor and main thread and the APIService, DeviceUtils and SharePrefUtils singletons, then
 * route the result to a dedicated view method. The TV list is the exception: it calls the Retrofit
 * service directly and enqueues the request itself. The view set in the constructor is the only
 * state, and the loaders share nothing else, so they can be called in any order.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetBannerInfoInteractor;
import com.soldanor.doomovie.domain.interactors.IGetHistoryInteractor;
import com.soldanor.doomovie.domain.interactors.IGetHotReviewInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostCategoryHotInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostCategoryInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetBannerInfoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetHistoryInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetHotReviewInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPostCategoryInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPostInteractor;
import com.soldanor.doomovie.domain.model.request.TvRequest;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.domain.model.response.banner.Banner;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.review.Review;
import com.soldanor.doomovie.domain.model.response.tv.TVResponse;
import com.soldanor.doomovie.presentation.presenter.IFHomePresenter;
import com.soldanor.doomovie.presentation.presenter.ISuggestForYouInteractor;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.retrofit.RetrofitInterface;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen presenter. Most loaders show the progress indicator, and the matching success
 * callback hides it. Several request methods of the interface have empty bodies and send no
 * request. onError hides the progress indicator, and the other failure callbacks are empty.
 */
public class FHomePresenter extends AbstractPresenter implements
        IFHomePresenter, IGetHistoryInteractor.Callback,
        IGetHotReviewInteractor.Callback,
        IGetPostCategoryHotInteractor.Callback, IGetPostCategoryInteractor.Callback,
        IGetBannerInfoInteractor.Callback, IGetPostInteractor.Callback, ISuggestForYouInteractor.Callback {

    /**
     * Receives every result; assigned once in the constructor and not cleared afterwards.
     */
    private IFHomePresenter.IFHomeView mView;

    public FHomePresenter(Executor executor, MainThread mainThread,
                          IFHomePresenter.IFHomeView view) {
        super(executor, mainThread);
        mView = view;
    }

    @Override
    public void getPostForFree(int giftId) {
    }

    @Override
    public void getTopPopularVideo(String type, int page, int size) {

    }

    @Override
    public void getPostCategoryHotSuccess(List<PostCategory> postCategories) {

    }

    @Override
    public void getPostCategoryHotFail() {

    }

    @Override
    public void getSuggestForYou(int page, int size) {
        // Unlike the other loaders, this one shows no progress, and getSuggestForYouSuccess does
        // not hide it.
        SuggestForYouInteractor interactor = new SuggestForYouInteractor(
            mExecutor, mMainThread, this,
            APIService.getInstance(),
            DeviceUtils.instance(), SharePrefUtils.instance(), page, size);
        interactor.execute();
    }

    @Override
    public void getSuggestForYouSuccess(List<Post> posts) {
        mView.onGetSuggestForYouSuccess(posts);
    }

    @Override
    public void getSuggestForYouFail() {

    }

    @Override
    public void getPostCategory(int page, int size) {
        // Progress is shown after execute; getListPostCategorySuccess hides it.
        GetPostCategoryInteractor interactor = new GetPostCategoryInteractor(mExecutor,
                mMainThread, this,
                APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), page, size);
        interactor.execute();
        mView.showProgress();
    }

    @Override
    public void getPostHashTag(int page, int size) {

    }

    @Override
    public void getGeneralVideo(int page, int size) {

    }

    @Override
    public void getPostSuccess(PostDetail post) {
        // Hides progress first, then hands over the post; the other success callbacks follow the
        // same order.
        mView.hideProgress();
        mView.onGetPostSuccess(post);
    }

    @Override
    public void getHistorySuccess(List<Post> posts) {
        // History results go to the same onGetPostSuccess name used for a single post, and the
        // view tells the two apart by argument type.
        mView.hideProgress();
        mView.onGetPostSuccess(posts);
    }

    @Override
    public void getPostDetail(String videoId) {
        // The video id is passed to GetPostInteractor as the post id; getPostSuccess receives the
        // detail.
        GetPostInteractor getPostInteractor = new GetPostInteractor(mExecutor, mMainThread, this,
                APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), videoId);
        getPostInteractor.execute();
        mView.showProgress();
    }

    @Override
    public void getBannerInfo() {
        // Takes no paging arguments; banners return through the getBannerInfo(List) overload
        // below.
        GetBannerInfoInteractor interactor = new GetBannerInfoInteractor(
            mExecutor, mMainThread, this,
            APIService.getInstance(),
            DeviceUtils.instance(), SharePrefUtils.instance());
        interactor.execute();
        mView.showProgress();
    }

    @Override
    public void getHotReview(int page, int size) {
        // Paged by page and size; getHotReviewSuccess receives the list and hides progress.
        GetHotReviewInteractor interactor = new GetHotReviewInteractor(
            mExecutor, mMainThread, this,
            APIService.getInstance(),
            DeviceUtils.instance(), SharePrefUtils.instance(), page, size);
        interactor.execute();
        mView.showProgress();;
    }

    @Override
    public void getPostChannel(int page, int size) {

    }

    @Override
    public void getPlayTV(TvRequest request) {

    }

    @Override
    public void getListTV() {
        // Only the saved login token is sent; no executor or interactor is involved, and
        // Retrofit's own callback handles the response.
        Call<TVResponse> call = RetrofitInterface
                .getAPIService()
                .getListTV(SharePrefUtils.instance()
                        .getLoginStatusToken());
        call.enqueue(new Callback<TVResponse>() {
            @Override
            public void onResponse(Call<TVResponse> call, Response<TVResponse> response) {
                // A missing body, as Retrofit gives for an unsuccessful response, skips the view;
                // a present body's getData is passed straight through.
                if(response.body() != null)
                    mView.onGetListTVSuccess(response.body().getData());
            }
            // Network failures are dropped without telling the view, and no progress was shown for
            // this request.
            @Override
            public void onFailure(Call<TVResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void getPostHistory(int page, int size, boolean isMore) {
        // isMore is passed through with page and size; getHistorySuccess hides the progress shown
        // next.
        GetHistoryInteractor getPostInteractor = new GetHistoryInteractor(mExecutor,
                mMainThread, this,
                APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), page, size, isMore);
        getPostInteractor.execute();
        mView.showProgress();
    }

    @Override
    public void getHotReviewSuccess(List<Review> reviews) {
        mView.hideProgress();
        mView.onGetHotReviewSuccess(reviews);
    }

    @Override
    public void getListPostCategorySuccess(List<PostCategory> postCategories) {
        mView.hideProgress();
        mView.onGetPostCategory(postCategories);
    }

    /**
     * This overload is the interactor callback, distinct from the no-argument request method
     * above.
     */
    @Override
    public void getBannerInfo(List<Banner> banners) {
        mView.hideProgress();
        mView.onGetBannerInfo(banners);
    }

    @Override
    public void onError(String error) {
        // Only generic errors clear the indicator; the timeout, connection and fail-message
        // callbacks below leave it as it is.
        mView.hideProgress();
    }


    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onTokenTimeout(String reason) {

    }

    @Override
    public void onSessionTimeout(String reason) {

    }

    @Override
    public void onLoginOtherDevice(String reason) {

    }

    @Override
    public void onNoInternetConnection(String reason) {

    }

    @Override
    public void onFailMessage(String failMess) {

    }
}
