/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the
 * playlist's posts as a list of PostDetail.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;

import java.util.List;

public interface IGetPostPlayListInteractor extends Interactor {
    interface Callback extends BasePresenterCallback{
        void getPostPlayListSuccess(List<PostDetail> posts);
    }
}
