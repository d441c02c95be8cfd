/*
 * Posts a comment on a post and reports the outcome to a Callback. run checks connectivity,
 * rejects an empty comment, sends a CommentRequest with the stored login-status token, and maps
 * the response code to one callback. Each outcome is posted as a Runnable to mMainThread, so the
 * callback runs where MainThread.post delivers it rather than inside run. Codes 301, 302 and 304
 * also clear the stored login status before reporting.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.request.CommentRequest;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.domain.model.response.postdetail.CommentResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;
import com.soldanor.doomovie.presentation.presenter.ICommentPostInteractor;

public class CommentPostInteractor extends AbstractInteractor implements ICommentPostInteractor {
    /**
     * Receives exactly one outcome per run, since every branch below ends in a single notify call.
     */
    private Callback mCallback;
    private IAPIService api;
    private IDeviceUtils deviceUtils;
    private ISharedPrefUtils prefUtils;
    private String postId;
    /**
     * Raw comment text; only emptiness is checked before sending.
     */
    private String comment;


    public CommentPostInteractor(Executor threadExecutor, MainThread mainThread, Callback callback, IAPIService api, IDeviceUtils deviceUtils, ISharedPrefUtils prefUtils, String postId, String comment) {
        super(threadExecutor,mainThread);
        mCallback=callback;
        this.api = api;
        this.deviceUtils = deviceUtils;
        this.prefUtils = prefUtils;
        this.postId=postId;
        this.comment=comment;
    }

    @Override
    public void run() {
        // Connectivity is checked first, so with no network an empty comment is reported as no
        // connection, not as empty.
        if (deviceUtils.hasInternetConnection()) {
            // The token is read from preferences on every run and sent as the request's login
            // status.
            String loginStatus = prefUtils.getLoginStatusToken();
            // An empty comment stops here with a fixed message and no request is sent; a comment
            // of only spaces is not empty and is sent.
            if (comment.isEmpty()) {
                notifyError("Vui lòng nhập bình luận");
                return;
            }
            CommentRequest commentRequest = new CommentRequest(comment, postId);
            // A null response is reported below with a fixed generic failure message.
            CommentResponse response = api.commentPost(loginStatus, commentRequest);
            if (response != null) {
                switch (response.getCode()) {
                    case 200:
                        notifySuccess(response.getComment());
                        break;
                    // Both codes mark the user logged out and then report a token timeout with the
                    // server's message; for example a 302 calls setLoginStatus(false) and then
                    // onTokenTimeout(msg).
                    case 301:
                    case 302:
                        prefUtils.setLoginStatus(false);
                        notifyTokenTimeout(response.getMsg());
                        break;
                    // Also clears the login status, but reports a fixed message instead of the
                    // server's.
                    case 304:
                        prefUtils.setLoginStatus(false);
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    // 404, 999 and any other code all end in onFailMessage with the server's
                    // message, so these cases act the same as default.
                    case 404:
                        notifyError(response.getMsg());
                        break;
                    case 999:
                        notifyError(response.getMsg());
                        break;
                    default:
                        notifyError(response.getMsg());
                        break;
                }
            } else
                notifyError("Có lỗi vui lòng thử lại sau");
        } else
            notifyNoInternet();
    }



    /**
     * data is final so the Runnable can hand it to commentPostSuccess later through mMainThread.
     */
    private void notifySuccess(final Comment data){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.commentPostSuccess(data);
            }
        });
    }

    private void notifySessionTimeout(final String message){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onSessionTimeout(message);
            }
        });
    }

    private void notifyTokenTimeout(final String message){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onTokenTimeout(message);
            }
        });
    }

    private void notifyLoginOtherDevice(final String message){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onLoginOtherDevice(message);
            }
        });
    }

    private void notifyError(final String message){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFailMessage(message);
            }
        });
    }

    /**
     * Sends a fixed message, so the callback still gets a String like the other failures.
     */
    private void notifyNoInternet(){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onNoInternetConnection("Không có kết nối mạng, vui lòng kiểm tra lại");
            }
        });
    }
}
