/*
 * Fetches the payment package groups offered for one post and reports the outcome to a Callback.
 * run() checks connectivity, picks the saved login token or the literal "Anonymous", then calls
 * getListGroupPackage with that token and postId. The response code selects one notify method.
 * Each notify method posts a single IGetPackagePaymentInteractor.Callback call through the
 * inherited mMainThread, so every path through run() posts exactly one callback.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetPackagePaymentInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.GetListGroupPackageResponse;
import com.soldanor.doomovie.domain.model.response.GroupPackage;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.List;

public class GetGroupPackagePaymentInteractor extends AbstractInteractor implements IGetPackagePaymentInteractor {
    /**
     * The callback type is the nested Callback of IGetPackagePaymentInteractor, which this class
     * implements.
     */
    private IGetPackagePaymentInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private ISharedPrefUtils mSharedPrefUtils;
    private IDeviceUtils mDeviceUtils;
    /**
     * Post id whose packages are requested; it is set only in the constructor.
     */
    private String postId;

    public GetGroupPackagePaymentInteractor(Executor threadExecutor,
                                            MainThread mainThread,
                                            IGetPackagePaymentInteractor.Callback callback,
                                            IAPIService apiService,
                                            IDeviceUtils deviceUtils,
                                            ISharedPrefUtils sharedPrefUtils, String postId) {
        // The base class keeps the executor and the mMainThread poster that all notify methods
        // use.
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.postId = postId;
    }

    @Override
    public void run() {
        // Without a connection no request is made and only notifyNoInternet is posted.
        if (mDeviceUtils.hasInternetConnection()) {
            String token;
            // A logged-in user sends the saved token; otherwise the literal "Anonymous" is sent.
            // No device id is sent with this request.
            if (mSharedPrefUtils.getLoginStatus()) {
                token = mSharedPrefUtils.getLoginStatusToken();
            } else {
                token = "Anonymous";
            }

            // A missing response (the request failed on the way) is reported as an error.
            GetListGroupPackageResponse response = mAPIService.getListGroupPackage(token, postId);
            if (response == null) {
                notifyError("Có lỗi vui lòng thử lại sau");
                return;
            }
            // 200 delivers getPackageList(); 301 and 302 both reach onTokenTimeout with the server
            // message; 304 posts a fixed text instead of the server's. 999, 404 and any other code
            // go to onFailMessage with the server message. For example, code 999 with msg "e"
            // posts onFailMessage("e").
            switch (response.getCode()) {
                case 200:
                    // The success payload comes from getPackageList(), not getData() as in the
                    // other requests, and is passed on unchanged even if null or empty.
                    notifySuccess(response.getPackageList());
                    break;
                case 301:
                case 302:
                    notifyTokenTimeout(response.getMsg());
                    break;
                case 999:
                    notifyError(response.getMsg());
                    break;
                case 304:
                    notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                    break;
                case 404:
                default:
                    notifyError(response.getMsg());
                    break;
            }

        } else {
            notifyNoInternet();
        }
    }

    /**
     * The list is a final parameter so the posted Runnable can read it after run() returns.
     */
    private void notifySuccess(final List<GroupPackage> list) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getGroupPackageSuccess(list);
            }
        });
    }

    /**
     * Posts onSessionTimeout; run() routes 301 and 302 to notifyTokenTimeout instead.
     */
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
                // The text is fixed because no request was sent, so no server message is
                // available.
                mCallback.onNoInternetConnection("Không có kết nối mạng, vui lòng kiểm tra lại");
            }
        });
    }
}
