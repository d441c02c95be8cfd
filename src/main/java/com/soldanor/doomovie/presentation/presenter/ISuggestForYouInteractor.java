/*
 * Marks an Interactor whose Callback adds, to the BasePresenterCallback methods, a success method
 * receiving a list of Post and a failure method with no arguments.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.post.Post;

import java.util.List;

public interface ISuggestForYouInteractor extends Interactor {

    interface Callback extends BasePresenterCallback {
        void getSuggestForYouSuccess(List<Post> data);
        void getSuggestForYouFail();
    }
}
