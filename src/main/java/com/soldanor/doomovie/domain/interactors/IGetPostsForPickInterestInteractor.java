/*
 * Interactor with no members of its own; its Callback adds one success hook that receives a whole
 * GetListPostForPickInterestResponse rather than a bare list of posts.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.post.GetListPostForPickInterestResponse;

public interface IGetPostsForPickInterestInteractor extends Interactor {
    interface Callback extends BasePresenterCallback{
        void getPostsForPickInterestSuccess(GetListPostForPickInterestResponse response);
    }
}
