/*
 * Attaches an image link to a post by calling createImageCollections on a background executor,
 * then posts one callback for the outcome to the main thread. run checks connectivity, picks the
 * token to send from the stored login state, makes the call, and maps the response code to a
 * callback. No path changes stored preferences.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ICreateImageCollectionsPostInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

public class CreateImageCollectionsPostInteractor extends AbstractInteractor implements ICreateImageCollectionsPostInteractor {

    private ICreateImageCollectionsPostInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private ISharedPrefUtils mSharedPrefUtils;
    private IDeviceUtils mDeviceUtils;
    /**
     * Both are sent unchanged as the second and third arguments of createImageCollections.
     */
    private String postID, imageLink;

    public CreateImageCollectionsPostInteractor(Executor threadExecutor, MainThread mainThread,
                                                Callback callback, IAPIService mAPIService, IDeviceUtils mDeviceUtils, ISharedPrefUtils mISharedPrefUtils,
                                                String postID, String imageLink) {
        super(threadExecutor, mainThread);
        this.mCallback = callback;
        this.mAPIService = mAPIService;
        this.mDeviceUtils = mDeviceUtils;
        this.mSharedPrefUtils = mISharedPrefUtils;
        this.imageLink = imageLink;
        this.postID = postID;
    }

    @Override
    public void run() {
        if (!mDeviceUtils.hasInternetConnection()) {
            notifyNoInternet();
            return;
        }
        // A logged-out user sends the fixed string "Anonymous" in place of a token, so the call is
        // still made. The stored token is read only when getLoginStatus() is true.
        String accessToken = mSharedPrefUtils.getLoginStatus() ? mSharedPrefUtils.getLoginStatusToken() : "Anonymous";

        final BaseAuthenResponse response = mAPIService.createImageCollections(
                accessToken,
                postID,
                imageLink);

        // A null response from createImageCollections is reported as an error. Otherwise its
        // code alone selects which callback is posted.
        if (response == null) {
            notifyError("Có lỗi vui lòng thử lại sau");
            return;
        }
        switch (response.getCode()) {
            case 200:
                //success
                notifySuccess();
                break;
            // Codes 301 and 302 both post onTokenTimeout with the server's message and leave the
            // stored login status as it is.
            case 301:
                //"Token timeout "
                notifyTokenTimeout(response.getMsg());
                break;
            case 302:
                notifyTokenTimeout(response.getMsg());
                break;
            // Code 304 posts a fixed text rather than the server's message.
            case 304:
                notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                break;
            case 404:
                notifyError(response.getMsg());
                break;
            // Unlisted codes fall into the 999 body, so, for example, code 500 posts the server's
            // message as a failure.
            default:
            case 999:
                //"Co loi, lay thong bao ve client"
                notifyError(response.getMsg());
                break;
        }
    }

    /**
     * Success carries no data, so the caller never receives the response body.
     */
    private void notifySuccess() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onCreateSuccess();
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


    /**
     * Reached for a null response, 404, 999 and unknown codes. The message is fixed for the null
     * case and comes from the server otherwise.
     */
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
