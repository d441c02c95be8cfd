/*
 * Interactor with no members of its own; its Callback adds one success hook that receives a single
 * loaded PostDetail.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;

public interface IGetPostInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getPostSuccess(PostDetail post);
    }
}
