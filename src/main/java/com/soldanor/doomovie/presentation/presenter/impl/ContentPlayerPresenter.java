/*
 * Runs the requests behind a content player screen. Each request builds one interactor from the
 * shared API, device and preference singletons, with this presenter as its callback. Since one
 * object implements every callback interface, all interactors share the same failure handlers, and
 * the view sees only the message, not which request failed. Comment results hide progress before
 * reaching the view, while history and related-video results go to the view without touching
 * progress.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetCommentPostInteractor;
import com.soldanor.doomovie.domain.interactors.IGetHistoryInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostInteractor;
import com.soldanor.doomovie.domain.interactors.IGetRelatedVideoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetCommentPostInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetHistoryInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetRelatedVideoInteractor;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.presenter.ICommentPostInteractor;
import com.soldanor.doomovie.presentation.presenter.IContentPlayerPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

/**
 * One view serves history, related videos, loading comments and posting a comment. Every failure
 * hides progress and shows the message.
 */
public class ContentPlayerPresenter extends AbstractPresenter implements IGetPostInteractor.Callback, IContentPlayerPresenter, IGetHistoryInteractor.Callback, IGetRelatedVideoInteractor.Callback, IGetCommentPostInteractor.Callback, ICommentPostInteractor.Callback {
    /**
     * The one view for every result and failure across the four kinds of request.
     */
    private IContentPlayerView mView;

    public ContentPlayerPresenter(Executor executor, MainThread mainThread, IContentPlayerView mView) {
        super(executor, mainThread);
        this.mView = mView;
    }

    @Override
    public void destroy() {

    }

    /**
     * Unlike CategoryPresenter, authentication failures here do not log out; they are shown like
     * any other message.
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

    @Override
    public void onError(String message) {
        mView.hideProgress();
        mView.showSnackBar(message);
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
    public void getPostSuccess(PostDetail data) {

    }

    /**
     * page, limit and isTodayHistory are passed to the interactor unchanged; the posts arrive in
     * getHistorySuccess.
     */
    @Override
    public void getPostHistory(int page, int limit, boolean isTodayHistory) {
        GetHistoryInteractor interactor = new GetHistoryInteractor(mExecutor, mMainThread, this, APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(), page, limit, isTodayHistory);
        interactor.execute();
    }

    /**
     * The interactor takes postId first, then page, limit and typeGroup, which is not this
     * method's parameter order; results go to getRelatedVideoSuccess.
     */
    @Override
    public void getRelatedView(int page, int limit, String postId, int typeGroup) {
        GetRelatedVideoInteractor interactor = new GetRelatedVideoInteractor(mExecutor, mMainThread, this, APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(), postId, page, limit, typeGroup);
        interactor.execute();
    }

    /**
     * The list comes back through getCommentPostSuccess, which hides progress before passing it
     * on.
     */
    @Override
    public void getComment(String postId, int page, int limit, String commentID) {
        IGetCommentPostInteractor getCommentPostInteractor = new GetCommentPostInteractor(mExecutor, mMainThread, this, APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(), commentID, "", page, limit);
        getCommentPostInteractor.execute();
    }

    @Override
    public void commentPost(String postId, String comment) {
        // An empty comment is rejected inside the interactor and comes back through onFailMessage,
        // which shows the message.
        ICommentPostInteractor interactor = new CommentPostInteractor(mExecutor, mMainThread, this, APIService.getInstance(), DeviceUtils.instance(), SharePrefUtils.instance(), postId, comment);
        // The created Comment comes back through commentPostSuccess; every other outcome arrives
        // through one of the failure callbacks above.
        interactor.execute();
    }

    /**
     * History posts go to the view as received; progress is left unchanged.
     */
    @Override
    public void getHistorySuccess(List<Post> data) {
        mView.onGetPostSuccess(data);
    }

    /**
     * Related videos are handed to the view's onGetRelatedccess, again without touching progress.
     */
    @Override
    public void getRelatedVideoSuccess(List<PostDetail> data) {
        mView.onGetRelatedccess(data);
    }

    @Override
    public void getCommentPostSuccess(List<Comment> data) {
        mView.hideProgress();
        mView.onGetCommentSuccess(data);
    }

    /**
     * Called only when the interactor saw response code 200; data is the comment object the server
     * returned.
     */
    @Override
    public void commentPostSuccess(Comment data) {
        mView.hideProgress();
        mView.onCommentSuccess(data);
    }
}
