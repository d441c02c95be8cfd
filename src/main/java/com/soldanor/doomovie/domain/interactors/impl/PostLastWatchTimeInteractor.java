/*
 * Reports a watch position for one item to the server, with no callback and no handling of the
 * result. run() sends only when a connection exists; offline, the call is skipped silently rather
 * than retried or queued. The return value of postLastWatchTime is discarded, so the caller never
 * learns whether the position was saved.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IPostLastWatchTimeInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

public class PostLastWatchTimeInteractor extends AbstractInteractor implements IPostLastWatchTimeInteractor {
    private IAPIService mAPIService;
    private ISharedPrefUtils mSharedPrefUtils;
    private IDeviceUtils mDeviceUtils;
    private String id;
    private int position;
    private boolean isWatched;

    public PostLastWatchTimeInteractor(Executor executor, MainThread mainThread,
                                       IAPIService mAPIService, IDeviceUtils mDeviceUtils,
                                       ISharedPrefUtils mSharedPrefUtils, String id
            , boolean isWatched, int position) {
        super(executor, mainThread);
        this.mAPIService = mAPIService;
        this.mDeviceUtils = mDeviceUtils;
        this.mSharedPrefUtils = mSharedPrefUtils;
        this.id = id;
        this.isWatched = isWatched;
        this.position = position;
    }

    @Override
    public void run() {
        if (mDeviceUtils.hasInternetConnection()) {
            // Whatever getLoginStatusToken returns is passed as the token, whether or not a user
            // is logged in; unlike package registration there is no fallback value.
            String tokenAnonymous = mSharedPrefUtils.getLoginStatusToken();
            String deviceId = mDeviceUtils.getDeviceId();
            mAPIService.postLastWatchTime(deviceId, tokenAnonymous, id, isWatched, position);
        }
    }
}
