/*
 * Declares requests for paging the replies under one comment of a post and for posting a reply,
 * plus a nested view that receives a list of Comment objects or the single Comment created.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface IBrotherCommentPresenter extends BasePresenter  {

    void getAnswer(String postId, String commentId, int page, int limit);

    void answerComment(String postId, String commentId, String content);

    interface IBrotherCommentView extends BaseView {

        void onGetAnswerSuccess(List<Comment> data);

        void onAnswerSuccess(Comment data);

    }
}
