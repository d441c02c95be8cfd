package com.soldanor.doomovie.domain.interactors.impl;

import android.util.Log;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IUploadThumbInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.upload.ThumbInfo;
import com.soldanor.doomovie.domain.model.response.upload.UploadThumbResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadThumbInteractor extends AbstractInteractor implements IUploadThumbInteractor {
    private IUploadThumbInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    /**
     * Local path of the image file; it is checked only for null or empty, not for whether the file
     * exists.
     */
    private String path;


    public UploadThumbInteractor(Executor threadExecutor, MainThread mainThread,
                                 IUploadThumbInteractor.Callback callback, IAPIService apiService, IDeviceUtils deviceUtils,
                                 ISharedPrefUtils sharedPrefUtils,String path) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.path = path;
    }

    @Override
    public void run() {
        if (mDeviceUtils.hasInternetConnection()) {
            // This check comes after the connectivity check, so an empty path with no connection
            // reports no-internet rather than this error.
            if(this.path == null || this.path.isEmpty()){
                notifyError("Ảnh không được để trống");
                return;
            }
            File file = new File(this.path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // The part's filename is the file's own name; for example, path /sdcard/a.jpg gives
            // a.jpg under the form field "file".
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // This is a direct call on the current thread; a null result is reported as a generic
            // error in the else branch below.
            UploadThumbResponse response = mAPIService.uploadThumbResponse(body);

            if (response != null) {
                // getData() is a ThumbInfo, so what the log shows depends on its toString.
                Log.d("Avatar Url", "URL:" +response.getData());

                switch (response.getCode()) {
                    case 200:
                        // On 200 the ThumbInfo from getData() goes straight to the callback.
                        notifySuccess(response.getData());
                        break;

                    case 304:
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;

                    // 301 and 302 both report a token timeout, but here the stored login status is
                    // left unchanged.
                    case 301:
                        notifyTokenTimeout(response.getMsg());
                        break;

                    case 302:
                        notifyTokenTimeout(response.getMsg());
                        break;

                    case 404:
                        notifyError(response.getMsg());
                        break;

                    case 999:
                        notifyError(response.getMsg());
                        break;

                    // Any other code, like 404 and 999, reports the server's msg as an error.
                    default:
                        notifyError(response.getMsg());
                        break;
                }

            } else {
                notifyError("Xảy ra lỗi, vui lòng thử lại");
            }
        } else {
            notifyNoInternet();
        }
    }

    /**
     * Posting keeps every Callback invocation on the main thread.
     */
    private void notifySuccess(ThumbInfo thumbInfo) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getThumbInfoSuccess(thumbInfo);
            }
        });
    }

    private void notifySessionTimeout(String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onSessionTimeout(message);
            }
        });
    }

    private void notifyTokenTimeout(String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onTokenTimeout(message);
            }
        });
    }

    private void notifyLoginOtherDevice(String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onLoginOtherDevice(message);
            }
        });
    }

    private void notifyError(String message) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFailMessage(message);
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
