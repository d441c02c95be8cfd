/*
 * Loads and posts replies under a parent comment on a post. Each request builds a new interactor
 * from the shared API, device and preference singletons. This presenter is the callback for both
 * interactors, so results and failures come back here and are passed to the single view it holds.
 * The lifecycle hooks and onError have empty bodies, so the presenter keeps no state beyond the
 * view.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IAnswerCommentInteractor;
import com.soldanor.doomovie.domain.interactors.IGetCommentPostInteractor;
import com.soldanor.doomovie.domain.interactors.impl.AnswerCommentInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetCommentPostInteractor;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.presentation.presenter.IBrotherCommentPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

public class BrotherCommentPresenter extends AbstractPresenter implements IBrotherCommentPresenter, IAnswerCommentInteractor.Callback, IGetCommentPostInteractor.Callback {
    /**
     * The view given at construction, which receives every result and failure.
     */
    private IBrotherCommentPresenter.IBrotherCommentView mView;

    public BrotherCommentPresenter(Executor executor, MainThread mainThread, IBrotherCommentPresenter.IBrotherCommentView mView) {
        super(executor, mainThread);
        this.mView = mView;
    }

    /**
     * Requests one page of replies, size items long, under parentId of postId; the list arrives in
     * getCommentPostSuccess.
     */
    @Override
    public void getAnswer(String postId,String parentId, int page, int size) {
        IGetCommentPostInteractor interactor=new GetCommentPostInteractor(mExecutor,mMainThread,this, APIService.getInstance(), DeviceUtils.instance(),SharePrefUtils.instance(),postId,parentId, page, size);
        interactor.execute();
    }

    /**
     * Sends content as a reply to parentId; the created Comment comes back through
     * answerCommentSuccess.
     */
    @Override
    public void answerComment(String postId, String parentId, String content) {
        IAnswerCommentInteractor interactor=new AnswerCommentInteractor(mExecutor,mMainThread,this, APIService.getInstance(), DeviceUtils.instance(),SharePrefUtils.instance(),postId,parentId,content);
        interactor.execute();
    }

    /**
     * Progress is hidden before the view gets the new reply, the same order used for the reply
     * list below.
     */
    @Override
    public void answerCommentSuccess(Comment data) {
        mView.hideProgress();
        mView.onAnswerSuccess(data);
    }

    @Override
    public void getCommentPostSuccess(List<Comment> data) {
        mView.hideProgress();
        mView.onGetAnswerSuccess(data);
    }

    /**
     * Session, token, other-device, connectivity and server failures are all handled alike here:
     * progress is hidden and the message shown, with no logout.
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
}
