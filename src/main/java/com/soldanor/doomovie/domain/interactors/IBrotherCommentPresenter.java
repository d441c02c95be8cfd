/*
 * Presenter contract for fetching a page of answers under a comment and for posting a new answer,
 * with the nested view holding one success hook per request.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface IBrotherCommentPresenter extends BasePresenter {
    /**
     * The page and limit arguments pick which slice of answers is requested for the post and
     * comment pair.
     */
    void getAnswer(String postId, String commentId, int page, int limit);
    void answerComment(String ownerId, String commentId, String content);
    interface IBrotherCommentView extends BaseView{
        void onGetAnswerSuccess(List<Comment> listBrother);
        void onAnswerSuccess(Comment comment);
    }
}
