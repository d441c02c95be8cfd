/*
 * Interactor with no members of its own; its Callback adds createPostSuccess, a success signal
 * that carries no data.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;

public interface ICreatePostInteractor extends Interactor {
    interface Callback extends BasePresenterCallback{
        void createPostSuccess();
    }
}
