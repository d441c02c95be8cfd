/*
 * Declares the interactor for updating a list of post interests; on success its callback receives
 * an UpdateInterestResponse, alongside the shared failure and session callbacks.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.post.UpdateInterestResponse;

public interface IUpdateListPostInterestInteractor extends Interactor {

    interface Callback extends BasePresenterCallback {
        void updateInterestResponse(UpdateInterestResponse newPostResponse);
    }
}
