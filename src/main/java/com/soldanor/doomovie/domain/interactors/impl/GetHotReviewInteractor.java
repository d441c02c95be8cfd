/*
 * Loads a page of hot reviews from the API and routes the result to Callback through mMainThread.
 * run() checks connectivity, reads the stored login token, calls getHotReview and picks one
 * callback for each response code. 301, 302 and 304 also clear the saved login status first. A
 * null response and a missing connection each produce one callback with a fixed text.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetHotReviewInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.review.GetListReviewResponse;
import com.soldanor.doomovie.domain.model.response.review.Review;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.List;

public class GetHotReviewInteractor extends AbstractInteractor implements IGetHotReviewInteractor {

    /**
     * Paging values; getHotReview receives them as start and then limit, the reverse of the
     * constructor's parameter order.
     */
    private int limit, start;
    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;
    private boolean isWatched;

    public GetHotReviewInteractor(Executor threadExecutor, MainThread mainThread, Callback mCallback, IAPIService mAPIService, IDeviceUtils mDeviceUtils, ISharedPrefUtils mSharedPrefUtils,
                                  int limit, int start) {
        super(threadExecutor, mainThread);
        this.mCallback = mCallback;
        this.mAPIService = mAPIService;
        this.mDeviceUtils = mDeviceUtils;
        this.mSharedPrefUtils = mSharedPrefUtils;
        this.limit = limit;
        this.start = start;
        isWatched = isWatched;
    }

    @Override
    public void run() {
        if (mDeviceUtils.hasInternetConnection()) {
            String token = mSharedPrefUtils.getLoginStatusToken();
            // Argument order is device id, token, start, limit, and swapping the last two would
            // request a different page; the call blocks the interactor's thread.
            GetListReviewResponse reviewResponse = mAPIService.getHotReview(mDeviceUtils.getDeviceId(), token, start, limit);
            if (reviewResponse != null) {
                switch (reviewResponse.getCode()) {
                    // Success hands getData() to the callback as it is, with no check for null or
                    // empty.
                    case 200:
                        notifySuccess(reviewResponse.getData());
                        break;
                    // Both codes count as an expired token: the login status goes false, then
                    // onTokenTimeout receives the server message.
                    case 301:
                    case 302:
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyTokenTimeout(reviewResponse.getMsg());
                        break;
                    // Another device holds the session, so the local login status is cleared and a
                    // fixed message replaces the server's.
                    case 304:
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    // 999, 404 and any other code all end in onFailMessage with the server
                    // message; keeping them as separate cases does not change the behaviour.
                    case 999:
                        notifyError(reviewResponse.getMsg());
                        break;
                    case 404:
                        notifyError(reviewResponse.getMsg());
                        break;
                    default:
                        notifyError(reviewResponse.getMsg());
                        break;
                }

            } else {
                // A null response means no usable reply, reported with a fixed generic error text.
                notifyError("Có lỗi vui lòng thử lại sau");
            }
        } else {
            // No request is attempted without a connection.
            notifyNoInternet();
        }
    }

    /**
     * Posts the review list to getHotReviewSuccess through mMainThread, so the callback runs after
     * run() has returned.
     */
    private void notifySuccess(final List<Review> list) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getHotReviewSuccess(list);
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

    /**
     * Every failure path in run() except a missing connection ends here, carrying either the
     * server message or the fixed text.
     */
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
