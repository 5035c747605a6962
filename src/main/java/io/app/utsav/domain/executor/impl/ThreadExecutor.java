/*
 * Runs interactors off the calling thread. execute wraps each interactor in a Runnable that calls
 * perform() and queues it on a single shared pool. That pool is reached through the singleton
 * getInstance creates on first call.
 */
package io.app.utsav.domain.executor.impl;

import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Singleton {@link Executor} that runs each interactor's run() on a small pool of worker threads.
 */
public class ThreadExecutor implements Executor {

    /**
     * The queue has no capacity limit, so extra tasks wait in it instead of starting new threads.
     * At most three run at once.
     */
    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    /**
     * Idle threads above the core count stop after 120 seconds; core threads stay.
     */
    private static final long KEEP_ALIVE_SECONDS = 120;

    private static ThreadExecutor sThreadExecutor;

    /**
     * Daemon workers, so an idle pool never keeps the process alive.
     */
    private final ThreadPoolExecutor mThreadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "interactor");
            thread.setDaemon(true);
            return thread;
        }
    });

    private ThreadExecutor() {
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized Executor getInstance() {
        if (sThreadExecutor == null) {
            sThreadExecutor = new ThreadExecutor();
        }
        return sThreadExecutor;
    }

    @Override
    public void execute(final AbstractInteractor interactor) {
        mThreadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // perform records the worker thread before it calls run.
                interactor.perform();
            }
        });
    }
}
