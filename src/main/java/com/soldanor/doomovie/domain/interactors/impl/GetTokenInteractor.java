/*
 * Exchanges the stored login token for an upload token and turns the reply into a single callback
 * on mCallback, posted through mMainThread. run() checks connectivity, calls getToken and branches
 * on the reply's code. On 301 or 302 it changes shared state by writing the login status to
 * preferences before posting the callback. Every other branch only posts, through one private
 * notify method each.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetTokenInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.upload.GetTokenUploadResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

/**
 * Fetches the upload service's transcode token for the logged-in user and reports it on the main
 * thread.
 */
public class GetTokenInteractor extends AbstractInteractor implements IGetTokenInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    public GetTokenInteractor(Executor threadExecutor, MainThread mainThread,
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
        // Without a connection, no request is made and the stored login status is left unchanged.
        if (mDeviceUtils.hasInternetConnection()) {
            String token = mSharedPrefUtils.getLoginStatusToken();
            // The login token goes in, and a different token, the upload token, comes back in
            // getData() as a String.
            GetTokenUploadResponse response = mAPIService.getToken(token);
            if (response != null) {
                // Example: code 200 passes the token string to getTokenSuccess, 302 first clears
                // the login status and then calls onTokenTimeout, and 500 goes to onFailMessage
                // with msg.
                switch (response.getCode()) {
                    case 200:
                        notifySuccess(response.getData());
                        break;
                    // The session is no longer valid, so the stored login is cleared before the
                    // callback runs.
                    case 301:
                    case 302:
                        // The write happens on the thread running run(), so it is done before the
                        // posted callback can run.
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyTokenTimeout(response.getMsg());
                        break;
                    case 304:
                        // Here the stored login status is not changed; only the fixed message is
                        // posted.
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

    private void notifySuccess(final String uploadToken) {
        // uploadToken is final so the Runnable can capture it; getTokenSuccess runs when
        // mMainThread runs this task.
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getTokenSuccess(uploadToken);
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
