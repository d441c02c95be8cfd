/*
 * Runs a post search against the service and reports the outcome to a Callback by posting work to
 * mMainThread. run first checks connectivity and then rejects an empty key. It then calls
 * searchPost with the device id, the fixed user "Anonymous" and the paging values stored at
 * construction. Each path through run invokes exactly one notify method, and so one callback. Each
 * notify method captures its argument in a final parameter and wraps the callback call in a
 * Runnable, so the callback runs wherever mMainThread executes posted work, not inside run.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ISearchVideoInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.post.GetListPostResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.List;

public class SearchVideoInteractor extends AbstractInteractor implements ISearchVideoInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * Paging values handed unchanged to searchPost; nothing here checks their range, so zero or
     * negative values reach the service as given.
     */
    private int limit;
    private int start;
    /**
     * Must be non-null, because run calls isEmpty on it without a null check; an empty string
     * stops the search before any request is made.
     */
    private String key;

    public SearchVideoInteractor(Executor threadExecutor, MainThread mainThread, Callback callback, IAPIService APIService, IDeviceUtils deviceUtils, ISharedPrefUtils sharedPrefUtils, int limit, int start, String key) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = APIService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;

        this.limit = limit;
        this.start = start;
        this.key = key;
    }

    @Override
    public void run() {
        // Connectivity is checked before validation, so with no network even an empty key produces
        // the no-internet callback rather than the empty-key message.
        if (mDeviceUtils.hasInternetConnection()) {
            if (key.isEmpty()) {
                notifyError("Vui lòng nhập từ khóa tìm kiếm");
                return;
            }

            // Blocking call made inside run. The user argument is the literal "Anonymous" whatever
            // the login state, and a null result falls to the generic failure message below.
            GetListPostResponse response = mAPIService.searchPost(mDeviceUtils.getDeviceId(), "Anonymous",
                    limit, start, key);
            if (response != null)
                switch (response.getCode()) {
                    case 200:
                        notifySuccess(response.getData());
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
                        notifyError(response.getMsg());
                        break;

                    default:
                        notifyError(response.getMsg());
                        break;
                }
            else
                notifyError("Có lỗi vui lòng thử lại sau");
        } else notifyNoInternet();

    }

    /**
     * The list is delivered through mMainThread, so searchSuccess runs on the target of posted
     * work rather than on the thread that ran the request.
     */
    private void notifySuccess(final List<PostDetail> mList) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.searchSuccess(mList);
            }
        });
    }

    private void notifySessionTimeout(final String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onSessionTimeout(message);
            }
        });

    }

    private void notifyTokenTimeout(final String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onTokenTimeout(message);
            }
        });
    }

    private void notifyLoginOtherDevice(final String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onLoginOtherDevice(message);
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
