/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the
 * PostLink for a post.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.postdetail.PostLink;

public interface IGetPostLinkInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getPostLinkSuccess(PostLink postLink);
    }
}
