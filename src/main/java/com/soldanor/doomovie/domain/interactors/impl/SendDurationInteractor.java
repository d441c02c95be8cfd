/*
 * Sends how long a post was watched to the service as a fire-and-forget request. run does nothing
 * unless the device reports a connection. It then picks the user value from shared preferences and
 * calls sendDurationToPost. There is no callback, so the call's result goes unreported, and a
 * missing connection is skipped silently.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ISendDurationInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.request.PostViewRequest;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

public class SendDurationInteractor extends AbstractInteractor implements ISendDurationInteractor {

    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;
    private String postId;
    private long duration;

    public SendDurationInteractor(Executor threadExecutor,
                                  MainThread mainThread,
                                  IAPIService APIService, IDeviceUtils deviceUtils,
                                  ISharedPrefUtils sharedPrefUtils,
                                  String postId, long duration) {
        super(threadExecutor, mainThread);
        mAPIService = APIService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.postId = postId;
        this.duration = duration;
    }

    @Override
    public void run() {

        if (mDeviceUtils.hasInternetConnection()) {
            String user;
            // A logged-in user is identified by the stored login token; otherwise the literal
            // "Anonymous" is sent.
            boolean isLogin = mSharedPrefUtils.getLoginStatus();
            if (isLogin)
                user = mSharedPrefUtils.getLoginStatusToken();
            else
                user = "Anonymous";
            // duration is passed as given, with the fixed value 3 as the second constructor
            // argument.
            PostViewRequest request = new PostViewRequest(duration, 3);
            mAPIService.sendDurationToPost(user, postId ,request);
        }
    }

}
