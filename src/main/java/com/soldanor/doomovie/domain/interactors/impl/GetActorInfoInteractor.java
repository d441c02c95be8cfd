/*
 * Loads an actor's profile by id and hands the Actor to the callback. run checks no connectivity.
 * It reads the token from the SharePrefUtils.instance() singleton, not from the injected
 * preferences, and calls getActorInfo directly. A null response is reported as no internet
 * connection. Any other response is mapped by code to one notify helper that posts the callback to
 * mMainThread.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetActorInfoInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.ActorInfoResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.Actor;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

public class GetActorInfoInteractor extends AbstractInteractor implements IGetActorInfoInteractor {

    private IGetActorInfoInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;
    /**
     * Actor id sent unchanged to getActorInfo.
     */
    private String id;

    public GetActorInfoInteractor(Executor threadExecutor, MainThread mainThread,
                                  IGetActorInfoInteractor.Callback callback, IAPIService APIService,
                                  IDeviceUtils deviceUtils, ISharedPrefUtils sharedPrefUtils, String id) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = APIService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.id = id;
    }

    @Override
    public void run() {
        // The token is read with no login check, so a logged-out user sends whatever value is
        // stored.
        String token = SharePrefUtils.instance().getLoginStatusToken();
        // The request is made even when the device is offline; that case shows up only as the null
        // check below.
        ActorInfoResponse actorInfoResponse = mAPIService.getActorInfo(token,id);
        // Any null result, whatever caused it, ends in onNoInternetConnection rather than
        // onFailMessage.
        if (actorInfoResponse == null) {
            notifyNoInternet();
            return;
        }

        int code = actorInfoResponse.getCode();
        // 200 passes getData to getProfileSuccess. 304 and 301/302 go to their own callbacks
        // without touching login status, and 404, 999 and any other code go to onFailMessage.
        if (code == 200) {
            notifySuccess(actorInfoResponse.getData());
        } else if (code == 404) {
            notifyError(actorInfoResponse.getMsg());
        } else if (code == 304) {
            // Fixed message; the server's msg is not used for 304.
            notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
        } else if (code == 999) {
            notifyError(actorInfoResponse.getMsg());
        } else if (code == 301 || code == 302) {
            notifyTokenTimeout(actorInfoResponse.getMsg());
        } else {
            notifyError(actorInfoResponse.getMsg());
        }

    }

    /**
     * The Actor is captured as final so the posted Runnable can use it after run has finished.
     */
    private void notifySuccess(final Actor response) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getProfileSuccess(response);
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
