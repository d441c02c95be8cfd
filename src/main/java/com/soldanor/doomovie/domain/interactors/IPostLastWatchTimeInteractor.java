/*
 * Adds nothing to execute() and declares no callback of its own.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.Interactor;

public interface IPostLastWatchTimeInteractor extends Interactor {
}
