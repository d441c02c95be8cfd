/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the
 * loaded list of PostCategory objects.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.PostCategory;

import java.util.List;

public interface IGetPostCategoryInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getListPostCategorySuccess(List<PostCategory> postCategories);
    }
}
