/*
 * Loads one page of a category's posts restricted by a post type on a worker thread, then posts
 * one outcome to the main thread. run checks the connection, reads the login token and device id,
 * and sends them with the category id, paging values and type to the API. A switch on the reply
 * code selects the matching private notify method. Each of those methods wraps one callback call
 * in a Runnable posted to mMainThread, so results reach the caller on the main thread.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetPostFilterByCategoryInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.post.GetListPostResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.List;

/**
 * Loads one page of the posts of a category, limited to one post type, and reports it on the main
 * thread.
 */
public class GetPostFilterByCategoryInteractor extends AbstractInteractor implements IGetPostFilterByCategoryInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * Stored and sent unchanged; a null id is not checked here.
     */
    private String categoryId;
    /**
     * The constructor takes start before limit, while the request takes limit before start.
     */
    private int start;
    private int limit;
    /**
     * Passed through as an int without any range check; its meaning is decided by the server.
     */
    private int typePost;

    public GetPostFilterByCategoryInteractor(Executor threadExecutor, MainThread mainThread,
            Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
            ISharedPrefUtils sharedPrefUtils, String categoryId, int start, int limit, int typePost) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.categoryId = categoryId;
        this.start = start;
        this.limit = limit;
        this.typePost = typePost;
    }

    @Override
    public void run() {
        // Offline runs stop here and report through onNoInternetConnection, without reading the
        // token or device id.
        if (mDeviceUtils.hasInternetConnection()) {
            String token = mSharedPrefUtils.getLoginStatusToken();
            String deviceId = mDeviceUtils.getDeviceId();
            // Arguments are reordered to limit, start, typePost. For example, a constructor call
            // with categoryId "c1", start 0, limit 20 and typePost 2 becomes the request
            // (deviceId, token, "c1", 20, 0, 2).
            GetListPostResponse response = mAPIService.getPostFilterByCategory(deviceId, token,
                    categoryId, limit, start, typePost);
            if (response != null) {
                // Code 200 delivers the list. 301 and 302 report a token timeout with the server's
                // message. 304 reports a login elsewhere with a fixed text. 404, 999 and any
                // unlisted code end in onFailMessage with the server's message.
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
     * The posts are PostDetail items; the list is passed to getPostFilterByCategorySuccess as
     * returned, even if empty or null.
     */
    private void notifySuccess(final List<PostDetail> posts) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getPostFilterByCategorySuccess(posts);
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
     * Used both for error codes from the server and for a missing reply, so the message may come
     * from either source.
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
