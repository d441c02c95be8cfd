/*
 * Declares the main player presenter: it loads a film's detail and link, playlist detail and
 * contents, and review detail, and sends watch data back. Each load has a matching view callback;
 * the two sending calls have none in this view.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.playlist.PlayList;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.postdetail.PostLink;
import com.soldanor.doomovie.domain.model.response.review.Review;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface IMainPlayerPresenter extends BasePresenter {

    void getPostDetail(String filmId);

    void getPostLinkFilm(String filmId);

    void getPlayListDetail(String playListId);

    void getReviewDetail(String reviewId);

    void getDataPlayList(String playlistId);

    /**
     * Reports a watched duration as a long alongside a packageId.
     */
    void sendDurationVideo(String packageId, long secondInt);

    /**
     * Saves the last watched position as an int together with whether playback finished.
     */
    void postLastWatchTime(String postId, boolean isFinish, int lastWatchedTime);

    interface IMainPlayerView extends BaseView {
        void onGetPostSuccess(PostDetail data);

        void onGetPostLinkSuccess(PostLink postLink);

        void onGetPlayListDetailSuccess(PlayList data);

        void onGetPlayListSuccess(List<PostDetail> data);

        void onGetReviewSuccess(Review data);
    }

}
