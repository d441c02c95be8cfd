/*
 * Sends either a like or an add-to-list request for one video and turns the reply into a single
 * callback on mCallback, posted through mMainThread. Both requests share the same reply type and
 * the same code handling, so only the API call and the success callback differ. run() checks
 * connectivity, reads the login token, makes one of the two calls and switches on the code. On
 * 301, 302 and 304 it sets the stored login status to false before posting.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ILikeVideoInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.postdetail.Like;
import com.soldanor.doomovie.domain.model.response.postdetail.LikeResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

/**
 * Likes a video or adds it to the user's list, as isAddMyList chooses, and posts the result to the
 * matching success callback through mMainThread.
 */
public class LikeVideoInteractor extends AbstractInteractor implements ILikeVideoInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * The video id, sent unchanged to whichever of the two requests runs.
     */
    private String id;
    /**
     * Picks both the request and the success callback, so the two always follow the same path.
     */
    private boolean isAddMyList;

    public LikeVideoInteractor(Executor threadExecutor, MainThread mainThread,
                               Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
                               ISharedPrefUtils sharedPrefUtils, String id, boolean isAddMyList) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.id = id;
        this.isAddMyList = isAddMyList;
    }

    @Override
    public void run() {
        // Without a connection, neither request is sent and only onNoInternetConnection fires.
        if (mDeviceUtils.hasInternetConnection()) {
            String token = mSharedPrefUtils.getLoginStatusToken();
            LikeResponse response;
            // Exactly one request is sent per run(); example: isAddMyList true calls addMyList,
            // false calls like, and both return a LikeResponse.
            if (isAddMyList) {
                response = mAPIService.addMyList(token, id);
            } else {
                response = mAPIService.like(token, id);
            }
            if (response != null) {
                // Example: code 200 sends getData() to the success callback, 302 clears the login
                // and posts onTokenTimeout, and any unlisted code posts onFailMessage with msg.
                switch (response.getCode()) {
                    case 200:
                        notifySuccess(response.getData());
                        break;
                    // The session is no longer valid, so the stored login is cleared before the
                    // callback runs.
                    case 301:
                    case 302:
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyTokenTimeout(response.getMsg());
                        break;
                    case 304:
                        // Both session failures clear the stored login before the callback, so the
                        // callback already sees the user as logged out.
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    case 404:
                    case 999:
                    default:
                        notifyError(response.getMsg());
                        break;
                }
            } else {
                // No reply at all (the request failed on the way), so there is no server message.
                notifyError("Có lỗi vui lòng thử lại sau");
            }
        } else {
            notifyNoInternet();
        }
    }

    private void notifySuccess(final Like like) {
        // like is final so the Runnable can capture it; the branch below reads isAddMyList again
        // when mMainThread runs the task.
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // isAddMyList is set only in the constructor, so this test always gives the same
                // answer as the one in run(); example: true means addMylistSuccess.
                if (isAddMyList) {
                    mCallback.addMylistSuccess(like);
                } else {
                    mCallback.likeSuccess(like);
                }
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
