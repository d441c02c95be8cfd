/*
 * Hands interactors to a cached thread pool, which reuses idle threads and creates new ones as
 * needed, so each run() executes off the caller's thread; getInstance lazily creates the single
 * instance.
 */
package com.soldanor.doomovie.domain.excutor.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each interactor's run() on a shared background thread pool. One instance per process.
 */
public class ThreadExecutor implements Executor {

    private static ThreadExecutor sThreadExecutor;

    private final ExecutorService mThreadPool = Executors.newCachedThreadPool();

    private ThreadExecutor() {
    }

    @Override
    public void execute(final AbstractInteractor interactor) {
        // Returns at once; run() happens later on a pool thread.
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                interactor.run();
            }
        });
    }

    public static Executor getInstance() {
        if (sThreadExecutor == null) sThreadExecutor = new ThreadExecutor();
        return sThreadExecutor;
    }
}
