/*
 * Builds a LoginNormalRequest from the device id and the credentials given at construction, sends
 * it to the login endpoint, and reports the result to mCallback via mMainThread from
 * AbstractInteractor. run() checks connectivity first, then maps the reply code to one notify
 * method. Each notify method posts a Runnable holding one callback call. A 200 reply saves the
 * login flag, avatar, name, access token and user id in the preferences before the success
 * callback is posted. Each branch posts exactly one callback.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ILoginNormalInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.request.LoginNormalRequest;
import com.soldanor.doomovie.domain.model.response.authenication.LoginResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

/**
 * Logs in with a phone number and password. On code 200 the session is stored in shared
 * preferences as CheckOTPInteractor stores it.
 */
public class LoginNormalInteractor extends AbstractInteractor implements ILoginNormalInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * The credentials are kept as given; nothing here checks them for null or empty, and they go
     * straight into the request.
     */
    private String mobile;
    private String password;

    public LoginNormalInteractor(Executor threadExecutor, MainThread mainThread,
                                 Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
                                 ISharedPrefUtils sharedPrefUtils, String mobile, String password) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public void run() {
        if (mDeviceUtils.hasInternetConnection()) {
            // accType 0 is a plain account (1 and 2 are the social logins); osId 1 as in
            // LoginSocialInteractor.
            String deviceId = mDeviceUtils.getDeviceId();
            // A new request is built on each run, so mobile and password are sent as they were at
            // construction.
            LoginNormalRequest request = new LoginNormalRequest(0, deviceId, mobile, password, 1);
            // A null return means no reply arrived, and the else branch below handles it.
            LoginResponse response = mAPIService.loginNormal(request);
            if (response != null) {
                switch (response.getCode()) {
                    case 200:
                        // Stored before the callback is posted, so the callback already sees the user
                        // as logged in.
                        mSharedPrefUtils.setLoginStatus(true);
                        // Every field below comes from getUserLogin(), so a 200 reply must carry
                        // the user object.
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
                    // 304 goes to onLoginOtherDevice with a fixed text in place of the server's
                    // msg.
                    case 304:
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    case 404:
                    // The listed codes 404 and 999, and any unlisted code such as 500, end in
                    // onFailMessage with the server's msg.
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
            // Without a connection, nothing is sent and the preferences stay as they were.
            notifyNoInternet();
        }
    }

    /**
     * Every notify method wraps its callback call in a Runnable and hands it to mMainThread, so no
     * callback runs directly from run().
     */
    private void notifySuccess() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.loginSuccess();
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
