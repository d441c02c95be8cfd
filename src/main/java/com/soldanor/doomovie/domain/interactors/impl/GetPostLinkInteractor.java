/*
 * Fetches the playable link of one post or episode by id on a worker thread and reports it on the
 * main thread. run checks connectivity, reads the stored login token and calls getPostLink with it
 * and the id. The reply code selects a private notify method, and each one posts a Runnable to
 * mMainThread that makes a single callback call. No device id is read or sent.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetPostLinkInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.postdetail.GetPostLinkResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.PostLink;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

/**
 * Loads the playable link of a post or episode by id and reports it on the main thread.
 */
public class GetPostLinkInteractor extends AbstractInteractor implements IGetPostLinkInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * Sent unchanged; a null or empty id is not checked here.
     */
    private String postId;

    public GetPostLinkInteractor(Executor threadExecutor, MainThread mainThread,
                                 Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
                                 ISharedPrefUtils sharedPrefUtils, String postId) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.postId = postId;
    }

    @Override
    public void run() {
        // When offline, no token is read and the only result is onNoInternetConnection.
        if (mDeviceUtils.hasInternetConnection()) {
            String token = mSharedPrefUtils.getLoginStatusToken();
            // A null return is treated below as a failed request and gets a generic message.
            GetPostLinkResponse response = mAPIService.getPostLink(token, postId);
            if (response != null) {
                // Timeout codes 301 and 302 forward the server's message; 304 uses a fixed text;
                // 404, 999 and all unlisted codes fall to default and forward the server's message
                // as a failure.
                switch (response.getCode()) {
                    case 200:
                        // The link is read with getPostLink() instead of getData() and goes to the
                        // callback as returned, even if null.
                        notifySuccess(response.getPostLink());
                        break;
                    case 301:
                    case 302:
                        notifyTokenTimeout(response.getMsg());
                        break;
                    case 304:
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    case 404:
                    case 999:
                    default:
                        notifyError(response.getMsg());
                        break;
                }
            } else {
                // No reply at all (the request failed on the way), so there is no server message.
                notifyError("Có lỗi vui lòng thử lại sau");
            }
        } else {
            notifyNoInternet();
        }
    }

    /**
     * The link object is captured by the Runnable and read only on the main thread.
     */
    private void notifySuccess(final PostLink postLink) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getPostLinkSuccess(postLink);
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
     * Its text is fixed because no reply exists to take a message from.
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
