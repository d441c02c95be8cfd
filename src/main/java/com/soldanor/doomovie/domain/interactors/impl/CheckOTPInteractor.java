/*
 * Confirms a login one-time code on a background executor and reports the outcome to the main
 * thread through a callback. run takes these steps in order: a connectivity check, a length check
 * on the code, a single confirmOtpLogin call, and a dispatch on the response code. Each path posts
 * exactly one callback. On code 200 the login status, avatar, display name, access token and user
 * id are written to shared preferences before success is posted, so the callback already sees the
 * stored session. Every other outcome leaves stored state untouched.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ICheckOTPInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.authenication.LoginResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

public class CheckOTPInteractor extends AbstractInteractor implements ICheckOTPInteractor {

    private ICheckOTPInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private ISharedPrefUtils mSharedPrefUtils;
    private IDeviceUtils mDeviceUtils;
    private String mobile;
    private String otp;
    /**
     * Passed unchanged as the last argument of confirmOtpLogin.
     */
    private int otpService;

    public CheckOTPInteractor(Executor threadExecutor, MainThread mainThread,
                              Callback callback, IAPIService mAPIService, IDeviceUtils mDeviceUtils, ISharedPrefUtils mISharedPrefUtils,
                              String mobile, String otp, int otpService) {
        super(threadExecutor, mainThread);
        this.mCallback = callback;
        this.mAPIService = mAPIService;
        this.mDeviceUtils = mDeviceUtils;
        this.mSharedPrefUtils = mISharedPrefUtils;
        this.mobile = mobile;
        this.otp = otp;
        this.otpService = otpService;
    }

    @Override
    public void run() {
        if (!mDeviceUtils.hasInternetConnection()) {
            notifyNoInternet();
            return;
        }

        // Only a minimum length is enforced, with no digit check. For example "12345" is rejected
        // here, while "1234567" or "abcdef" reaches the server.
        if (otp.length() < 6) {
            notifyError("Mã OTP gồm 6 số");
            return;
        }

        // The first argument is the fixed string "Anonymous". No stored token is read at this
        // step.
        LoginResponse response = mAPIService.confirmOtpLogin("Anonymous", mobile, otp, otpService);
        if (response == null) {
            notifyError("Có lỗi vui lòng thử lại sau.");
            return;
        }

        switch (response.getCode()) {
            case 200:
                //success - Dang nhap thanh cong
                mSharedPrefUtils.setLoginStatus(true);
                // A 200 response must carry getUserLogin(), since its avatar, display name, access
                // token and user id are read from it in turn.
                mSharedPrefUtils.setAvatar(response.getUserLogin().getAvatar());
                mSharedPrefUtils.setName(response.getUserLogin().getDisplayName());
                mSharedPrefUtils.setLoginStatusToken(response.getUserLogin().getAccessToken());
                mSharedPrefUtils.setUserId(response.getUserLogin().getUserId());
                // Success is posted only after every preference write, so the callback observes
                // the new session.
                notifySuccess(response);
                break;
            // Codes 301 and 302 both post onTokenTimeout with the server's message. The stored
            // login status is not cleared here.
            case 301:
                //"Token timeout "
                notifyTokenTimeout(response.getMsg());
                break;
            case 302:
                notifyTokenTimeout(response.getMsg());
                break;
            case 304:
                // Code 304 posts a fixed text and ignores the server's message.
                notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                break;
            case 404:
                notifyError(response.getMsg());
                break;
            // default shares the 999 body, so any unlisted code, such as 500, posts onFailMessage
            // with the server's message.
            default:
            case 999:
                //"Co loi, lay thong bao ve client"
                notifyError(response.getMsg());
                break;
        }
    }

    /**
     * Each notify helper wraps one callback method in a Runnable posted through mMainThread. The
     * callbacks therefore run on the main thread rather than on the executor thread that calls
     * run.
     */
    private void notifySuccess(final LoginResponse response) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.checkOTPSuccess(response);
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
