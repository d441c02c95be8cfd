/*
 * Fetches a page of suggested posts for the logged-in user on a worker thread and reports the
 * outcome to a callback on the main thread. run() checks connectivity, reads the stored login
 * token and calls suggestForYou with the fixed limit and start. It then maps the response code to
 * one of the notify helpers. Each helper wraps its callback calls in a Runnable posted through
 * mMainThread, so the callback never runs on the worker. Codes 301 and 302 also clear the stored
 * login status before notifying.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.HistoryResponse;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;
import com.soldanor.doomovie.presentation.presenter.ISuggestForYouInteractor;

import java.util.List;

public class SuggestForYouInteractor extends AbstractInteractor implements ISuggestForYouInteractor {
    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;
    /**
     * Together with start, this is passed unchanged to suggestForYou and never modified, so a
     * given instance always requests the same page.
     */
    private int limit;
    private int start;

    public SuggestForYouInteractor(Executor threadExecutor, MainThread mainThread,
                                Callback callback,  IAPIService APIService, IDeviceUtils deviceUtils, ISharedPrefUtils sharedPrefUtils, int limit, int start) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = APIService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.limit = limit;
        this.start = start;
    }

    @Override
    public void run() {
        // Without a connection no token is read and no request is made; only
        // onNoInternetConnection is posted.
        if (mDeviceUtils.hasInternetConnection()){
            String token = mSharedPrefUtils.getLoginStatusToken();
            HistoryResponse response = mAPIService.suggestForYou(token, limit, start);
            // A null response gets a fixed message through notifyError, so the caller still
            // receives getSuggestForYouFail plus a message.
            if (response != null){
                // Only 200 counts as success; 999, 404 and every unlisted code take the same
                // notifyError path with the server's message.
                switch (response.getCode()){
                    case 200:
                        notifySuccess(response.getData());
                        break;
                    case 999:
                        notifyError(response.getMsg());
                        break;
                    // Both redirect-style codes mark the user logged out in shared preferences
                    // before notifying, so later reads of the login status see false; the callback
                    // only receives getSuggestForYouFail, not the message.
                    case 301:
                    case 302:
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyTokenTimeout(response.getMsg());
                        break;
                    case 404:
                        notifyError(response.getMsg());
                        break;
                    // The server message is ignored here and a fixed text is passed to
                    // onLoginOtherDevice after the failure callback.
                    case 304:
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    default:
                        notifyError(response.getMsg());
                }

            } else {
                notifyError("Có lỗi vui lòng thử lại sau");
            }
        } else {
            notifyNoInternet();
        }
    }

    /**
     * The list is final so the anonymous Runnable can capture it; it is handed to the callback as
     * returned by the response.
     */
    private void notifySuccess(final List<Post> list) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getSuggestForYouSuccess(list);
            }
        });
    }

    private void notifySessionTimeout(String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getSuggestForYouFail();
            }
        });
    }

    private void notifyTokenTimeout(String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getSuggestForYouFail();
            }
        });
    }

    private void notifyLoginOtherDevice(final String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getSuggestForYouFail();
                mCallback.onLoginOtherDevice(msg);
            }
        });
    }

    /**
     * Order matters for the callback: getSuggestForYouFail runs first, then onFailMessage with the
     * text.
     */
    private void notifyError(final String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getSuggestForYouFail();
                mCallback.onFailMessage(msg);
            }
        });
    }

    /**
     * Unlike the other failure helpers, this one does not call getSuggestForYouFail, only
     * onNoInternetConnection with a fixed message.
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
