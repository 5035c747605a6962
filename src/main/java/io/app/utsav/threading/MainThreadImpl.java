/*
 * Lazily creates one shared instance and runs each posted Runnable later on the main looper's
 * thread.
 */
package io.app.utsav.threading;

import android.os.Handler;
import android.os.Looper;

import io.app.utsav.domain.executor.MainThread;

/**
 * Singleton {@link MainThread} that posts work to the main (UI) looper.
 */
public class MainThreadImpl implements MainThread {

    private static MainThreadImpl sMainThread;

    private MainThreadImpl() {
    }

    /**
     * Synchronized so that two threads asking at once cannot each create an instance.
     */
    public static synchronized MainThread getInstance() {
        if (sMainThread == null) {
            sMainThread = new MainThreadImpl();
        }
        return sMainThread;
    }

    @Override
    public void post(Runnable runnable) {
        // A new Handler bound to the main looper is made for each post, so callers may post from
        // any thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
