/*
 * Lifecycle hooks and an error entry point that presenters implement.
 */
package com.soldanor.doomovie.presentation.presenter.base;

public interface BasePresenter {
    void resume();

    void pause();

    void stop();

    void destroy();

    void onError(String message);
}
