/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the list
 * of Comment objects for a post.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;

import java.util.List;

public interface IGetCommentPostInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getCommentPostSuccess(List<Comment> listComment);
    }
}
