/*
 * Interactor with no members of its own; its Callback adds one success hook that receives a single
 * loaded PlayList.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.playlist.PlayList;

public interface IGetDetailPlayListInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getDetailPlayListSuccess(PlayList playList);
    }
}
