/*
 * Sends the stored session token to the logout endpoint and reports back to mCallback through
 * Runnables posted to mMainThread. run() checks connectivity, makes one request, and picks one
 * notify method from the reply code. Codes 200, 301, 302 and 304 all set the login status to false
 * before their callback is posted, so the app is logged out locally whenever the server says the
 * session is over. Other codes, a missing reply or no connection leave the stored login untouched.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ILogoutInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

/**
 * Ends the session on the server and, on code 200, clears the stored login (which resets the token
 * to "Anonymous" and the avatar) before reporting back.
 */
public class LogoutInteractor extends AbstractInteractor implements ILogoutInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    public LogoutInteractor(Executor threadExecutor, MainThread mainThread,
                            Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
                            ISharedPrefUtils sharedPrefUtils) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
    }

    @Override
    public void run() {
        if (mDeviceUtils.hasInternetConnection()) {
            // Read on each run, so it is the token saved by the most recent login, or whatever the
            // preferences hold when no one is logged in.
            String token = mSharedPrefUtils.getLoginStatusToken();
            BaseResponse response = mAPIService.logout(token);
            if (response != null) {
                switch (response.getCode()) {
                    case 200:
                        // Cleared before the Runnable is posted, so logoutSuccess already sees the
                        // user as logged out.
                        mSharedPrefUtils.setLoginStatus(false);
                        notifySuccess();
                        break;
                    // The session is no longer valid, so the stored login is cleared before the
                    // callback runs.
                    case 301:
                    case 302:
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyTokenTimeout(response.getMsg());
                        break;
                    // 304 also ends the local session, with a fixed text in place of the server's
                    // msg.
                    case 304:
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    case 404:
                    case 999:
                    // Unlike the cases above, the login status is not changed here, so the user
                    // stays logged in after a failed logout.
                    default:
                        notifyError(response.getMsg());
                        break;
                }
            } else {
                // No reply at all (the request failed on the way), so there is no server message.
                notifyError("Có lỗi vui lòng thử lại sau");
            }
        } else {
            // When offline, nothing is sent and the user remains logged in.
            notifyNoInternet();
        }
    }

    /**
     * Reports logoutSuccess; the other notify methods mirror those of the login interactors.
     */
    private void notifySuccess() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.logoutSuccess();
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
