/*
 * On a pool thread it checks connectivity, reads the stored session token and fetches the package
 * list with it. A 200 reply passes the reply's data list to getPackageSuccess. 301/302 and 304
 * report session problems without changing the stored login status. Other codes, and a null reply,
 * report an error message. Results reach the callback through Runnables posted via mMainThread,
 * one callback per run.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetPackagePaymentInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.GetListPackageResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.List;

/**
 * Loads the whole list of subscription packages and reports it through getPackageSuccess; the
 * package groups of one post come from GetGroupPackagePaymentInteractor instead.
 */
public class GetPackagePaymentInteractor extends AbstractInteractor implements IGetPackagePaymentInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    public GetPackagePaymentInteractor(Executor threadExecutor, MainThread mainThread,
            Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
            ISharedPrefUtils sharedPrefUtils) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
    }

    @Override
    public void run() {
        // Offline, run() ends after posting the no-connection message; nothing is fetched.
        if (mDeviceUtils.hasInternetConnection()) {
            // Read fresh on each run, so a token stored after the interactor was built is still
            // used.
            String token = mSharedPrefUtils.getLoginStatusToken();
            GetListPackageResponse response = mAPIService.getListPackage(token);
            if (response != null) {
                // Worked cases: code 302 with msg m goes to onTokenTimeout(m); code 404 with msg m
                // goes to onFailMessage(m).
                switch (response.getCode()) {
                    case 200:
                        notifySuccess(response.getData());
                        break;
                    case 301:
                    case 302:
                        notifyTokenTimeout(response.getMsg());
                        break;
                    // For this code, the fixed message replaces the server's text.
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
     * The fully qualified name avoids a clash with java.lang.Package, which every Java file
     * imports implicitly.
     */
    private void notifySuccess(final List<com.soldanor.doomovie.domain.model.response.Package> packages) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getPackageSuccess(packages);
            }
        });
    }

    /**
     * Posts the server's message for 301 and 302 alike.
     */
    private void notifyTokenTimeout(final String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onTokenTimeout(msg);
            }
        });
    }

    /**
     * Only called with the fixed text from the 304 branch.
     */
    private void notifyLoginOtherDevice(final String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onLoginOtherDevice(msg);
            }
        });
    }

    /**
     * Used for every code outside 200, 301, 302 and 304, and for a null reply.
     */
    private void notifyError(final String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFailMessage(msg);
            }
        });
    }

    /**
     * The text is fixed on the client.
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
