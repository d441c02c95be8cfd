/*
 * Updates the signed-in user's profile. run checks connectivity, sends the avatar, birthday,
 * display name, email and sex with the stored login token through IAPIService.updateProfile, and
 * maps the response to exactly one callback. Each outcome goes through a notify helper that posts
 * a Runnable to mMainThread, so the Callback methods run on the main thread rather than where run
 * executes. Codes 301 and 302 also clear the stored login status before reporting; that is the
 * only state this class writes. Profile values are fixed at construction, so each instance
 * describes one update.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IUpdateProfileInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.request.UpdateProfileRequest;
import com.soldanor.doomovie.domain.model.response.GetProfileRespone;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateProfileInteractor extends AbstractInteractor implements IUpdateProfileInteractor {
    /**
     * Receiver of every outcome; it is only called inside Runnables posted to mMainThread.
     */
    private IUpdateProfileInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;
    private String avatar;
    private long birthday;
    private String displayName;
    private String email;
    private int sex;


    public UpdateProfileInteractor(Executor threadExecutor, MainThread mainThread,
                                   IUpdateProfileInteractor.Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
                                   ISharedPrefUtils sharedPrefUtils, String avatar, long birthday, String displayName,
                                   String email, int sex) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.avatar = avatar;
        this.birthday = birthday;
        this.displayName = displayName;
        this.email = email;
        this.sex = sex;
    }

    @Override
    public void run() {
        // Without a connection no request is built, and only the no-internet callback fires.
        if (mDeviceUtils.hasInternetConnection()) {
            // The stored login token is passed as the session id on each call.
            String sessionId = mSharedPrefUtils.getLoginStatusToken();
            Pattern p = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
            Matcher m = p.matcher(email);

            UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest(avatar, birthday, displayName, email, sex);

            // This is a direct call on the current thread; a null result is reported as a generic
            // failure in the else branch below.
            GetProfileRespone response = mAPIService.updateProfile(sessionId, updateProfileRequest);
            if (response != null) {

                // Codes not listed, such as 500, fall to default and report the server's msg as an
                // error, the same as 404 and 999.
                switch (response.getCode()) {
                    case 200:
                        notifySuccess();
                        break;

                    case 304:
                        // 304 reports a fixed message instead of response.getMsg().
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;

                    case 301:
                        // Login status is cleared before posting, so by the time onTokenTimeout
                        // runs on the main thread the stored flag already reads false.
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyTokenTimeout(response.getMsg());
                        break;

                    // 302 is handled the same way as 301.
                    case 302:
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyTokenTimeout(response.getMsg());
                        break;

                    case 404:
                        notifyError(response.getMsg());
                        break;

                    case 999:
                        notifyError(response.getMsg());
                        break;

                    default:
                        notifyError(response.getMsg());
                        break;
                }

            } else {
                notifyError("Có lỗi vui lòng thử lại sau");
            }
        } else {
            notifyNoInternet();
        }
    }

    /**
     * Posting rather than calling directly keeps the callback on the main thread, whichever thread
     * run is on.
     */
    private void notifySuccess() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.updateProfileSuccess();
            }
        });
    }

    private void notifySessionTimeout(String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onSessionTimeout(message);
            }
        });
    }

    private void notifyTokenTimeout(String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onTokenTimeout(message);
            }
        });
    }

    private void notifyLoginOtherDevice(String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onLoginOtherDevice(message);
            }
        });
    }

    private void notifyError(String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFailMessage(message);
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
