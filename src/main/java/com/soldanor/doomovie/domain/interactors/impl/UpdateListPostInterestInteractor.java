/*
 * Sends the ids of a list of posts to the service as an interest update and reports the result to
 * a Callback. run returns early with the no-internet callback when offline and chooses the user
 * value from login state. It then collects each post's id into a ListPostInterestRequest and calls
 * updateListPostInterest with the device id. The response code selects one notify method, each of
 * which posts its callback call to mMainThread.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IUpdateListPostInterestInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.request.ListPostInterestRequest;
import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.post.UpdateInterestResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateListPostInterestInteractor extends AbstractInteractor implements IUpdateListPostInterestInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;
    /**
     * Replaced by the constructor argument, so it refers to the caller's own list. The list is
     * read when run executes, not at construction, so changes made to it before then are what gets
     * sent.
     */
    private ArrayList<Post> lsPost = new ArrayList<>();

    public UpdateListPostInterestInteractor(Executor threadExecutor, MainThread mainThread, Callback callback, IAPIService APIService, IDeviceUtils deviceUtils, ISharedPrefUtils sharedPrefUtils,
                                            ArrayList<Post> posts) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = APIService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        lsPost = posts;
    }

    @Override
    public void run() {

        // A missing connection ends the run here with a single no-internet callback, before login
        // state is read or any request is built.
        if (!mDeviceUtils.hasInternetConnection()) {
            notifyNoInternet();
            return;
        }

        String user;
        // Logged-in users are identified by the stored login token, others by the literal
        // "Anonymous".
        boolean isLogin = mSharedPrefUtils.getLoginStatus();
        if (isLogin)
            user = mSharedPrefUtils.getLoginStatusToken();
        else
            user = "Anonymous";

        // One id per post, in list order. Duplicates are kept, an empty list sends an empty id
        // list, and a null posts list throws here.
        List<String> ids = new ArrayList<>();
        for (Post post: lsPost)
            ids.add(post.getId());

        ListPostInterestRequest request = new ListPostInterestRequest(ids);
        // The fixed value 2 is passed between the user and the request.
        BaseResponse response = mAPIService.updateListPostInterest(mDeviceUtils.getDeviceId(), user,
                2, request);

        if (response == null) {
            notifyError("Có lỗi vui lòng thử lại sau.");
            return;
        }

        // 200 goes to success, 301 and 302 to token timeout with the server message, and 304 to
        // the fixed other-device message. 404, 999 and any other code send the server message to
        // onFailMessage.
        switch (response.getCode()) {
            case 200:
                notifySuccess(response);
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
    }

    /**
     * Receives the response typed as BaseResponse and narrows it only inside the posted Runnable.
     */
    private void notifySuccess(final BaseResponse response) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // A 200 response must be an UpdateInterestResponse at runtime; otherwise this cast
                // throws ClassCastException inside the posted Runnable instead of inside run.
                mCallback.updateInterestResponse((UpdateInterestResponse) response);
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
