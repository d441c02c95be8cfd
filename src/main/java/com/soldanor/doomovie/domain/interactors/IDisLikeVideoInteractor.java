/*
 * Interactor whose Callback reports two distinct success outcomes, a dislike and a removal from my
 * list, each carrying the resulting Like.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.postdetail.Like;

public interface IDisLikeVideoInteractor extends Interactor {
    interface Callback extends BasePresenterCallback{
        void disLikeSuccess(Like like);

        void removeMyListSuccess(Like like);
    }
}
