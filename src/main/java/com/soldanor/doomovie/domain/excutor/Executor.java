/*
 * Contract with one method that runs a given AbstractInteractor.
 */
package com.soldanor.doomovie.domain.excutor;

import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;

public interface Executor {
    void execute(final AbstractInteractor interactor);
}
