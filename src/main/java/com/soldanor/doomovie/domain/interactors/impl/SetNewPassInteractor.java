/*
 * Validates a new password pair and submits it with a phone number to the service, reporting back
 * through a Callback posted on mMainThread. run checks connectivity first, then three input rules
 * in a fixed order. It then converts the mobile number with CommonUtil.convertPhone and calls
 * setNewPass. Each path ends in one callback. A validation failure returns early after
 * notifyError, and the response code picks the success, token-timeout, other-device or failure
 * callback.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ISetNewPassInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;
import com.soldanor.doomovie.util.common.CommonUtil;

public class SetNewPassInteractor extends AbstractInteractor implements ISetNewPassInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;
    private String mobile;
    /**
     * password and rePassword must be non-null, since run calls isEmpty and length on them without
     * a null check.
     */
    private String password;
    private String rePassword;

    public SetNewPassInteractor(Executor threadExecutor, MainThread mainThread, Callback callback, IAPIService APIService, IDeviceUtils deviceUtils, ISharedPrefUtils sharedPrefUtils,
                                String mobile, String password, String rePassword) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = APIService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.mobile = mobile;
        this.password = password;
        this.rePassword = rePassword;
    }

    @Override
    public void run() {
        if (mDeviceUtils.hasInternetConnection()) {
            // Emptiness is checked first, so an empty password reports the empty-field message
            // rather than the length one.
            if (password.isEmpty() || rePassword.isEmpty()) {
                notifyError("Bạn không được để trống bất kỳ trường nào");
                return;
            }

            // Only password's length is checked. rePassword must then equal it, so it ends up the
            // same length. Example: "12345" (5 characters) is rejected here and "123456" passes.
            if (password.length() < 6) {
                notifyError("Mật khẩu phải gồm 6 ký tự");
                return;
            }

            // Exact, case-sensitive comparison: "abcdef" against "abcdeF" fails here even though
            // both pass the length check.
            if (!password.equals(rePassword)) {
                notifyError("Mật khẩu nhập lại không đúng");
                return;
            }

            String phone = CommonUtil.convertPhone(mobile);
            // The password is sent as entered, and only the converted phone value identifies the
            // account; a null response produces a generic failure message.
            BaseAuthenResponse response = mAPIService.setNewPass(phone, password);
            if (response != null)
                switch (response.getCode()) {
                    case 200:
                        notifySuccess();
                        break;

                    case 301:
                    case 302:
                        notifyTokenTimeout(response.getMsg());
                        break;

                    case 304:
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;

                    case 404:
                    case 999:
                        notifyError(response.getMsg());
                        break;

                    default:
                        notifyError(response.getMsg());
                        break;
                }
            else
                notifyError("Có lỗi vui lòng thử lại sau.");

        } else notifyNoInternet();
    }

    /**
     * Success carries no data, so the callback only learns that the service answered with code
     * 200.
     */
    private void notifySuccess() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.setNewPassSuccess();
            }
        });
    }

    private void notifySessionTimeout(final String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onSessionTimeout(message);
            }
        });

    }

    private void notifyTokenTimeout(final String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onTokenTimeout(message);
            }
        });
    }

    private void notifyLoginOtherDevice(final String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onLoginOtherDevice(message);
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
