/*
 * Logs a user in with a social account and reports the outcome to a callback. run() first checks
 * connectivity, then builds a LoginSocialRequest from the constructor values and the device id,
 * sends it through IAPIService, and branches on the response code. A 200 response writes the
 * returned user's details into ISharedPrefUtils before success is reported; other codes lead to
 * the token-timeout, other-device or failure callbacks. Each outcome reaches mCallback only
 * through a Runnable posted to mMainThread, not by a direct call from run().
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ILoginSocialInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.request.LoginSocialRequest;
import com.soldanor.doomovie.domain.model.response.authenication.LoginResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

public class LoginSocialInteractor extends AbstractInteractor implements ILoginSocialInteractor {
    private ILoginSocialInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private ISharedPrefUtils mSharedPrefUtils;
    private IDeviceUtils mDeviceUtils;
    /**
     * Profile values captured at construction for a single login attempt; avatar, displayName and
     * socialId go into the request exactly as given.
     */
    private String avatar, displayName, socialId, tokenFb;
    private int accType;

    public LoginSocialInteractor(Executor threadExecutor, MainThread mainThread, ILoginSocialInteractor.Callback mCallback, IAPIService mAPIService, IDeviceUtils mDeviceUtils, ISharedPrefUtils mSharedPrefUtils, String avatar, String displayName, String socialId, int accType, String tokenFb) {
        super(threadExecutor, mainThread);
        this.mCallback=mCallback;
        this.mAPIService=mAPIService;
        this.mDeviceUtils=mDeviceUtils;
        this.mSharedPrefUtils=mSharedPrefUtils;
        this.avatar=avatar;
        this.displayName=displayName;
        this.socialId=socialId;
        this.accType=accType;
        this.tokenFb=tokenFb;
    }

    @Override
    public void run() {
        // Without a connection no request is built, and only the no-internet callback fires, with
        // its fixed message.
        if(mDeviceUtils.hasInternetConnection()) {
            String deviceId = mDeviceUtils.getDeviceId();
            // The device id is read on each run rather than stored at construction, and travels in
            // the request beside the social fields.
            LoginSocialRequest mLoginSocialRequest = new LoginSocialRequest(accType, avatar, deviceId, displayName, 1, socialId);
            // loginSocial is called synchronously on whatever thread executes run(); a null result
            // gets a fixed generic failure message instead of being read for a code.
            LoginResponse response = mAPIService.loginSocial(mLoginSocialRequest);
            if(response==null)
                notifyError("Có lỗi vui lòng thử lại sau");
            else
            switch (response.getCode()) {
                // Preferences are written before notifySuccess posts, so by the time
                // loginSocialSuccess runs, the stored login status, avatar, name, token and user
                // id are already in place.
                case 200:
                    mSharedPrefUtils.setLoginStatus(true);
                    mSharedPrefUtils.setAvatar(response.getUserLogin().getAvatar());
                    mSharedPrefUtils.setName(response.getUserLogin().getDisplayName());
                    mSharedPrefUtils.setLoginStatusToken(response.getUserLogin().getAccessToken());
                    mSharedPrefUtils.setUserId(response.getUserLogin().getUserId());
                    notifySuccess();
                    break;
                // Both 301 and 302 go to onTokenTimeout, carrying the server's message.
                case 301:
                case 302:
                    notifyTokenTimeout(response.getMsg());
                    break;
                // 304 ignores the server's message and sends a fixed text to onLoginOtherDevice.
                case 304:
                    notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                    break;
                // 404, 999 and any unlisted code all end in onFailMessage with the server's
                // message, so these explicit cases behave the same as default.
                case 404:
                case 999:
                    notifyError(response.getMsg());

                    break;
                default: {
                    notifyError(response.getMsg());

                    break;
                }
            }
        }else{
            notifyNoInternet();
        }
    }

    /**
     * Each notify helper wraps one callback method in a Runnable for mMainThread, capturing its
     * message as final so the runnable can read it when it runs later.
     */
    private void notifySuccess(){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.loginSocialSuccess();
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
