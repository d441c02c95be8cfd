/*
 * Declares the player-screen presenter: it loads a post's detail, related videos and comments,
 * handles likes, comments, shares, reports and channel subscription, and reports back through the
 * nested view. Most requests map to a view callback by result type, but getListReport,
 * subscribeChannel and unSubscribeChannel have no dedicated callback in this interface.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.channel.SubscribeInfo;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.domain.model.response.postdetail.Like;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface IContainPlayerPresenter extends BasePresenter {

    void getListReport();

    void getPostDetail(String postId);

    void getRelatedVideo(String postId, int page, int limit, int type);

    void like(String postId);

    void disLike(String postId);

    void commentPost(String postId, String content);

    void getComment(String postId, int page, int limit);

    void shareVideo(String postId);

    void notifyChannel(String channelId);

    void subscribeChannel(String channelId);

    void unSubscribeChannel(String channelId);

    void reportVideo(String postId, String reason);

    interface IContainPlayerView extends BaseView {

        void onGetPostDetailSuccess(PostDetail data);

        void onGetRelatedVideoSuccess(List<PostDetail> data);

        /**
         * This is the only callback taking a Like, so like and disLike results both arrive here.
         */
        void onLikeOrDisLikeSuccess(Like data);

        void onCommentSuccess(Comment data);

        void onGetCommentSuccess(List<Comment> commentList);

        void onNotifyChannelSuccess(SubscribeInfo info);

        /**
         * Share results come back as a bare long rather than a model object.
         */
        void onShareSuccess(long data);

        void onReportSuccess();
    }
}
