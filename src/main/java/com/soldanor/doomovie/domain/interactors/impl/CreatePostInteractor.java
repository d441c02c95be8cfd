/*
 * Submits a new user post, built from the constructor's fields, through createReviewUser on a
 * background executor and posts one outcome callback to the main thread. run checks connectivity
 * first, then validates the title and description. It then builds a CreatePostRequest, sends it
 * with the device id and the stored access token, and maps the response code. Codes 301 and 302
 * clear the stored login status before onTokenTimeout is posted.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ICreatePostInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.request.createpost.CreatePostRequest;
import com.soldanor.doomovie.domain.model.response.CreatePostResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.util.List;

public class CreatePostInteractor extends AbstractInteractor implements ICreatePostInteractor {

    private ICreatePostInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private ISharedPrefUtils mSharedPrefUtils;
    private IDeviceUtils mDeviceUtils;
    private String description;
    /**
     * This is a boxed Integer filled from the int constructor argument, so it is never null.
     */
    private Integer duration;
    private String thumb, thumb2, title, postId, fileName;
    private List<String> files;

    public CreatePostInteractor(Executor threadExecutor, MainThread mainThread,
                                Callback callback, IAPIService mAPIService, IDeviceUtils mDeviceUtils, ISharedPrefUtils mISharedPrefUtils,
                                String description, int duration, String thumb, String thumb2, String title, List<String> files, String postId, String fileName) {
        super(threadExecutor, mainThread);
        this.mCallback = callback;
        this.mAPIService = mAPIService;
        this.mDeviceUtils = mDeviceUtils;
        this.mSharedPrefUtils = mISharedPrefUtils;
        this.description = description;
        this.duration = duration;
        this.thumb = thumb;
        this.thumb2 = thumb2;
        this.title = title;
        this.files = files;
        this.postId = postId;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // Connectivity is checked before any validation. With no network, the no-connection
        // message is shown even when the title is empty.
        if (mDeviceUtils.hasInternetConnection()) {
            // An empty title and an empty description yield the same fixed message. isEmpty counts
            // whitespace, so a title of " " passes this check.
            if (title.isEmpty() || description.isEmpty()) {
                notifyError("Tiêu đề không được để trống!");
                return;
            }
            // A title of exactly 100 characters passes and one of 101 is rejected. length() counts
            // UTF-16 units, so a character outside the Basic Multilingual Plane counts as two.
            if (title.length() > 100) {
                notifyError("Tiêu đề video giới hạn 100 kí tự");
                return;
            }

            // The argument order follows the CreatePostRequest constructor (description, files,
            // duration, thumb, thumb2, title, postId, fileName), which differs from this class's
            // constructor order.
            CreatePostRequest mCreatePostRequest = new CreatePostRequest(description, files, duration, thumb,
                    thumb2, title, postId, fileName);
            // The token is read without checking login status, unlike the image-collection call,
            // which falls back to "Anonymous".
            String accessToken = mSharedPrefUtils.getLoginStatusToken();

            final CreatePostResponse createPostResponse = mAPIService.createReviewUser(mDeviceUtils.getDeviceId(), accessToken, mCreatePostRequest);
            if (createPostResponse != null) {
                switch (createPostResponse.getCode()) {
                    case 200:
                        //success
                        notifySuccess();
                        break;
                    // Codes 301 and 302 share one block. The stored login status is set to false
                    // first and then onTokenTimeout is posted, so the app is already signed out
                    // when the callback runs.
                    case 301:
                    case 302:
                        //"Token timeout "
                    {
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyTokenTimeout(createPostResponse.getMsg());
                    }
                    break;
                    case 304:
                        // Code 304 posts a fixed text instead of the server's message.
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;

                    case 404:
                        notifyError(createPostResponse.getMsg());
                        break;
                    // Unlisted codes fall through to the 999 body and post the server's message to
                    // onFailMessage.
                    default:
                    case 999:
                        //"Co loi, lay thong bao ve client"
                        notifyError(createPostResponse.getMsg());
                        break;
                }
            } else {
                // A null response gets its own fixed failure message, separate from the
                // no-connection callback.
                notifyError("Có lỗi xảy ra, vui lòng thử lại sau");
            }
        } else {
            notifyNoInternet();
        }
    }

    private void notifySuccess() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.createPostSuccess();
            }
        });
    }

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
                mCallback.onNoInternetConnection("Không có kết nối mạng, vui lòng kiểm tra lại");
            }
        });
    }

}
