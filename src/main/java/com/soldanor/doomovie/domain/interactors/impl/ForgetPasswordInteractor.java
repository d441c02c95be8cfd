/*
 * Asks the server to start a password reset for a phone number. run first checks connectivity,
 * then validates the number locally with a regex and stops with a fail message if it doesn't
 * match, so no request is sent. A valid number is converted with CommonUtil.convertPhone before
 * being sent. The response code is then mapped to one notify helper that posts the callback to
 * mMainThread. Success carries no data.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IForgetPasswordInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;
import com.soldanor.doomovie.util.common.CommonUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPasswordInteractor extends AbstractInteractor implements IForgetPasswordInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * Phone number as entered. run validates it before use, and it must not be null because
     * Pattern.matcher dereferences it.
     */
    private String mobile;

    public ForgetPasswordInteractor(Executor threadExecutor, MainThread mainThread, Callback callback, IAPIService APIService, IDeviceUtils deviceUtils, ISharedPrefUtils mSharedPrefUtils, String mobile) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = APIService;
        mDeviceUtils = deviceUtils;
        this.mSharedPrefUtils = mSharedPrefUtils;
        this.mobile = mobile;
    }

    @Override
    public void run() {
        BaseAuthenResponse mForgetPassword = null;
        // Check if this device has an available Internet connection
        if (mDeviceUtils.hasInternetConnection()) {
            // One or more of the prefixes 09, 03 or 08, then eight digits, then a word boundary.
            // With find the match may start anywhere in the text. For example, 0912345678 passes
            // (09, then 12345678, then end of text), while 09123456789 fails because a ninth digit
            // follows with no boundary.
            Pattern patternMobile = Pattern.compile("(09|03|08)+([0-9]{8})\\b");
            Matcher matcherMobile = patternMobile.matcher(mobile);
            if (!matcherMobile.find()) {
                notifyError("Số điện thoại không đúng định dạng");
                // Returning here skips the API call entirely; the user gets only the format
                // message.
                return;
            }
            // The converted form is sent, not the raw input. The regex above saw only the raw
            // input.
            String newMobile = CommonUtil.convertPhone(mobile);
            mForgetPassword = mAPIService.forgetPassword(newMobile);
            if (mForgetPassword != null) {
                // 200 reports success. 304 and 301/302 go to their own callbacks, and 404, 999 and
                // any other code go to onFailMessage with the server's msg.
                int code = mForgetPassword.getCode();
                if (code == 200) {
                    notifySuccess();
                } else if (code == 404) {
                    notifyError(mForgetPassword.getMsg());
                } else if (code == 304) {
                    notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                } else if (code == 999) {
                    notifyError(mForgetPassword.getMsg());
                } else if (code == 301 || code == 302) {
                    notifyTokenTimeout(mForgetPassword.getMsg());
                } else {
                    notifyError(mForgetPassword.getMsg());
                }
            } else {
                // A null response gets a fixed fail message because there is no server msg to
                // show.
                notifyError("Có lỗi. Vui lòng thử lại sai");
            }

        } else {
            notifyNoInternet();
        }
    }

    /**
     * The success callback takes no arguments, so nothing from the response reaches the caller.
     */
    private void notifySuccess() {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.forgetPasswordSuccess();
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

    private void notifyNoInternet() {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onNoInternetConnection("Không có kết nối mạng, vui lòng kiểm tra lại");
            }
        });
    }

}
