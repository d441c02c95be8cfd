/*
 * Declares the ranking-screen presenter: it fetches ranked posts by an int type, related videos,
 * and paged, sorted comments, and posts comments, with view callbacks for each result.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface IContentRankPresenter extends BasePresenter {

    void getRelatedView(int page, int limit, String genre, int type);

    void getRanksByType(int type);

    void commentPost(String postId, String content) ;

    void getComment(String postId, int page, int limit, String sort_by);

    interface IContentRankView extends BaseView {
        void onGetRelatedccess(List<PostDetail> data);

        /**
         * Ranked posts arrive with a title string alongside the list.
         */
        void onGetPostSuccess(List<Post> data, String title);

        void onGetCommentSuccess(List<Comment> commentList);

        void onCommentSuccess(Comment data);
    }

}
