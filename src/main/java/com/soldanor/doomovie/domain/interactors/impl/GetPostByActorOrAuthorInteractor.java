/*
 * Runs one request on a worker thread for a page of posts tied to an actor or director id, and
 * turns the reply into one callback posted to the main thread. run checks connectivity, reads the
 * stored login token and calls the API with limit, start and id. A switch on the reply code then
 * picks one private notify method. Each notify method wraps a single callback call in a Runnable
 * handed to mMainThread, so the callback runs on the main thread and not on the thread that made
 * the request.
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

import java.util.List;

/**
 * Loads one page of the posts of an actor or director. The reply is a list of Post like the
 * history list, so it is delivered through IGetHistoryInteractor.Callback.getHistorySuccess.
 */
public class GetPostByActorOrAuthorInteractor extends AbstractInteractor {

    private IGetHistoryInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * Paging values and the id are stored as given and sent unchanged; nothing here checks their
     * range or whether id is null.
     */
    private int limit;
    private int start;
    private String id;

    public GetPostByActorOrAuthorInteractor(Executor threadExecutor, MainThread mainThread,
            IGetHistoryInteractor.Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
            ISharedPrefUtils sharedPrefUtils, int limit, int start, String id) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.limit = limit;
        this.start = start;
        this.id = id;
    }

    @Override
    public void run() {
        // Without a connection no token is read and no request is made, so the caller gets only
        // onNoInternetConnection.
        if (mDeviceUtils.hasInternetConnection()) {
            String token = mSharedPrefUtils.getLoginStatusToken();
            // Only the token and the three stored values go into this request; mDeviceUtils is
            // used here just for the connectivity check, and no device id is sent.
            HistoryResponse response = mAPIService.getPostByActorOrAuthor(token, limit, start, id);
            if (response != null) {
                // Codes 301 and 302 share the token-timeout path and pass on the server's message.
                // 304 replaces the server's message with a fixed text. Codes 404 and 999 and any
                // code not listed fall to default, so a reply with code 500 ends in onFailMessage
                // carrying getMsg().
                switch (response.getCode()) {
                    case 200:
                        // getData() is handed over directly, so an empty or null list reaches
                        // getHistorySuccess unchanged.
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
     * The list is captured by the Runnable and read only when the main thread runs it, after run
     * has already returned.
     */
    private void notifySuccess(final List<Post> posts) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getHistorySuccess(posts);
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
     * Takes no argument because its message is fixed; it is the one outcome produced without
     * contacting the server.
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
