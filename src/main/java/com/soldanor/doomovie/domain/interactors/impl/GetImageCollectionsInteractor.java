/*
 * Fetches a page of image collections for a single post and reports the result through Callback on
 * mMainThread. Unlike the history and review requests, getImageCollectionsById receives no device
 * id, only the token, limit, start and postID. run() checks connectivity, then the response code
 * selects the callback. 301, 302 and 304 clear the saved login status before notifying, and other
 * failures report the server message.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetImageCollectionsInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.postdetail.ImageCollection;
import com.soldanor.doomovie.domain.model.response.postdetail.ImageCollectionsResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

public class GetImageCollectionsInteractor extends AbstractInteractor implements IGetImageCollectionsInteractor {

    /**
     * Page size and offset, forwarded in that order to the API without validation.
     */
    private int limit, start;
    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;
    /**
     * Post whose image collections are requested; it is passed to the API as given.
     */
    private String postID;

    public GetImageCollectionsInteractor(Executor threadExecutor, MainThread mainThread, Callback mCallback, IAPIService mAPIService, IDeviceUtils mDeviceUtils, ISharedPrefUtils mSharedPrefUtils, int limit, int start, String postID) {
        super(threadExecutor, mainThread);
        this.mCallback = mCallback;
        this.mAPIService = mAPIService;
        this.mDeviceUtils = mDeviceUtils;
        this.mSharedPrefUtils = mSharedPrefUtils;
        this.limit = limit;
        this.start = start;
        this.postID = postID;
    }

    @Override
    public void run() {
        // Offline, no request is made and only onNoInternetConnection fires.
        if (mDeviceUtils.hasInternetConnection()) {
            String token = mSharedPrefUtils.getLoginStatusToken();
            // Blocking call with the order token, limit, start, postID; the device id is not sent
            // here.
            ImageCollectionsResponse reviewResponse = mAPIService.getImageCollectionsById(token, limit, start, postID);
            if (reviewResponse != null) {
                switch (reviewResponse.getCode()) {
                    case 200:
                        // Success data comes from getImageCollection() rather than a getData()
                        // accessor.
                        notifySuccess(reviewResponse.getImageCollection());
                        break;
                    case 301:
                    case 302:
                        // Expired token: the saved login flag is cleared first, then
                        // onTokenTimeout gets the server message.
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyTokenTimeout(reviewResponse.getMsg());
                        break;
                    case 304:
                        // Session taken by another device: the user is logged out locally and a
                        // fixed message is sent instead of the server's.
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    case 401:
                        // an empty list is delivered, then the message as an error
                        notifySuccess(new ArrayList<ImageCollection>());
                    // 401 enters here as well after posting its empty list, so the server message
                    // still reaches onFailMessage.
                    case 404:
                    case 999:
                        notifyError(reviewResponse.getMsg());
                        break;
                    // Unlisted codes are handled the same way as 404 and 999.
                    default:
                        notifyError(reviewResponse.getMsg());
                        break;
                }

            } else {
                // A null response has no message of its own, so a fixed generic text is used.
                notifyError("Có lỗi vui lòng thử lại sau");
            }
        } else {
            notifyNoInternet();
        }
    }

    /**
     * Posts the collection list to getImageCollectionsSuccess through mMainThread; for 401 this
     * list is a fresh empty ArrayList.
     */
    private void notifySuccess(final List<ImageCollection> list) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getImageCollectionsSuccess(list);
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
     * Shared failure path for server messages and the fixed null-response text.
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
