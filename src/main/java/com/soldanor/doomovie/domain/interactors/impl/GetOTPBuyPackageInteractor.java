/*
 * On a pool thread it checks connectivity, reads the session token and asks the server to send the
 * purchase OTP. A 200 reply reports success with no data. 301/302 report an expired session with
 * the server's message, 304 reports a login elsewhere with a fixed message, and any other code
 * reports the server's message. None of these branches changes the stored login status. Each
 * outcome is posted through mMainThread, one callback per run.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetOTPBuyPackageInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

/**
 * Asks the server to send the purchase OTP by SMS to the logged-in account and reports the
 * outcome on the main thread. The request carries only the session token: the server sends the
 * code to the account's own number, so the phone passed in is not sent.
 */
public class GetOTPBuyPackageInteractor extends AbstractInteractor implements IGetOTPBuyPackageInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    public GetOTPBuyPackageInteractor(Executor threadExecutor, MainThread mainThread,
            Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
            ISharedPrefUtils sharedPrefUtils, String phone) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
    }

    @Override
    public void run() {
        // With no connection, the token is never read and no request is sent.
        if (mDeviceUtils.hasInternetConnection()) {
            String token = mSharedPrefUtils.getLoginStatusToken();
            BaseAuthenResponse response = mAPIService.sendOTPBuyPackage(token);
            if (response != null) {
                switch (response.getCode()) {
                    case 200:
                        notifySuccess();
                        break;
                    // An expired token gets the server's own text, unlike 304, whose text is fixed
                    // on the client.
                    case 301:
                    case 302:
                        notifyTokenTimeout(response.getMsg());
                        break;
                    case 304:
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    // 404, 999 and any unlisted code all share the default path to onFailMessage.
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

    /**
     * Success carries no payload: the callback only learns that the request was accepted.
     */
    private void notifySuccess() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getOTPSuccess();
            }
        });
    }

    /**
     * Each notify method follows the same pattern: its final parameter is captured by the
     * Runnable, and the callback runs when mMainThread executes it.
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
     * Receives both server messages and the fallback text for a null reply.
     */
    private void notifyError(final String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFailMessage(msg);
            }
        });
    }

    /**
     * This fixed text is what the user sees when the connectivity check at the top of run() fails.
     */
    private void notifyNoInternet() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onNoInternetConnection("Không có kết nối mạng, vui lòng kiểm tra lại");
            }
        });
    }
}
