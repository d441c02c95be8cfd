/*
 * Buys a content item for a given cycle_day count and reports the outcome through
 * IBuyContentInteractor.Callback. run() checks connectivity, picks the stored token, or the
 * literal Anonymous when logged out, and makes one blocking buyContent call. The response code
 * selects exactly one callback, each posted as a Runnable on mMainThread. No response code changes
 * the stored login status in this class.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IBuyContentInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

public class BuyContentInteractor extends AbstractInteractor implements IBuyContentInteractor {
    private IBuyContentInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * These identify what is bought; both go to buyContent unchanged, with no validation here.
     */
    private String contentID;
    private int cycle_day;

    public BuyContentInteractor(Executor threadExecutor, MainThread mainThread, IBuyContentInteractor.Callback callback, IAPIService apiService, IDeviceUtils deviceUtils, ISharedPrefUtils sharedPrefUtils, String contentID, int cycle_day) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.contentID = contentID;
        this.cycle_day = cycle_day;
    }

    /**
     * Runs one blocking purchase request, then posts exactly one callback, whichever branch is
     * taken.
     */
    @Override
    public void run() {
        if (mDeviceUtils.hasInternetConnection()) {
            // A logged-out user still sends a request, using the literal token Anonymous instead
            // of the stored one.
            String token = mSharedPrefUtils.getLoginStatus() ? mSharedPrefUtils.getLoginStatusToken() : "Anonymous";

            BaseAuthenResponse baseAuthen = mAPIService.buyContent(token, contentID, cycle_day);
            // A null response ends run early with a fixed generic message, so the switch below
            // always has a response to read.
            if (baseAuthen == null) {
                notifyError("Có lỗi vui lòng thử lại sau");
                return;
            }
            // Only code 200 reports success, with no data; 404, 999 and every unlisted code pass
            // the server's msg to onFailMessage.
            switch (baseAuthen.getCode()) {
                case 200:
                    notifySuccess();
                    break;
                case 404:
                    notifyError(baseAuthen.getMsg());
                    break;
                // 301 and 302 share one branch that only notifies onTokenTimeout; stored login
                // status is left unchanged here.
                case 302:
                case 301:
                    notifyTokenTimeout(baseAuthen.getMsg());
                    break;
                // 304 reports a fixed local message instead of the server's msg.
                case 304:
                    notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                    break;
                case 999:
                    notifyError(baseAuthen.getMsg());
                    break;
                default:
                    notifyError(baseAuthen.getMsg());
                    break;
            }
        } else {
            notifyNoInternet();
        }
    }

    /**
     * Each notify helper posts one callback method as a Runnable on mMainThread; string parameters
     * are final so the anonymous class can capture them.
     */
    private void notifySuccess() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onBuySuccess();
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
