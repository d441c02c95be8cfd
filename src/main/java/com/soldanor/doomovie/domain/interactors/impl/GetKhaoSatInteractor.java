/*
 * Fetches a KhaoSatObject from the API and passes its link, time and status to Callback through
 * mMainThread. run() reads the login token from the SharePrefUtils singleton rather than the
 * injected mSharedPrefUtils, and calls getKhaoSat without a connectivity check. A null response is
 * reported as no internet. Otherwise the response code picks one callback, and no code changes the
 * saved login status.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetKhaoSatInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.KhaoSatObject;
import com.soldanor.doomovie.domain.model.response.KhaoSatResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

public class GetKhaoSatInteractor extends AbstractInteractor implements IGetKhaoSatInteractor {
    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    public GetKhaoSatInteractor(Executor threadExecutor, MainThread mainThread, Callback mCallback, IAPIService mAPIService, IDeviceUtils mDeviceUtils, ISharedPrefUtils mSharedPrefUtils) {
        super(threadExecutor, mainThread);
        this.mCallback = mCallback;
        this.mAPIService = mAPIService;
        this.mDeviceUtils = mDeviceUtils;
        this.mSharedPrefUtils = mSharedPrefUtils;
    }

    @Override
    public void run() {
        // The token is read from the static SharePrefUtils instance on the interactor's thread.
        String token = SharePrefUtils.instance().getLoginStatusToken();
        KhaoSatResponse khaoSatResponse = mAPIService.getKhaoSat(token);
        // Null is the only sign of a failed call here, and it is reported through
        // onNoInternetConnection rather than as a generic error; the return stops the switch from
        // running on null.
        if (khaoSatResponse == null) {
            notifyNoInternet();
            return;
        }
        switch (khaoSatResponse.getCode()) {
            case 200:
                notifySuccess(khaoSatResponse.getData());
                break;
            // 301 and 302 both go to onTokenTimeout with the server message, while the stored
            // login status stays as it is.
            case 301:
                notifyTokenTimeout(khaoSatResponse.getMsg());
                break;
            case 302:
                notifyTokenTimeout(khaoSatResponse.getMsg());
                break;
            // Another device holds the session, so a fixed message is sent instead of the
            // server's.
            case 304:
                notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                break;
            // 404, 999 and every unlisted code report the server message through onFailMessage.
            case 404:
                notifyError(khaoSatResponse.getMsg());
                break;
            case 999:
                notifyError(khaoSatResponse.getMsg());
                break;
            default:
                notifyError(khaoSatResponse.getMsg());
                break;
        }
    }

    /**
     * The KhaoSatObject is unpacked inside the posted Runnable, so getLink, getTime and getStatus
     * are read when mMainThread runs it, not during run().
     */
    private void notifySuccess(final KhaoSatObject response) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getKhaoSatSuccess(response.getLink(), response.getTime(), response.getStatus());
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

    /**
     * Reached only when getKhaoSat returns null, and it posts the fixed offline text.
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
