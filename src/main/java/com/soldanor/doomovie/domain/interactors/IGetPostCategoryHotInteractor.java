/*
 * Interactor whose Callback pairs a success hook carrying the PostCategory list with a failure
 * hook that takes no arguments.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.PostCategory;

import java.util.List;

public interface IGetPostCategoryHotInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getPostCategoryHotSuccess(List<PostCategory> postCategories);
        /**
         * Unlike the success hook, this one passes no data, so the caller learns only that the
         * request failed.
         */
        void getPostCategoryHotFail();
    }
}
