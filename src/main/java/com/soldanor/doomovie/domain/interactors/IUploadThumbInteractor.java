/*
 * Declares the thumbnail upload interactor; on success its callback receives a ThumbInfo,
 * alongside the shared failure and session callbacks.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.upload.ThumbInfo;

public interface IUploadThumbInteractor extends Interactor {

    interface Callback extends BasePresenterCallback {
        void getThumbInfoSuccess(ThumbInfo thumbInfo);
    }
}
