/*
 * Fetches a ranking list and turns the reply into a single callback on mCallback, handed over
 * through mMainThread. The constructor only stores the services and the period. run() does the
 * work in a fixed order: it checks connectivity, reads the login token, calls getRanksByType and
 * waits for its reply, then switches on the reply's code. Each branch calls one private notify
 * method, which wraps the matching callback in a Runnable and posts it, so each run() ends in
 * exactly one post.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetRankInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.HistoryResponse;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.List;

/**
 * Loads the ranking of one period (type 1 day, 2 week, 3 month) and reports it on the main
 * thread, together with the reply's msg, which names the ranked period and is shown as the
 * rank screen's date line.
 */
public class GetRankInteractor extends AbstractInteractor implements IGetRankInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * Sent to getRanksByType exactly as given; nothing here checks it, so a value outside the
     * three known periods still goes to the server.
     */
    private int type;

    public GetRankInteractor(Executor threadExecutor, MainThread mainThread,
                             Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
                             ISharedPrefUtils sharedPrefUtils, int type) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.type = type;
    }

    @Override
    public void run() {
        // With no connection, no request is made and the only callback is onNoInternetConnection.
        if (mDeviceUtils.hasInternetConnection()) {
            // The token is read when run() executes, not when the object is built, so a login that
            // changes in between is the one used.
            String token = mSharedPrefUtils.getLoginStatusToken();
            HistoryResponse response = mAPIService.getRanksByType(token, type);
            if (response != null) {
                // Example: code 302 reaches onTokenTimeout with the server's msg, while code 500
                // matches no case, falls to default and reaches onFailMessage with its msg.
                switch (response.getCode()) {
                    case 200:
                        // On success msg goes on as the title argument, next to the list; an empty
                        // list is not treated as an error.
                        notifySuccess(response.getData(), response.getMsg());
                        break;
                    case 301:
                    case 302:
                        notifyTokenTimeout(response.getMsg());
                        break;
                    case 304:
                        // For code 304 the reply's msg is ignored and a fixed message is sent
                        // instead.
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

    private void notifySuccess(final List<Post> posts, final String title) {
        // posts and title are final so that the anonymous Runnable can capture them;
        // getRanksSuccess runs when mMainThread runs the posted task, not inside run().
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getRanksSuccess(posts, title);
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
