/*
 * Drives the video upload screen by turning view requests into interactors. Those interactors
 * fetch an upload token, upload a thumbnail, delete an upload, create a post, and fetch or create
 * image collections. Each interactor receives this presenter as its callback together with the
 * shared API, device and preference singletons, and answers through the callback methods below.
 * Some requests only show progress without starting work. The delay flag records whether datLich
 * or createPost was the last scheduling request. Every failure callback hides progress and shows
 * the message in a snackbar.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ICreateImageCollectionsPostInteractor;
import com.soldanor.doomovie.domain.interactors.ICreatePostInteractor;
import com.soldanor.doomovie.domain.interactors.IDeleteFileInteractor;
import com.soldanor.doomovie.domain.interactors.IGetImageCollectionsInteractor;
import com.soldanor.doomovie.domain.interactors.IGetTokenInteractor;
import com.soldanor.doomovie.domain.interactors.IUploadThumbInteractor;
import com.soldanor.doomovie.domain.interactors.impl.CreateImageCollectionsPostInteractor;
import com.soldanor.doomovie.domain.interactors.impl.CreatePostInteractor;
import com.soldanor.doomovie.domain.interactors.impl.DeleteFileInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetImageCollectionsInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetTokenInteractor;
import com.soldanor.doomovie.domain.interactors.impl.UploadThumbInteractor;
import com.soldanor.doomovie.domain.model.response.postdetail.ImageCollection;
import com.soldanor.doomovie.domain.model.response.upload.ThumbInfo;
import com.soldanor.doomovie.domain.model.response.upload.UploadVideoInfo;
import com.soldanor.doomovie.presentation.presenter.IUploadVideoPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

public class UploadVideoPresenter extends AbstractPresenter implements IUploadVideoPresenter,
        IGetTokenInteractor.Callback, ICreatePostInteractor.Callback, IUploadThumbInteractor.Callback,
        IDeleteFileInteractor.Callback, ICreateImageCollectionsPostInteractor.Callback,
        IGetImageCollectionsInteractor.Callback {


    private IUploadVideoView mView;
    /**
     * Only datLich (sets true) and createPost (sets false) write this flag.
     */
    private boolean delay = false;

    public UploadVideoPresenter(Executor threadExecutor, MainThread mainThread, IUploadVideoView view) {
        super(threadExecutor, mainThread);
        this.mView = view;
    }

    /**
     * This method, like getChannel and updateTranscode, starts no interactor, so the progress
     * shown here stays until some other callback hides it.
     */
    @Override
    public void getCategory() {
        mView.showProgress();
    }

    @Override
    public void getChannel() {
        mView.showProgress();
    }

    /**
     * No progress is shown here, yet getTokenSuccess hides progress, which also clears any
     * indicator left by an earlier request.
     */
    @Override
    public void getToken() {
        IGetTokenInteractor interactor = new GetTokenInteractor(mExecutor, mMainThread, this,
                APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance());
        interactor.execute();
    }

    @Override
    public void transcode(String token, UploadVideoInfo uploadVideoInfo) {
    }

    /**
     * No progress is shown for a thumbnail upload, and getThumbInfoSuccess leaves progress
     * untouched to match.
     */
    @Override
    public void uploadThumb(String imgThumb) {
        IUploadThumbInteractor interactor = new UploadThumbInteractor(mExecutor, mMainThread, this,
                APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(), imgThumb);
        interactor.execute();
    }

    /**
     * The token and videoId are forwarded as given; a failure comes back through the shared
     * failure callbacks.
     */
    @Override
    public void deleteUpload(String token, String videoId) {
        IDeleteFileInteractor interactor = new DeleteFileInteractor(mExecutor, mMainThread, this,
                APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(), token, videoId);
        interactor.execute();
    }

    @Override
    public void updateTranscode(String type, String categoryId) {
        mView.showProgress();
    }

    /**
     * Shows progress and sets delay to true without starting an interactor, so no request is sent
     * from here.
     */
    @Override
    public void datLich(String date, String hour, String minutes, List<String> categories, String subCategory, String description, int privacy, String title, String imgThumb, String metaKeyWords, String videoId, long vMinutes) {
        mView.showProgress();
        delay = true;
    }

    /**
     * The argument order changes on the way down: privacy moves ahead of ingredients in
     * APICreatePost, and the interactor finally receives title, privacy, ingredients, description,
     * videoUrl, categories, imgThumb and videoId in that order.
     */
    @Override
    public void createPost(String title, List<String> categories, String ingredients, String description, String videoUrl, Integer privacy, String imgThumb, String videoId) {
        mView.showProgress();
        delay = false;
        APICreatePost(title, categories, privacy, ingredients, description, videoUrl, imgThumb, videoId);
    }

    /**
     * Callers must keep this parameter order, which differs from createPost's; swapping two String
     * arguments would still compile but would send the wrong fields.
     */
    private void APICreatePost(String title, List<String> categories, Integer privacy, String ingredients, String description, String videoUrl, String imgThumb, String videoId) {
        ICreatePostInteractor interactor = new CreatePostInteractor(mExecutor, mMainThread, this,
                APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(), title, privacy, ingredients, description,
                videoUrl, categories, imgThumb, videoId);
        interactor.execute();
    }

    /**
     * The ids travel as ints here, while deleteUpload and createPost take the video id as a
     * String.
     */
    @Override
    public void getImageCollections(int videoId, int categoryId, String videoDescription) {
        IGetImageCollectionsInteractor interactor = new GetImageCollectionsInteractor(mExecutor, mMainThread, this,
                APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(), videoId, categoryId, videoDescription);
        interactor.execute();
    }

    @Override
    public void createImageCollections(String slug, String videoDescription) {
        ICreateImageCollectionsPostInteractor interactor = new CreateImageCollectionsPostInteractor(mExecutor, mMainThread, this,
                APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(), slug, videoDescription);
        interactor.execute();
    }

    /**
     * The failure callbacks are shared by all six interactor callback interfaces, so a failure
     * from any request looks the same to the view.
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
     * The token is handed to the view and not kept here, so later calls such as deleteUpload must
     * be given it back by the view.
     */
    @Override
    public void getTokenSuccess(String token) {
        mView.hideProgress();
        mView.onGetTokenSuccess(token);
    }

    /**
     * The confirmation snackbar is shown before progress is hidden, and only then is the view told
     * that the post was created.
     */
    @Override
    public void createPostSuccess() {
        mView.showSnackBar("Review của bạn đã được tải lên và đang chờ duyệt. Vào mục cá nhân để xem");
        System.out.printf("");
        mView.hideProgress();
        mView.onCreatePostSuccess();
    }

    @Override
    public void getThumbInfoSuccess(ThumbInfo thumbInfo) {
        mView.onGetThumbSuccess(thumbInfo);
    }

    /**
     * Progress is not hidden here; the view gets a fixed confirmation message and then the success
     * notification.
     */
    @Override
    public void onCreateSuccess() {
        mView.showSnackBar("Tải ảnh thành công. Vui lòng đợi duyệt");
        mView.onCreateImageCollectionsSuccess();
    }

    /**
     * The returned collection list is not passed on to the view; only an empty line is printed.
     */
    @Override
    public void getImageCollectionsSuccess(List<ImageCollection> imageCollectionList) {
        System.out.println("");
    }

    /**
     * The lifecycle hooks and onError are empty, so interactors already started keep calling back
     * into the view after the screen stops.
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
