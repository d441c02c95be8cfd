/*
 * Bridges rank, related-video, comment and comment-posting requests from the rank screen to the
 * domain layer and hands the results back to the view. Every request method wires the same
 * collaborators into its interactor: the executor and main thread kept by the base presenter, the
 * APIService, DeviceUtils and SharePrefUtils singletons, plus the call's own arguments. The only
 * state is the view reference set in the constructor, and no method checks it for null, so it must
 * be usable whenever a callback arrives. The request methods share no state and can be called in
 * any order.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetCommentPostInteractor;
import com.soldanor.doomovie.domain.interactors.IGetHistoryInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostInteractor;
import com.soldanor.doomovie.domain.interactors.IGetRankInteractor;
import com.soldanor.doomovie.domain.interactors.IGetRelatedVideoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetCommentPostInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetRankInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetRelatedVideoInteractor;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.presenter.ICommentPostInteractor;
import com.soldanor.doomovie.presentation.presenter.IContentRankPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

/**
 * Presenter for the rank screen. Each request builds a fresh interactor with this presenter as its
 * callback, and results are forwarded to mView. Error, session and lifecycle callbacks are empty,
 * apart from onFailMessage, which only hides progress; failure messages never reach the view.
 */
public class ContentRankPresenter extends AbstractPresenter implements
        IGetPostInteractor.Callback, IContentRankPresenter,
        IGetHistoryInteractor.Callback,
        IGetRelatedVideoInteractor.Callback,
        IGetCommentPostInteractor.Callback,ICommentPostInteractor.Callback,
        IGetRankInteractor.Callback{

    /**
     * Target of every forwarded result; assigned once in the constructor and not cleared by
     * destroy or any other method here.
     */
    private IContentRankPresenter.IContentRankView mView;

    public ContentRankPresenter(Executor executor, MainThread mainThread,
                                IContentRankPresenter.IContentRankView view) {
        // Executor and main thread are handed to the base class; the interactors below are built
        // from its mExecutor and mMainThread fields.
        super(executor, mainThread);
        mView = view;
    }




    @Override
    public void getRanksSuccess(List<Post> posts, String reportType) {
        // The report type is forwarded with the list exactly as the interactor delivered it;
        // unlike the comment callbacks, progress is not hidden here.
        mView.onGetPostSuccess(posts, reportType);
    }

    @Override
    public void getHistorySuccess(List<Post> postList) {

    }

    @Override
    public void getPostSuccess(PostDetail post) {

    }

    @Override
    public void getRanksByType(int type) {
        // The requested type is the interactor's last constructor argument, and the ranked posts
        // come back through getRanksSuccess.
        GetRankInteractor getRankInteractor = new GetRankInteractor(mExecutor, mMainThread, this,
                APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), type);
        getRankInteractor.execute();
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
        // This clears the view's progress even though this presenter never calls showProgress
        // itself.
        mView.hideProgress();
    }

    @Override
    public void getRelatedView(int page, int size, String postId, int type) {
        // The argument order differs from this method's signature: postId comes first, then page,
        // size and type; the list arrives in getRelatedVideoSuccess.
        GetRelatedVideoInteractor interactor = new GetRelatedVideoInteractor(mExecutor,
                mMainThread, this,
                APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), postId, page, size, type);
        interactor.execute();

    }
    @Override
    public void getComment(String contenType, int page, int size, String postId) {

        // The interactor receives postId, an empty string, then page and size; the comments come
        // back through getCommentPostSuccess.
        GetCommentPostInteractor getCommentPostInteractor = new GetCommentPostInteractor(
                mExecutor, mMainThread, this,
                APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), postId, "", page, size);
        getCommentPostInteractor.execute();
    }

    @Override
    public void getRelatedVideoSuccess(List<PostDetail> posts) {
        // Related videos are passed on with no progress handling, unlike the comment callbacks
        // below.
        mView.onGetRelatedccess(posts);

    }

    @Override
    public void getCommentPostSuccess(List<Comment> comments) {
        // Progress is hidden before the list is delivered, so the view's success handler runs with
        // the indicator already dismissed.
        mView.hideProgress();
        mView.onGetCommentSuccess(comments);
    }

    @Override
    public void commentPost(String contentId, String content) {
        // Takes the content id and the comment text; the created comment returns through
        // commentPostSuccess.
        CommentPostInteractor commentPostInteractor = new CommentPostInteractor(mExecutor, mMainThread, this,
                APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance(), contentId, content);
        commentPostInteractor.execute();
    }

    @Override
    public void commentPostSuccess(Comment comment) {
        // Same order as the comment list callback: hide progress, then deliver the new comment.
        mView.hideProgress();
        mView.onCommentSuccess(comment);

    }

}
