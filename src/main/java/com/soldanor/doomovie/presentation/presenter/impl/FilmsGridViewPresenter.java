/*
 * Presenter for the film grid screens. Each request method builds a fresh interactor and calls
 * execute on it. The interactor gets the executor and main thread inherited from
 * AbstractPresenter, the shared APIService, DeviceUtils and SharePrefUtils instances, and that
 * request's own paging or filter arguments. The presenter passes itself as the callback every
 * time, so results come back through the success methods further down, which hand the list or
 * object to the view given to the constructor. Failures share one set of handlers whatever request
 * caused them.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IFindPostInCategoryInteractor;
import com.soldanor.doomovie.domain.interactors.IGetActorInfoInteractor;
import com.soldanor.doomovie.domain.interactors.IGetCategoryFilterInteractor;
import com.soldanor.doomovie.domain.interactors.IGetHistoryInteractor;
import com.soldanor.doomovie.domain.interactors.IGetHotReviewInteractor;
import com.soldanor.doomovie.domain.interactors.IGetLikedVideoInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostCategoryHotInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostCategoryInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostFilterByCategoryInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostsForPickInterestInteractor;
import com.soldanor.doomovie.domain.interactors.IUpdateListPostInterestInteractor;
import com.soldanor.doomovie.domain.interactors.impl.FindPostInCategoryInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetActorInfoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetCategoryFilterInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetHistoryInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetHotReviewInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetLikedVideoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPostByActorOrAuthorInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPostCategoryInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPostFilterByCategoryInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPostForPickInterestInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPostInteractor;
import com.soldanor.doomovie.domain.interactors.impl.UpdateListPostInterestInteractor;
import com.soldanor.doomovie.domain.model.response.Category;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.domain.model.response.post.GetListPostForPickInterestResponse;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.post.UpdateInterestResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.Actor;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.review.Review;
import com.soldanor.doomovie.presentation.presenter.IFilmsGridViewPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the callback for every request it starts. Java allows only one body per
 * method signature, so a failure method such as onError is shared by all of these interfaces and
 * cannot tell which request failed.
 */
public class FilmsGridViewPresenter extends AbstractPresenter implements IFilmsGridViewPresenter,IGetHistoryInteractor.Callback,IGetHotReviewInteractor.Callback
        , IGetPostCategoryHotInteractor.Callback,IGetPostCategoryInteractor.Callback
        ,IFindPostInCategoryInteractor.Callback
        ,IGetLikedVideoInteractor.Callback,IGetPostFilterByCategoryInteractor.Callback
        ,IGetPostInteractor.Callback
        ,IGetPostsForPickInterestInteractor.Callback
        ,IUpdateListPostInterestInteractor.Callback
        ,IGetCategoryFilterInteractor.Callback
        ,IGetActorInfoInteractor.Callback {
    /**
     * The view that receives every result and progress change. It is assigned only in the
     * constructor, so callbacks always report to the screen that built this presenter.
     */
    private IFilmsGridViewPresenter.IFilmsGridView mView;

    public FilmsGridViewPresenter(Executor mExecutor, MainThread mMainThread, IFilmsGridViewPresenter.IFilmsGridView mView) {
        super(mExecutor, mMainThread);
        this.mView = mView;

    }

    @Override
    public void getGeneralVideo(int skip, int take) {

    }

    @Override
    public void getPostCategory(int skip, int take) {
        // skip and take are forwarded as given. The interactor is created anew on each call, so
        // two calls never share request state inside this presenter.
        IGetPostCategoryInteractor iGetPostCategoryInteractor = new GetPostCategoryInteractor(mExecutor,mMainThread,this,APIService.getInstance(),DeviceUtils.instance(),SharePrefUtils.instance(),
                skip,take);
        iGetPostCategoryInteractor.execute();

    }

    @Override
    public void getPostChannel(int skip, int take) {

    }

    @Override
    public void getHotReview(int skip, int take) {
        IGetHotReviewInteractor iGetPostCategoryInteractor = new GetHotReviewInteractor(mExecutor,mMainThread,this,APIService.getInstance(),DeviceUtils.instance(),SharePrefUtils.instance(),
                skip,take);
        iGetPostCategoryInteractor.execute();
    }

    @Override
    public void getPostCategoryHotFail() {

    }

    @Override
    public void getPostCategoryHotSuccess(List<PostCategory> listPostHot) {

    }

    @Override
    public void getTopPopularVideo(String idPostCategory,int skip, int take) {

    }

    @Override
    public void getPostForPickInterest(int skip, int take) {
        GetPostForPickInterestInteractor getPostPickInterestInteractor=new GetPostForPickInterestInteractor(mExecutor,mMainThread,this,APIService.getInstance(),DeviceUtils.instance(),SharePrefUtils.instance(),
                skip,take);
        getPostPickInterestInteractor.execute();

    }

    @Override
    public void getPostHashTag(int skip, int take) {

    }

    @Override
    public void getPostInCategory(String category, String keyword, int skip, int take) {
        // category and keyword go to the interactor together with the paging values. Neither is
        // checked here, so null or empty values reach the interactor unchanged.
        FindPostInCategoryInteractor findPostInCategoryInteractor = new FindPostInCategoryInteractor(mExecutor,mMainThread,this,APIService.getInstance(),DeviceUtils.instance(),
                SharePrefUtils.instance(),

                category,keyword,skip,take);
        findPostInCategoryInteractor.execute();

    }

    @Override
    public void getPostHistory(int skip, int take,boolean isLoadMore) {
        // isLoadMore is handed only to the interactor. getHistorySuccess forwards whatever list
        // comes back to onGetPostSuccess without consulting it, so any choice between appending
        // and replacing is not made in this presenter.
        GetHistoryInteractor getHistoryInteractor =new GetHistoryInteractor(mExecutor,mMainThread,this,APIService.getInstance(),DeviceUtils.instance(),
                SharePrefUtils.instance(),
                skip,take,
                isLoadMore);
        getHistoryInteractor.execute();

    }

    @Override
    public void getPostForFree(int skip) {

    }

    @Override
    public void getSuggestForYou(int skip, int take) {

    }

    @Override
    public void getPostInMenu(String typeFilm, int take, int skip, int postType) {
        // The method takes take before skip, but the interactor takes skip before take, so the two
        // are swapped here. Example: getPostInMenu("x", 20, 0, 1) builds the interactor with skip
        // 0 and take 20.
        GetPostFilterByCategoryInteractor getPostFilterByCategoryInteractor=new GetPostFilterByCategoryInteractor(mExecutor,mMainThread,this,APIService.getInstance(),DeviceUtils.instance(),SharePrefUtils.instance(),
                typeFilm,skip,take,postType);
        getPostFilterByCategoryInteractor.execute();

    }

    @Override
    public void updateInterestFilm(ArrayList<Post> listPost) {
        UpdateListPostInterestInteractor updateListPostInterestInteractor = new UpdateListPostInterestInteractor(mExecutor,mMainThread,this,APIService.getInstance(),DeviceUtils.instance(),
                SharePrefUtils.instance(),

                listPost);
        updateListPostInterestInteractor.execute();
        // Progress is raised after execute. updateInterestResponse clears it whatever code comes
        // back, and onError, onFailMessage and onNoInternetConnection clear it on failure.
        mView.showProgress();

    }

    @Override
    public void getCategoryFilter(String typefilm) {
        GetCategoryFilterInteractor getCategoryFilterInteractor = new GetCategoryFilterInteractor(mExecutor,mMainThread,this,APIService.getInstance(),DeviceUtils.instance(),
                SharePrefUtils.instance(),

                typefilm);
        getCategoryFilterInteractor.execute();

    }

    @Override
    public void getPostByAuthorOrActor(int skip, int take, String authorId) {
        // The same authorId can also be given to getInfoActor, so a screen can load the profile
        // and that person's paged posts with one id.
        GetPostByActorOrAuthorInteractor getPostByActorOrAuthorInteractor = new GetPostByActorOrAuthorInteractor(mExecutor,mMainThread,this,APIService.getInstance(),DeviceUtils.instance(),SharePrefUtils.instance(),
                skip,take,authorId);
        getPostByActorOrAuthorInteractor.execute();
    }



    @Override
    public void getInfoActor(String authorId) {
        GetActorInfoInteractor getActorInfoInteractor =new GetActorInfoInteractor(mExecutor,mMainThread,this,APIService.getInstance(),DeviceUtils.instance(),
                SharePrefUtils.instance(),
                authorId);
        getActorInfoInteractor.execute();
    }

    /**
     * Progress is shown after the request starts. getPostSuccess or a failure callback hides it.
     */
    @Override
    public void getPostDetail(String idFilm) {
        GetPostInteractor getPostInteractor=new GetPostInteractor(mExecutor,mMainThread,this,APIService.getInstance(),DeviceUtils.instance(),
                SharePrefUtils.instance(),
                idFilm);
        getPostInteractor.execute();

        mView.showProgress();

    }

    @Override
    public void getListLikedVideo(int skip, int take) {
        GetLikedVideoInteractor getLikedVideoInteractor= new GetLikedVideoInteractor(mExecutor,mMainThread,this,APIService.getInstance(),
                DeviceUtils.instance(),SharePrefUtils.instance(),skip,take);
        getLikedVideoInteractor.execute();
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
    public void onSessionTimeout(String msg) {

    }

    @Override
    public void onTokenTimeout(String msg) {

    }

    @Override
    public void onLoginOtherDevice(String msg) {

    }

    @Override
    public void onNoInternetConnection(String msg) {
        // The session, token and other-device handlers above leave progress as it is. This handler
        // and the two below are the failure paths that take progress down.
        mView.hideProgress();
    }

    @Override
    public void onFailMessage(String msg) {
        mView.hideProgress();
    }

    /**
     * This hides the progress shown by updateInterestFilm and getPostDetail. onNoInternetConnection
     * and onFailMessage also hide it; their message is not shown, as the grids' own loads report
     * here too (a logged-out My list reload answers "Bạn chưa đăng nhập").
     */
    @Override
    public void onError(String error) {
        mView.hideProgress();

    }

    @Override
    public void getHotReviewSuccess(List<Review> listReview) {
        mView.onGetHotReviewSuccess(listReview);

    }

    @Override
    public void getHistorySuccess(List<Post> listPost) {
        // History results reach the view through onGetPostSuccess, which no other success method
        // here uses.
        mView.onGetPostSuccess(listPost);

    }

    @Override
    public void getPostSuccess(List<PostDetail> listPostDetail) {
        // Java chooses between the two getPostSuccess overloads by argument type. A list lands
        // here, while a single PostDetail goes to the overload further down.
        mView.onGetPostInCategorySuccess(listPostDetail);

    }



    @Override
    public void getLikedVideoSuccess(List<PostDetail> listPostDetail) {
        mView.onGetLikedVideo(listPostDetail);

    }

    @Override
    public void getListPostCategorySuccess(List<PostCategory> listPostHot) {
        mView.onGetPostCategory(listPostHot);

    }

    @Override
    public void getPostFilterByCategorySuccess(List<PostDetail> listPostDetail) {
        // Shares onGetPostInCategorySuccess with the list overload of getPostSuccess. The view
        // therefore receives both kinds of list through one method and cannot tell them apart by
        // the method called.
        mView.onGetPostInCategorySuccess(listPostDetail);
    }

    @Override
    public void getPostSuccess(PostDetail postDetail) {
        // This is the only success handler that hides progress apart from updateInterestResponse.
        // It pairs with the progress that getPostDetail raises.
        mView.hideProgress();
        mView.onGetPostDetailSuccess(postDetail);

    }

    @Override
    public void getPostsForPickInterestSuccess(GetListPostForPickInterestResponse listPostForPickInterest){
        // The whole response object is passed on, not just a list, so the view unpacks it.
        mView.onGetPostsForPickInterestSucces(listPostForPickInterest);
    }

    @Override
    public void updateInterestResponse(UpdateInterestResponse updateInterestResponse) {
        // Only code 200 counts as success. Any other code shows the server's message instead.
        // Example: a response with code 400 and message m leads to showSnackBar(m), and
        // onUpdateInterestSuccess is not called.
        if(updateInterestResponse.getCode()==200){
            mView.onUpdateInterestSuccess();
        }else {
            mView.showSnackBar(updateInterestResponse.getMsg());
        }
        // This runs after both branches, so the progress raised by updateInterestFilm is cleared
        // whether or not the update succeeded.
        mView.hideProgress();

    }

    @Override
    public void getListCategorySuccess(List<Category> listCategory) {
        System.out.printf("");
        mView.onGetCategoryFilter(listCategory);

    }

    @Override
    public void getProfileSuccess(Actor actor) {
        mView.onGetActorInfoSuccess(actor);
    }


}
