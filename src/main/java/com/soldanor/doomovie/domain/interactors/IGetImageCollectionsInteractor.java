/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the list
 * of ImageCollection entries once the request succeeds.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.postdetail.ImageCollection;

import java.util.List;

public interface IGetImageCollectionsInteractor extends Interactor{
    interface Callback extends BasePresenterCallback{
        void getImageCollectionsSuccess(List<ImageCollection> listImage);
    }
}
