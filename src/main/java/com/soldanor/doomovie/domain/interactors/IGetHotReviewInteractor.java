/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the list
 * of Review objects once loaded.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.review.Review;

import java.util.List;

public interface IGetHotReviewInteractor extends Interactor {
    interface Callback extends BasePresenterCallback{
        void getHotReviewSuccess(List<Review> listReview);
    }
}
