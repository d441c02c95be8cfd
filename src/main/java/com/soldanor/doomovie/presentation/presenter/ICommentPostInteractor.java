/*
 * Marks an Interactor whose Callback adds, to the BasePresenterCallback methods, one that receives
 * the Comment produced when commenting on a post succeeds.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;

public interface ICommentPostInteractor extends Interactor {

    interface Callback extends BasePresenterCallback {
        void commentPostSuccess(Comment data);
    }
}
