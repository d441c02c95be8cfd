/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the
 * ranked posts together with a title string.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.post.Post;

import java.util.List;

public interface IGetRankInteractor extends Interactor{
    interface Callback extends BasePresenterCallback {
        void getRanksSuccess(List<Post> posts, String title);
    }
}
