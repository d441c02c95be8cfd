/*
 * Declares a presenter that loads popular posts for a genre by page and limit and delivers them to
 * the view as a list of Post.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface IPopularPresenter extends BasePresenter {
    void loadPostPopular(String genre, int page, int limit);

    interface PerPopularView extends BaseView {

        void onGetPostSuccess(List<Post> data);

    }
}
