/*
 * Sends the sign-in id token and device details held in infoLoginVnpt to the login endpoint, and
 * reports the result to mCallback via mMainThread from AbstractInteractor. run() checks
 * connectivity, makes one request, and routes the reply code to one notify method. Each notify
 * method posts a Runnable that makes a single callback call. A 200 reply first writes the login
 * flag, avatar, name, access token and user id into the preference store. Whatever the branch, one
 * callback is posted per run.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ILoginByVNPTIDInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.request.InfoLoginVnpt;
import com.soldanor.doomovie.domain.model.response.authenication.LoginResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

/**
 * Logs in with the id token issued by the sign-in service. On code 200 the session is stored in
 * shared preferences as CheckOTPInteractor stores it.
 */
public class LoginByVNPTIDInteractor extends AbstractInteractor implements ILoginByVNPTIDInteractor {

    /**
     * Receives every outcome; only the posted Runnables call it.
     */
    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * Set at construction and sent unchanged on every run, so running the interactor again repeats
     * the same login.
     */
    private InfoLoginVnpt infoLoginVnpt;

    public LoginByVNPTIDInteractor(Executor threadExecutor, MainThread mainThread,
                                   Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
                                   ISharedPrefUtils sharedPrefUtils, InfoLoginVnpt infoLoginVnpt) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.infoLoginVnpt = infoLoginVnpt;
    }

    @Override
    public void run() {
        // When offline, nothing is sent and the stored session is left as it was.
        if (mDeviceUtils.hasInternetConnection()) {
            // Sent with the "Anonymous" token because the access token only arrives in
            // this response.
            LoginResponse response = mAPIService.loginByVnptID("Anonymous", infoLoginVnpt);
            if (response != null) {
                switch (response.getCode()) {
                    case 200:
                        // Stored before the callback is posted, so the callback already sees the user
                        // as logged in.
                        mSharedPrefUtils.setLoginStatus(true);
                        // Each of these four calls reads getUserLogin() again, so a 200 reply has
                        // to carry the user object.
                        mSharedPrefUtils.setAvatar(response.getUserLogin().getAvatar());
                        mSharedPrefUtils.setName(response.getUserLogin().getDisplayName());
                        mSharedPrefUtils.setLoginStatusToken(response.getUserLogin().getAccessToken());
                        mSharedPrefUtils.setUserId(response.getUserLogin().getUserId());
                        notifySuccess();
                        break;
                    case 301:
                    case 302:
                        notifyTokenTimeout(response.getMsg());
                        break;
                    // For 304 the reply's msg is ignored and a fixed text is passed on.
                    case 304:
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    case 404:
                    // 404 and 999 share the default branch, so any code other than 200, 301, 302
                    // and 304 ends in onFailMessage with the server's msg.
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

    private void notifySuccess() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.loginSuccess();
            }
        });
    }

    /**
     * msg is captured by the anonymous Runnable, hence final; both 301 and 302 arrive here.
     */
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
     * Used both for server failures and for a missing reply, so onFailMessage gets either the
     * server's msg or a fixed text.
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
