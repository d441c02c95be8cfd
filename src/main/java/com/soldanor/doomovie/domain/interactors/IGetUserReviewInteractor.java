/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the list
 * of UserReview entries once the request succeeds.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.postdetail.UserReview;

import java.util.List;

public interface IGetUserReviewInteractor extends Interactor {
    interface Callback extends BasePresenterCallback{
        void getUserReviewSuccess(List<UserReview> listUserReview);
    }
}
