package com.soldanor.doomovie.presentation.ui;

import android.os.Handler;
import android.os.Looper;

import com.soldanor.doomovie.domain.excutor.MainThread;

/**
 * Posts runnables to the Android main looper, so interactor results reach the views on the UI
 * thread. One instance per process.
 */
public class MainThreadImpl implements MainThread {

    private static MainThreadImpl sMainThread;

    private final Handler mHandler;

    private MainThreadImpl() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public static MainThread getInstance() {
        if (sMainThread == null) sMainThread = new MainThreadImpl();
        return sMainThread;
    }
}
