/*
 * Declares the video search interactor; on success its callback receives the results as a list of
 * PostDetail, besides the shared failure callbacks.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;

import java.util.List;

public interface ISearchVideoInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void searchSuccess(List<PostDetail> keys);
    }
}
