/*
 * Sends a Firebase messaging token to the service together with the stored login token. run acts
 * only when the device reports a connection. It has no callback, so neither the response nor the
 * offline case is reported.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ISubmitFirebaseTokenInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

public class SubmitFirebaseTokenInteractor extends AbstractInteractor implements ISubmitFirebaseTokenInteractor {

    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;
    private String tokenF;

    public SubmitFirebaseTokenInteractor(Executor threadExecutor, MainThread mainThread,
                                         IAPIService APIService, IDeviceUtils deviceUtils,
                                         ISharedPrefUtils sharedPrefUtils, String tokenF) {
        super(threadExecutor, mainThread);
        mAPIService = APIService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;
        this.tokenF = tokenF;
    }

    @Override
    public void run() {
        if (mDeviceUtils.hasInternetConnection()) {

            // Read without checking getLoginStatus, unlike the interactors that fall back to
            // "Anonymous", so whatever value the preferences hold is sent as the user.
            String user = mSharedPrefUtils.getLoginStatusToken();
            mAPIService.submitTokenFirebase(user, tokenF);
        }
    }
}
