/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the
 * liked videos as a list of PostDetail.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;

import java.util.List;

public interface IGetLikedVideoInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getLikedVideoSuccess(List<PostDetail> posts);
    }
}
