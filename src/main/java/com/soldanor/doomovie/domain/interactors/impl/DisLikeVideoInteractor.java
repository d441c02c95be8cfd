/*
 * Runs in the background to either remove a video from the user's list or record a dislike for it,
 * then reports the outcome through a callback. The isAddMyList flag, fixed at construction, picks
 * the action. run checks connectivity, reads the stored login token, calls one of two API methods
 * and maps the response code to exactly one notify helper. Each helper wraps the callback in a
 * Runnable posted to mMainThread instead of calling it directly from run. Codes 304, 301 and 302
 * also clear the stored login status before the callback is posted.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IDisLikeVideoInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.postdetail.Like;
import com.soldanor.doomovie.domain.model.response.postdetail.LikeResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

public class DisLikeVideoInteractor extends AbstractInteractor implements IDisLikeVideoInteractor {

    private IDisLikeVideoInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * Item id, passed unchanged to whichever API call run chooses.
     */
    private String id;
    /**
     * Read twice, by run to pick removeMyList or disLike and by notifySuccess to pick the matching
     * success callback. It is set only in the constructor, so both reads agree.
     */
    private boolean isAddMyList;

    /**
     * Only stores its arguments; no request is made until run is invoked.
     */
    public DisLikeVideoInteractor(Executor threadExecutor, MainThread mainThread,
                                  IDisLikeVideoInteractor.Callback callback, IAPIService APIService,
                                  IDeviceUtils deviceUtils, ISharedPrefUtils mSharedPrefUtils, String id, boolean isAddMyList) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = APIService;
        mDeviceUtils = deviceUtils;
        this.mSharedPrefUtils = mSharedPrefUtils;
        this.id = id;
        this.isAddMyList = isAddMyList;
    }

    @Override
    public void run() {
        LikeResponse mLikeVideoContainer = null;

        // Check if this device has an available Internet connection
        if (mDeviceUtils.hasInternetConnection()) {

            // The token is read without checking getLoginStatus first and is sent as is with both
            // calls.
            String token = mSharedPrefUtils.getLoginStatusToken();
            if (isAddMyList) {
                mLikeVideoContainer = mAPIService.removeMyList(token,
                        id);
            } else {
                mLikeVideoContainer = mAPIService.disLike(token,
                        id);
            }

            // A null response ends in onFailMessage with a fixed message.
            if (mLikeVideoContainer != null) {
                // Mapping: 200 delivers getData as a success, 304 and 301/302 log the user out
                // locally, and 404, 999 and any other code pass the server's msg to onFailMessage.
                int code = mLikeVideoContainer.getCode();
                if (code == 200) {
                    notifySuccess(mLikeVideoContainer.getData());
                } else if (code == 404) {
                    notifyError(mLikeVideoContainer.getMsg());
                } else if (code == 304) {
                    // Clearing login status here, before posting, means code run by the callback
                    // already sees the user as logged out.
                    mSharedPrefUtils.setLoginStatus(false);
                    // The server's msg is ignored for 304; a fixed message is shown instead.
                    notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                } else if (code == 999) {
                    notifyError(mLikeVideoContainer.getMsg());
                } else if (code == 301 || code == 302) {
                    mSharedPrefUtils.setLoginStatus(false);
                    // Unlike 304, the timeout passes on the server's own message.
                    notifyTokenTimeout(mLikeVideoContainer.getMsg());
                } else {
                    notifyError(mLikeVideoContainer.getMsg());
                }
            } else {
                notifyError("Có lỗi vui lòng thử lại sau");
            }
        } else {
            notifyNoInternet();
        }
    }

    /**
     * The Like is captured as final so the posted Runnable can still use it after run has
     * returned.
     */
    private void notifySuccess(final Like mVideoContainer) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // Same flag as in run, so a removeMyList call always gets removeMyListSuccess and
                // a disLike call always gets disLikeSuccess.
                if (isAddMyList) {
                    mCallback.removeMyListSuccess(mVideoContainer);
                } else {
                    mCallback.disLikeSuccess(mVideoContainer);
                }
            }
        });
    }

    private void notifySessionTimeout(final String message) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onSessionTimeout(message);
            }
        });
    }

    private void notifyTokenTimeout(final String message) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onTokenTimeout(message);
            }
        });
    }

    private void notifyLoginOtherDevice(final String message) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onLoginOtherDevice(message);
            }
        });
    }

    private void notifyError(final String message) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFailMessage(message);
            }
        });
    }

    /**
     * No server response exists on this path, so the message is fixed.
     */
    private void notifyNoInternet() {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onNoInternetConnection("Không có kết nối mạng, vui lòng kiểm tra lại");
            }
        });
    }
}
