/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the
 * history as a list of Post.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.post.Post;

import java.util.List;

public interface IGetHistoryInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getHistorySuccess(List<Post> posts);
    }
}
