/*
 * Sends a package registration request built from an action, package code, package type and OTP,
 * and reports the server's answer to a callback. run() checks connectivity, picks a token based on
 * the stored login status, sends a RegisterPackageRequest through IAPIService, and maps the
 * response code to a callback posted to mMainThread. A 200 response passes the whole
 * BaseAuthenResponse to getPackageSuccess, so the listener reads any details from that object.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IRegisterPackageInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.request.RegisterPackageRequest;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

public class RegisterPackageInteractor extends AbstractInteractor implements IRegisterPackageInteractor {
    private Callback mCallback;
    private IAPIService mAPIService;
    private ISharedPrefUtils mSharedPrefUtils;
    private IDeviceUtils mDeviceUtils;
    /**
     * Request values held as given and copied unchanged into the request; in the constructor,
     * action comes first, ahead of the declaration order used here.
     */
    private String package_code, package_type, otp, action;

    public RegisterPackageInteractor(Executor threadExecutor, MainThread mainThread, Callback mCallback, IAPIService mAPIService, IDeviceUtils mDeviceUtils, ISharedPrefUtils mSharedPrefUtils, String action, String package_code, String package_type, String otp) {
        super(threadExecutor, mainThread);
        this.mCallback = mCallback;
        this.mAPIService = mAPIService;
        this.mDeviceUtils = mDeviceUtils;
        this.mSharedPrefUtils = mSharedPrefUtils;
        this.action = action;
        this.package_code = package_code;
        this.package_type = package_type;
        this.otp = otp;
    }

    @Override
    public void run() {
        if (mDeviceUtils.hasInternetConnection()) {
            String tokenAnonymous;
            // A logged-in user sends the stored token; otherwise the literal "Anonymous" is sent.
            // For example, getLoginStatus() false gives "Anonymous" without reading the token,
            // even if one is still stored.
            tokenAnonymous = mSharedPrefUtils.getLoginStatus() ? mSharedPrefUtils.getLoginStatusToken() : "Anonymous";
            // No device id is read here, unlike the other interactors; the request carries only
            // the four constructor values.
            RegisterPackageRequest registerRequest = new RegisterPackageRequest(action, package_code, package_type, otp);
            BaseAuthenResponse baseAuthenResponse = mAPIService.registerPackage(tokenAnonymous, registerRequest);
            // A null response means there is no usable reply; the early return keeps the switch
            // from reading it.
            if (baseAuthenResponse == null) {
                notifyError("Có lỗi vui lòng thử lại sau");
                return;
            }
            switch (baseAuthenResponse.getCode()) {
                case 200:
                    // The response object itself is passed on and captured as final by the
                    // runnable in notifySuccess.
                    notifySuccess(baseAuthenResponse);
                    break;
                // 301 and 302 both lead to onTokenTimeout with the server's message.
                case 301:
                case 302:
                    notifyTokenTimeout(baseAuthenResponse.getMsg());
                    break;
                // 304 replaces the server's message with a fixed text for onLoginOtherDevice.
                case 304:
                    notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                    break;
                // 404, 999 and every unlisted code reach onFailMessage with the server's message.
                case 404:
                case 999:
                    notifyError(baseAuthenResponse.getMsg());
                    break;
                default: {
                    notifyError(baseAuthenResponse.getMsg());
                }
            }

        } else {
            notifyNoInternet();
        }

    }

    /**
     * Posts the success callback with the same response object that the switch examined.
     */
    private void notifySuccess(final BaseAuthenResponse baseAuthenResponse) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getPackageSuccess(baseAuthenResponse);
            }
        });
    }

    private void notifySessionTimeout(final String mess) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onSessionTimeout(mess);
            }
        });
    }

    private void notifyTokenTimeout(final String mess) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onTokenTimeout(mess);
            }
        });
    }

    private void notifyLoginOtherDevice(final String mess) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onLoginOtherDevice(mess);
            }
        });
    }

    private void notifyError(final String mess) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {

                mCallback.onFailMessage(mess);
            }
        });
    }

    /**
     * The no-internet text is fixed here and is not taken from any response.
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
