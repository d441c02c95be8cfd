/*
 * Uploads an image file from a local path as a multipart request and reports the returned URL or
 * an error to a Callback. run checks connectivity and rejects a null or empty path. It then wraps
 * the file in an OkHttp RequestBody and MultipartBody.Part and calls uploadImage with the
 * requested size. The response code selects one notify method, and each notify method posts its
 * callback call to mMainThread so the caller hears back once per run.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IUpdateImageInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.UploadImageResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateImageInteractor extends AbstractInteractor implements IUpdateImageInteractor {

    private Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;
    /**
     * Local file path. Only null and empty are rejected, so a path to a missing file still goes on
     * to build the request.
     */
    private String path;
    /**
     * Requested size forwarded to uploadImage without validation, so zero or negative values pass
     * through unchanged.
     */
    private int width;
    private int height;

    public UpdateImageInteractor(Executor threadExecutor, MainThread mainThread, Callback callback, IAPIService APIService, IDeviceUtils deviceUtils, ISharedPrefUtils sharedPrefUtils,
                                 String path, int width, int height) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = APIService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.path = path;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        if (mDeviceUtils.hasInternetConnection()) {
            if (path == null || path.isEmpty()) {
                notifyError("Ảnh không được để trống");
                return;
            }

            // File only wraps the path; nothing here checks that the file exists or can be read.
            File file = new File(path);
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("image/*"),
                            file
                    );
            // The form field is named "file", and the file's own name, without its directory,
            // becomes the part's filename.
            MultipartBody.Part img = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            // Note the argument order: height comes before width, the reverse of the constructor's
            // parameter order.
            UploadImageResponse response = mAPIService.uploadImage(img, height, width);

            if (response != null)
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
                        notifyError(response.getMsg());
                        break;

                    default:
                        notifyError(response.getMsg());
                        break;
                }
            else
                notifyError("Xảy ra lỗi, vui lòng thử lại");
        } else notifyNoInternet();
    }

    private void notifySuccess(final String url) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onUpdateImageSuccess(url);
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
