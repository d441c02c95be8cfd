/*
 * Declares paged user-review loading for a film and paged keyword search; reviews come back as
 * UserReview objects and search hits as PostDetail, each through its own view callback.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.postdetail.UserReview;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface ISearchPresenter extends BasePresenter {

    void getUserReview(String filmId, int page, int limit);

    void search(String keyWord, int page, int limit);

    interface ISearchView extends BaseView {
        void onLoadUserReviewSuccess(List<UserReview> data);

        void onSearchSuccess(List<PostDetail> data);
    }

}
