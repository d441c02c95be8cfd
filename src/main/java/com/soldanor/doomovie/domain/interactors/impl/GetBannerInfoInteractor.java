/*
 * Fetches the list of banners and hands it to the callback. run runs only when the device reports
 * a connection. It sends the device id with the literal token "Anonymous" whatever the login
 * state, so the stored preferences are not read. It then maps the response code to one notify
 * helper, each of which posts the callback to mMainThread.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetBannerInfoInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.GetBannerResponse;
import com.soldanor.doomovie.domain.model.response.banner.Banner;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.List;

public class GetBannerInfoInteractor extends AbstractInteractor implements IGetBannerInfoInteractor {

    private IGetBannerInfoInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * Only stores its arguments; the request happens in run.
     */
    public GetBannerInfoInteractor(Executor threadExecutor, MainThread mainThread,
                                   IGetBannerInfoInteractor.Callback callback, IAPIService APIService,
                                   IDeviceUtils deviceUtils, ISharedPrefUtils sharedPrefUtils) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = APIService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
    }

    @Override
    public void run() {
        // Check if this device has an available Internet connection
        if (mDeviceUtils.hasInternetConnection()) {
            // Fixed token: a logged-in user gets the same request as an anonymous one, apart from
            // the device id.
            String token = "Anonymous";
            String deviceId = mDeviceUtils.getDeviceId();
            GetBannerResponse getBannerResponse = mAPIService.getBannerInfo(deviceId, token);
            if (getBannerResponse != null) {
                // 200 delivers the banner list. 304 and 301/302 go to their own callbacks, and
                // 404, 999 and any other code go to onFailMessage with the server's msg.
                int code = getBannerResponse.getCode();
                if (code == 200) {
                    notifySuccess(getBannerResponse.getData());
                } else if (code == 404) {
                    notifyError(getBannerResponse.getMsg());
                } else if (code == 304) {
                    // The server's msg is replaced by a fixed text for 304.
                    notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                } else if (code == 999) {
                    notifyError(getBannerResponse.getMsg());
                } else if (code == 301 || code == 302) {
                    // Since the request never carried a user token, this branch depends only on
                    // what the server returns for "Anonymous".
                    notifyTokenTimeout(getBannerResponse.getMsg());
                } else {
                    notifyError(getBannerResponse.getMsg());
                }
            } else {
                // A null response has no msg to show, so a fixed fail text is used.
                notifyError("Có lỗi vui lòng thử lại sau");
            }
        } else {
            notifyNoInternet();
        }
    }

    /**
     * The list goes to getBannerInfo as getData returned it, with no empty or null check.
     */
    private void notifySuccess(final List<Banner> banners) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getBannerInfo(banners);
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

    /**
     * Fixed message, posted when hasInternetConnection is false, before any request is attempted.
     */
    private void notifyNoInternet() {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onNoInternetConnection("Không có kết nối mạng, vui lòng kiểm tra lại");
            }
        });
    }

}
