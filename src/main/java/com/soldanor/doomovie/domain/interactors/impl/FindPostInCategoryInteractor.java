/*
 * Fetches one page of posts for a category, narrowed by a filter string, and hands the list to the
 * callback. run runs only if the device reports a connection. It sends the stored token when the
 * user is logged in and the literal "Anonymous" otherwise, together with the device id. It then
 * maps the response code to one notify helper, each of which posts the callback to mMainThread.
 * Unlike the dislike flow, no response code here changes the stored login status.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IFindPostInCategoryInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.post.GetListPostResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.List;

public class FindPostInCategoryInteractor extends AbstractInteractor implements IFindPostInCategoryInteractor {

    private IFindPostInCategoryInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * Category id and filter are forwarded as given; neither is checked here.
     */
    private String idCategory;
    private String categoryFilter;
    /**
     * limit and start go to findPostInCategory in that order, the same order as the constructor's
     * parameters. The constructor assigns them in a different order, which has no effect, but
     * swapping the arguments at a call site would request a different page.
     */
    private int limit;
    private int start;

    public FindPostInCategoryInteractor(Executor threadExecutor, MainThread mainThread,
                                        IFindPostInCategoryInteractor.Callback callback, IAPIService APIService,
                                        IDeviceUtils deviceUtils, ISharedPrefUtils sharedPrefUtils, String idCategory, String categoryFilter, int limit, int start) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = APIService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.idCategory = idCategory;
        this.start = start;
        this.limit = limit;
        this.categoryFilter = categoryFilter;
    }

    @Override
    public void run() {
        // Check if this device has an available Internet connection
        if (mDeviceUtils.hasInternetConnection()) {
            // The default means the request always carries a token value, so an anonymous request
            // differs from a logged-in one only in this string.
            String token = "Anonymous";
            if (mSharedPrefUtils.getLoginStatus()) {
                token = mSharedPrefUtils.getLoginStatusToken();
            }
            // The device id is sent on every request, logged in or not.
            String deviceId = mDeviceUtils.getDeviceId();
            GetListPostResponse getListPostResponse = mAPIService.findPostInCategory(deviceId, token,
                    idCategory, categoryFilter, limit, start);

            // A null response ends in onFailMessage with a fixed message.
            if (getListPostResponse != null) {
                int code = getListPostResponse.getCode();
                // 200 delivers the list. 304 and 301/302 go to their own callbacks, and 404, 999
                // and any other code go to onFailMessage with the server's msg.
                if (code == 200) {
                    notifySuccess(getListPostResponse.getData());
                } else if (code == 404) {
                    notifyError(getListPostResponse.getMsg());
                } else if (code == 304) {
                    // The server's msg is dropped for 304 in favour of a fixed text.
                    notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                } else if (code == 999) {
                    notifyError(getListPostResponse.getMsg());
                } else if (code == 301 || code == 302) {
                    // Login status is left as it is; reacting to the timeout is up to the
                    // callback.
                    notifyTokenTimeout(getListPostResponse.getMsg());
                } else {
                    notifyError(getListPostResponse.getMsg());
                }
            } else {
                notifyError("Có lỗi vui lòng thử lại sau");
            }
        } else {
            notifyNoInternet();
        }
    }

    /**
     * The list is passed on exactly as getData returned it, with no empty or null check.
     */
    private void notifySuccess(final List<PostDetail> posts) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getPostSuccess(posts);
            }
        });
    }

    private void notifySessionTimeout(final String message) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onSessionTimeout(message);
            }
        });
    }

    private void notifyTokenTimeout(final String message) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onTokenTimeout(message);
            }
        });
    }

    private void notifyLoginOtherDevice(final String message) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onLoginOtherDevice(message);
            }
        });
    }

    private void notifyError(final String message) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFailMessage(message);
            }
        });
    }

    private void notifyNoInternet() {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onNoInternetConnection("Không có kết nối mạng, vui lòng kiểm tra lại");
            }
        });
    }

}
