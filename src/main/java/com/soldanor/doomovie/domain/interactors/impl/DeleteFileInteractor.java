/*
 * Asks the server to delete an uploaded file, identified by a file name and an id, through
 * deleteFileUpload, and posts the outcome to the main thread. run reads the access token from the
 * SharePrefUtils singleton and makes the call with no connectivity check first. A null response
 * goes to the no-connection callback. Otherwise the response code selects a token-timeout,
 * other-device or failure callback, and each of these helpers posts through mMainThread.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IDeleteFileInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.Actor;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

public class DeleteFileInteractor extends AbstractInteractor implements IDeleteFileInteractor {

    private IDeleteFileInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private ISharedPrefUtils mSharedPrefUtils;
    private IDeviceUtils mDeviceUtils;
    /**
     * Both are sent unchanged as the second and third arguments of deleteFileUpload.
     */
    private String fileName, id;

    public DeleteFileInteractor(Executor threadExecutor, MainThread mainThread,
                                Callback callback, IAPIService mAPIService, IDeviceUtils mDeviceUtils, ISharedPrefUtils mISharedPrefUtils,
                                String fileName, String id) {
        super(threadExecutor, mainThread);
        this.mCallback = callback;
        this.mAPIService = mAPIService;
        this.mDeviceUtils = mDeviceUtils;
        this.mSharedPrefUtils = mISharedPrefUtils;
        this.fileName = fileName;
        this.id = id;
    }

    @Override
    public void run() {
        // The token comes from SharePrefUtils.instance() whatever the stored login status, and the
        // call follows with no connectivity check.
        String accessToken = SharePrefUtils.instance().getLoginStatusToken();

        final BaseAuthenResponse response = mAPIService.deleteFileUpload(
                accessToken,
                fileName,
                id);

        // A missing response is reported as no connection. Otherwise its code selects the callback.
        if (response == null) {
            notifyNoInternet();
            return;
        }
        switch (response.getCode()) {
            case 200:
                //success
                break;
            // Codes 301 and 302 post onTokenTimeout with the server's message, and the stored
            // login state is not changed.
            case 301:
                //"Token timeout "
                notifyTokenTimeout(response.getMsg());
                break;
            case 302:
                notifyTokenTimeout(response.getMsg());
                break;
            // Code 304 posts a fixed message in place of the server's message.
            case 304:
                notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                break;
            case 404:
                notifyError(response.getMsg());
                break;
            // Any code not listed, such as 500, runs the 999 body and posts the server's message
            // to onFailMessage.
            default:
            case 999:
                //"Co loi, lay thong bao ve client"
                notifyError(response.getMsg());
                break;
        }
    }


    private void notifySuccess(final Actor actor) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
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

    /**
     * Each helper posts its callback through mMainThread, so callbacks run on the main thread
     * rather than on the executor thread that runs run.
     */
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
