/*
 * Declares a presenter that loads liked videos by page and limit, with separate first-load and
 * load-more requests; each delivers a PostDetail list to its own view callback.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface ILikedVideoPresenter extends BasePresenter {

    void getListLikedVideo(int page, int limit);

    void loadMoreLikedVideo(int page, int limit);

    interface ILikedVideoView extends BaseView {
        void onGetLikedVideoSuccess(List<PostDetail> data);

        void onLoadmoreLikedVideoSuccess(List<PostDetail> data);
    }

}
