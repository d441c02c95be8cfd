/*
 * Interactor whose Callback reports two distinct success outcomes, a like and an addition to my
 * list, each carrying the resulting Like.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.postdetail.Like;

public interface ILikeVideoInteractor extends Interactor {
    interface Callback extends BasePresenterCallback{
        void likeSuccess(Like like);

        void addMylistSuccess(Like like);
    }
}
