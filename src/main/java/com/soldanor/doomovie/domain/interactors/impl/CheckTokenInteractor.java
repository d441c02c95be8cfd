/*
 * Validates the stored access token against the server on a background executor and posts the
 * verdict to the main thread. run reads the token from shared preferences, calls checkToken once,
 * and maps the code. Code 200 posts checkTokenUserOk, 99 posts checkTokenServerBusy, and any other
 * code clears the stored login status and then posts onLoginOtherDevice. No connectivity check is
 * made first, and a null response posts nothing.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ICheckTokenInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.CheckTokenResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

public class CheckTokenInteractor extends AbstractInteractor implements ICheckTokenInteractor {

    private ICheckTokenInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private ISharedPrefUtils mSharedPrefUtils;
    private IDeviceUtils mDeviceUtils;

    public CheckTokenInteractor(Executor threadExecutor, MainThread mainThread,
            Callback callback, IAPIService mAPIService, IDeviceUtils mDeviceUtils, ISharedPrefUtils mISharedPrefUtils) {
        super(threadExecutor, mainThread);
        this.mCallback = callback;
        this.mAPIService = mAPIService;
        this.mDeviceUtils = mDeviceUtils;
        this.mSharedPrefUtils = mISharedPrefUtils;

    }

    @Override
    public void run() {
        // The stored token is sent as it is, whatever the stored login status says.
        final String token = mSharedPrefUtils.getLoginStatusToken();
        final CheckTokenResponse response = mAPIService.checkToken(token);

        if (response != null) {

            // A 200 code also fails both of the later tests, so it yields exactly one callback.
            if (response.getCode() == 200) {
                checkTokenOk();
            }

            // 99 means the server is busy. Login status is kept so a temporary outage does not log
            // the user out. Any other non-200 code clears login status and the start goes on signed out.
            if (response.getCode() == 99) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.checkTokenServerBusy(response.getMsg());
                    }
                });
            } else if (response.getCode() != 200) {
                // Status is cleared before posting, so the callback already sees the signed-out
                // state.
                mSharedPrefUtils.setLoginStatus(false);
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onLoginOtherDevice(response.getMsg());
                    }
                });
            }
        }
    }

    // Kiem tra token ok
    private void checkTokenOk() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.checkTokenUserOk();
            }
        });
    }
}
