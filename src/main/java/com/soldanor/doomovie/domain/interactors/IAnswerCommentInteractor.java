/*
 * Interactor with no members of its own; its Callback adds one success hook that hands back the
 * newly created answer Comment.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;

public interface IAnswerCommentInteractor extends Interactor{
    interface Callback extends BasePresenterCallback{
        void answerCommentSuccess(Comment comment);
    }
}
