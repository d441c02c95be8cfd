/*
 * Sends a reply to an existing comment and reports the outcome through
 * IAnswerCommentInteractor.Callback. run() checks connectivity and rejects an empty reply. It then
 * sends a CommentRequest holding the text and post id, together with the stored token and the
 * parent comment id. The response code selects one callback, and the token-expiry and other-device
 * codes also clear the stored login status. Each outcome reaches the caller only as a Runnable
 * posted on mMainThread, never as a return value.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IAnswerCommentInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.request.CommentRequest;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.domain.model.response.postdetail.CommentResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

public class AnswerCommentInteractor extends AbstractInteractor implements IAnswerCommentInteractor {
    private IAnswerCommentInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    private String postId;
    private String parentId;
    /**
     * Reply text; must not be null, since run calls isEmpty on it before any request.
     */
    private String comment;

    public AnswerCommentInteractor(Executor threadExecutor, MainThread mainThread, IAnswerCommentInteractor.Callback callback, IAPIService apiService, IDeviceUtils deviceUtils, ISharedPrefUtils sharedPrefUtils, String postId, String parentId, String comment) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;

        this.postId = postId;
        this.parentId = parentId;
        this.comment = comment;
    }

    /**
     * Runs the whole job on the calling thread: one blocking answerComment call, then exactly one
     * posted callback, whichever branch is taken.
     */
    @Override
    public void run() {
        if (mDeviceUtils.hasInternetConnection()) {
            // No login-status check is made here; whatever token is stored is sent.
            String token = mSharedPrefUtils.getLoginStatusToken();

            // Only a zero-length reply is rejected, before any network call; a reply of just
            // spaces passes and is sent.
            if (comment.isEmpty()) {
                notifyError("Vui lòng nhập bình luận");
                return;
            }

            CommentRequest commentRequest = new CommentRequest(comment, postId);

            // Blocking call; a null result falls through to the generic failure message below.
            CommentResponse commentResponse = mAPIService.answerComment(token, parentId, commentRequest);
            if (commentResponse != null) {
                // Only code 200 reports success, passing the Comment from the response; 404, 999
                // and every unlisted code show the server's msg.
                switch (commentResponse.getCode()) {
                    case 200:
                        notifySuccess(commentResponse.getComment());
                        break;
                    case 404:
                        notifyError(commentResponse.getMsg());
                        break;
                    // 301 and 302 share one branch: login status is set false first, then
                    // onTokenTimeout receives the server's msg.
                    case 302:
                    case 301:
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyTokenTimeout(commentResponse.getMsg());
                        break;
                    // 304 also clears login status, but reports a fixed local message instead of
                    // the server's msg.
                    case 304:
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    case 999:
                        notifyError(commentResponse.getMsg());
                        break;
                    default:
                        notifyError(commentResponse.getMsg());
                        break;
                }
            } else {
                notifyError("Có lỗi vui lòng thử lại sau");
            }

        } else {
            notifyNoInternet();
        }
    }

    /**
     * Each notify helper wraps one callback method in a Runnable posted to mMainThread, so the
     * callback runs there rather than inside run; final parameters let the anonymous class capture
     * them.
     */
    private void notifySuccess(final Comment comment) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.answerCommentSuccess(comment);
            }
        });
    }

    private void notifySessionTimeout(final String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onSessionTimeout(msg);
            }
        });
    }

    private void notifyTokenTimeout(final String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onTokenTimeout(msg);
            }
        });
    }

    private void notifyLoginOtherDevice(final String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onLoginOtherDevice(msg);
            }
        });
    }

    private void notifyError(final String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFailMessage(msg);
            }
        });
    }

    private void notifyNoInternet() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onNoInternetConnection("Không có kết nối mạng, vui lòng kiểm tra lại");
            }
        });
    }
}
