/*
 * Fetches a page of the user's history posts from the API and reports the outcome through
 * Callback, with every report posted via mMainThread. The constructor captures the paging window
 * and the watched flag. run() checks connectivity, reads the saved login token, calls getHistory
 * with the device id, and maps the response code to one callback (two for code 401). Codes 301,
 * 302 and 304 also clear the saved login status before notifying, so the user counts as logged out
 * from then on.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetHistoryInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.HistoryResponse;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

public class GetHistoryInteractor extends AbstractInteractor implements IGetHistoryInteractor {

    /**
     * Paging window passed to getHistory as limit and then start; neither value is checked here,
     * so zero or negative counts reach the API as given.
     */
    private int limit, start;
    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;
    /**
     * Forwarded to getHistory unchanged; it is the last argument of the request.
     */
    private boolean isWatched;

    public GetHistoryInteractor(Executor threadExecutor, MainThread mainThread, Callback mCallback, IAPIService mAPIService, IDeviceUtils mDeviceUtils, ISharedPrefUtils mSharedPrefUtils, int limit, int start, boolean isWatched) {
        super(threadExecutor, mainThread);
        this.mCallback = mCallback;
        this.mAPIService = mAPIService;
        this.mDeviceUtils = mDeviceUtils;
        this.mSharedPrefUtils = mSharedPrefUtils;
        this.limit = limit;
        this.start = start;
        this.isWatched = isWatched;
    }

    @Override
    public void run() {
        // Without a connection no request is made and only onNoInternetConnection fires.
        if (mDeviceUtils.hasInternetConnection()) {
            String token = mSharedPrefUtils.getLoginStatusToken();
            // Blocking call on the interactor's thread with argument order device id, token,
            // limit, start, isWatched; a null result is turned into a generic failure below.
            HistoryResponse responseJson = mAPIService.getHistory(mDeviceUtils.getDeviceId(), token, limit, start, isWatched);
            if (responseJson != null) {
                switch (responseJson.getCode()) {
                    case 200:
                        notifySuccess(responseJson.getData());
                        break;
                    case 301:
                    case 302:
                        // The login flag is cleared before the callback is posted, so whatever the
                        // callback does next already sees the logged-out state.
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyTokenTimeout(responseJson.getMsg());
                        break;
                    case 401:
                        // an empty list is delivered, then the message as an error
                        notifySuccess(new ArrayList<Post>());
                    case 404:
                    case 999:
                        notifyError(responseJson.getMsg());
                        break;
                    // 304 also logs the user out locally, but it ignores the server message and
                    // sends a fixed text to onLoginOtherDevice.
                    case 304:
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    // Any code not listed, for example 500, reaches onFailMessage with the
                    // server's message.
                    default:
                        notifyError(responseJson.getMsg());
                        break;
                }
            } else {
                // A null response gets a fixed generic error text, since there is no server
                // message to show.
                notifyError("Có lỗi vui lòng thử lại sau");
            }
        } else {
            notifyNoInternet();
        }
    }

    /**
     * Every notify helper wraps its callback in a Runnable posted through mMainThread, so Callback
     * methods do not run inside run() itself; the list is captured as final for that deferred
     * call.
     */
    private void notifySuccess(final List<Post> list) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getHistorySuccess(list);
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
