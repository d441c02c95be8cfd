/*
 * Interactor whose Callback declares nothing beyond what BasePresenterCallback already provides.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;

public interface IDeleteFileInteractor extends Interactor {
    interface Callback extends BasePresenterCallback{

    }
}
