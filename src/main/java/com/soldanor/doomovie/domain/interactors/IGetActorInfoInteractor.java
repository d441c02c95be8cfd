/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the
 * fetched Actor.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.postdetail.Actor;

public interface IGetActorInfoInteractor extends Interactor{
    interface Callback extends BasePresenterCallback{
        void getProfileSuccess(Actor actor);
    }
}
