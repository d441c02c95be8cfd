/*
 * Declares a presenter for the content beside a player: related videos filtered by genre and type,
 * watch history or my-list posts chosen by a flag, paged comments with a sort key, and posting a
 * comment.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface IContentPlayerPresenter extends BasePresenter {

    void getRelatedView(int page, int limit, String genre, int type);

    void getPostHistory(int page, int limit, boolean isMyList);

    void commentPost(String postId, String content) ;

    void getComment(String postId, int page, int limit, String sort_by);

    interface IContentPlayerView extends BaseView {
        /**
         * Related videos arrive as PostDetail objects, whereas history results arrive as Post
         * through onGetPostSuccess.
         */
        void onGetRelatedccess(List<PostDetail> data);

        void onGetPostSuccess(List<Post> data);

        void onGetCommentSuccess(List<Comment> commentList);

        void onCommentSuccess(Comment data);
    }

}
