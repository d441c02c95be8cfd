/*
 * Interactor with no members of its own; its Callback adds getTopPopularVideo, which receives the
 * popular posts as a list of Post.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.post.Post;

import java.util.List;

public interface IGetTopPopularVideoInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getTopPopularVideo(List<Post> posts);
    }
}
