/*
 * Registers an account from a mobile number, OTP and password and reports the outcome to a
 * callback. run() checks connectivity, reads the stored token and device id, calls signUp, and
 * maps the response code to one callback method, which is posted to mMainThread. Unlike social
 * login, a successful sign-up stores nothing locally; it only fires onRegisterSuccess.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IRegisterInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

public class RegisterInteractor extends AbstractInteractor implements IRegisterInteractor {
    private Callback mCallback;
    private IAPIService mAPIService;
    private ISharedPrefUtils mSharedPrefUtils;
    private IDeviceUtils mDeviceUtils;
    private String mobile, otp, password;
    private int otpService;
    public RegisterInteractor(Executor threadExecutor, MainThread mainThread, Callback mCallback, IAPIService mAPIService, IDeviceUtils mDeviceUtils, ISharedPrefUtils mSharedPrefUtils, String mobile, String otp, String password, int otpService) {
        super(threadExecutor, mainThread);
        this.mCallback=mCallback;
        this.mAPIService=mAPIService;
        this.mDeviceUtils=mDeviceUtils;
        this.mSharedPrefUtils=mSharedPrefUtils;
        this.mobile=mobile;
        this.otp=otp;
        this.password=password;
        this.otpService=otpService;
    }

    @Override
    public void run() {
        if(mDeviceUtils.hasInternetConnection()) {
            // The stored login token is sent as it is, whether or not a user is logged in.
            String tokenAnonymous = mSharedPrefUtils.getLoginStatusToken();
            String deviceId = mDeviceUtils.getDeviceId();
            // receiver is a constant string parsed on every run, so signUp always receives 0 for
            // that argument.
            String receiver = "0";
            BaseAuthenResponse response = mAPIService.signUp(deviceId, tokenAnonymous, mobile, otp,password,Integer.parseInt(receiver),otpService);
            // A null response returns early with a fixed message, so the switch never reads a code
            // from it.
            if(response==null){
                notifyError("Có lỗi vui lòng thử lại sau.");
                return;
            }
            {
                switch (response.getCode()) {
                    case 200:
                        notifySuccess();
                        break;
                    // 301 and 302 both go to onTokenTimeout with the server's message, while 304
                    // sends a fixed text instead.
                    case 301:
                    case 302:
                        notifyTokenTimeout(response.getMsg());
                        break;
                    case 304:
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    // 404, 999 and every unlisted code reach onFailMessage with the server's
                    // message.
                    case 404:
                    case 999:
                        notifyError(response.getMsg());
                        break;
                    // The default block has no break, but it is the last case, so nothing falls
                    // through.
                    default: {
                        notifyError(response.getMsg());
                    }
                }
            }
        }else{
            notifyNoInternet();
        }
    }

    /**
     * The helpers make listener calls inside runnables handed to mMainThread, not inline in run().
     */
    private void notifySuccess(){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onRegisterSuccess();
            }
        });
    }

    private void notifySessionTimeout(final String mess){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {

                mCallback.onSessionTimeout(mess);
            }
        });
    }

    private void notifyTokenTimeout(final String mess){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {

                mCallback.onTokenTimeout(mess);
            }
        });
    }

    private void notifyLoginOtherDevice(final String mess){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {

                mCallback.onLoginOtherDevice(mess);
            }
        });
    }

    private void notifyError(final String mess){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {

                mCallback.onFailMessage(mess);
            }
        });
    }

    private void notifyNoInternet(){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {

                mCallback.onNoInternetConnection("Không có kết nối mạng, vui lòng kiểm tra lại");
            }
        });
    }
}
