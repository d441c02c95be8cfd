/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the
 * loaded list of Category objects.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.Category;

import java.util.List;

public interface IGetCategoryInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getListCategorySuccess(List<Category> categories);
    }
}
