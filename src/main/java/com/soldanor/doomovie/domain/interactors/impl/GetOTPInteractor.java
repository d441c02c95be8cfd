/*
 * On a pool thread it checks connectivity and, without reading any token, asks the server to send
 * an OTP to phoneNumber for the purpose given by otpService. The reply code selects one of four
 * callbacks: getOTPSuccess for 200, onTokenTimeout for 301/302, onLoginOtherDevice for 304, and
 * onFailMessage for anything else. A missing reply and a lost connection each produce their own
 * fixed message. Each callback is posted through mMainThread so it runs on the main thread, and
 * each run ends in exactly one of them.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetOTPInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

/**
 * Asks the server to send an OTP to a phone number; otpService tells it what the code is for
 * (login or sign-up). No session token is sent.
 */
public class GetOTPInteractor extends AbstractInteractor implements IGetOTPInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * Sent as given; run() does not check its format.
     */
    private String phoneNumber;
    private int otpService;

    public GetOTPInteractor(Executor threadExecutor, MainThread mainThread,
                            Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
                            ISharedPrefUtils sharedPrefUtils, String phoneNumber, int otpService) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.phoneNumber = phoneNumber;
        this.otpService = otpService;
    }

    @Override
    public void run() {
        if (mDeviceUtils.hasInternetConnection()) {
            // The call's result is used directly, so it completes before the switch runs; this is
            // why run() belongs on the executor's background thread.
            BaseAuthenResponse response = mAPIService.sendOTP(phoneNumber, otpService);
            if (response != null) {
                switch (response.getCode()) {
                    case 200:
                        notifySuccess();
                        break;
                    // Handled as in the token-based interactors, with the server's message passed
                    // through.
                    case 301:
                    case 302:
                        notifyTokenTimeout(response.getMsg());
                        break;
                    case 304:
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    // For example, a code of 500 lands here too and shows the server's msg.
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
     * No data comes back; the callback is told only that the send was accepted.
     */
    private void notifySuccess() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getOTPSuccess();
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
     * Gets the server's message or, for a null reply, the fixed fallback text.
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
     * Sends fixed text, since no request was made.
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
