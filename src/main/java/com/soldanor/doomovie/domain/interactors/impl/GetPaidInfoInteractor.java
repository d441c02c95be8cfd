/*
 * On a pool thread it checks connectivity, reads the stored session token and requests the
 * paid-package text for packageCode and type, taking the result from the reply's data string. Code
 * 200 hands that string to getPackagePaidInfoSuccess. 301/302 and 304 report session problems. Any
 * other code, or a null reply, reports an error. Every outcome is posted through mMainThread so
 * the callback runs on the main thread, once per run.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetPaidInfoInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.UploadImageResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

/**
 * Loads the description text of a package the user holds, by its package code, and reports it on
 * the main thread.
 */
public class GetPaidInfoInteractor extends AbstractInteractor implements IGetPaidInfoInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * Identifies the package; sent unchanged, together with type, to the API.
     */
    private String packageCode;
    private int type;

    public GetPaidInfoInteractor(Executor threadExecutor, MainThread mainThread,
                                 Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
                                 ISharedPrefUtils sharedPrefUtils, String packageCode, int type) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.packageCode = packageCode;
        this.type = type;
    }

    @Override
    public void run() {
        // Without a connection, no token is read and only the no-connection callback fires.
        if (mDeviceUtils.hasInternetConnection()) {
            String token = mSharedPrefUtils.getLoginStatusToken();
            // The text comes back as the reply's data string.
            UploadImageResponse response = mAPIService.getPackagePaidInfo(token, packageCode, type);
            if (response != null) {
                switch (response.getCode()) {
                    case 200:
                        // Example: a 200 reply whose data is some text s calls
                        // getPackagePaidInfoSuccess(s) on the main thread.
                        notifySuccess(response.getData());
                        break;
                    // The server's text is passed through; the stored login status stays
                    // unchanged.
                    case 301:
                    case 302:
                        notifyTokenTimeout(response.getMsg());
                        break;
                    case 304:
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    // These two codes and every unlisted code share one path to onFailMessage with
                    // the server's msg.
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
     * content is captured by the Runnable, so the callback may run after run() on the pool thread
     * has already returned.
     */
    private void notifySuccess(final String content) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getPackagePaidInfoSuccess(content);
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

    /**
     * Only reached from the 304 branch, with its fixed message.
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
     * Receives the server's message, or the fallback text when the reply is null.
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
     * The text is fixed, since nothing was sent to the server.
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
