package com.soldanor.doomovie.domain.excutor;

/**
 * This interface defines a contract to be implemented by any class that
 * wishes to provide a mechanism that allows to orchestrate the posting
 * of runnables that need to be executed on the main UI thread.
 *
 */
public interface MainThread {

    /**
     * Make runnable operation run in the main UI thread.
     *
     * @param runnable The runnable to run in the main UI thread.
     */
    void post(final Runnable runnable);
}
