/*
 * Loads one page of comments for a post, optionally under a parent comment, and reports the
 * outcome to a Callback. run() checks connectivity, picks the saved login token or the literal
 * "Anonymous", then calls getCommentPost with the post id, paging values and parent id. The
 * response code selects one notify method. Each notify method posts a single Callback call through
 * the inherited mMainThread, so exactly one callback is posted per run.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetCommentPostInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.domain.model.response.postdetail.ListCommentResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.List;

public class GetCommentPostInteractor extends AbstractInteractor implements IGetCommentPostInteractor  {
    private Callback mCallback;
    private IAPIService mAPIService;
    private ISharedPrefUtils mSharedPrefUtils;
    private IDeviceUtils mDeviceUtils;
    /**
     * The post id, parent id and the two paging values are all fixed at construction; loading
     * another page needs a new instance.
     */
    private String postId;
    /**
     * limit and start are forwarded unchanged with no range check, so zero or negative values
     * reach the API as given.
     */
    private int limit;
    private int start;
    private String parentId;

    /**
     * parentId comes before limit and start here, but getCommentPost takes it last; both orders
     * must be kept in mind when changing either signature.
     */
    public GetCommentPostInteractor(Executor threadExecutor,
                                       MainThread mainThread,
                                       Callback callback,
                                       IAPIService apiService,
                                       IDeviceUtils deviceUtils,
                                       ISharedPrefUtils sharedPrefUtils,
                                       String postId,
                                       String parentId,
                                       int limit, int start) {
        // The base class holds the executor and the mMainThread poster that the notify methods
        // use.
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.postId = postId;
        this.parentId = parentId;
        this.limit = limit;
        this.start = start;
    }

    @Override
    public void run() {
        // Unlike the category requests, no device id is sent; mDeviceUtils is used here only for
        // this connectivity check.
        if (mDeviceUtils.hasInternetConnection()) {
            String token;
            // A logged-in user sends the saved token; otherwise the literal "Anonymous" is sent,
            // so comments are still requested when logged out.
            if (mSharedPrefUtils.getLoginStatus()) {
                token = mSharedPrefUtils.getLoginStatusToken();
            } else {
                token = "Anonymous";
            }
            ListCommentResponse response = mAPIService.getCommentPost(token, postId, limit, start, parentId);
            if (response != null) {
                // 200 delivers getData(); 301 and 302 both reach onTokenTimeout with the server
                // message; 304 posts a fixed text. 999, 404 and any other code go to onFailMessage
                // with the server message. For example, code 301 with msg "t" posts
                // onTokenTimeout("t").
                switch (response.getCode()) {
                    case 200:
                        notifySuccess(response.getData());
                        break;
                    case 301:
                    case 302:
                        notifyTokenTimeout(response.getMsg());
                        break;
                    case 999:
                        notifyError(response.getMsg());
                        break;
                    case 304:
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    case 404:
                    default:
                        notifyError(response.getMsg());
                        break;
                }
            } else {
                // A null response means no body arrived, so a fixed error text stands in for the
                // server message.
                notifyError("Có lỗi vui lòng thử lại sau");
            }
        } else {
            notifyNoInternet();
        }
    }

    /**
     * The list is captured as a final parameter so the posted Runnable can use it after run()
     * returns.
     */
    private void notifySuccess(final List<Comment> listComment) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getCommentPostSuccess(listComment);
            }
        });
    }

    /**
     * Posts onSessionTimeout; run() routes 301 and 302 to notifyTokenTimeout instead.
     */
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
                // The text is fixed because no request was made when the connection is missing.
                mCallback.onNoInternetConnection("Không có kết nối mạng, vui lòng kiểm tra lại");
            }
        });
    }

}
