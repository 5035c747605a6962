package io.app.utsav.domain.interactors.base;

import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;

/**
 * Base of the interactors: execute() hands the interactor to the executor, which calls run() on a
 * worker thread; results are posted back through mMainThread.
 */
public abstract class AbstractInteractor implements Interactor {

    protected Executor mThreadExecutor;
    protected MainThread mMainThread;

    /**
     * volatile, so another thread calling getThread sees the worker stored by perform.
     */
    private volatile Thread mThread;

    public AbstractInteractor(Executor threadExecutor, MainThread mainThread) {
        mThreadExecutor = threadExecutor;
        mMainThread = mainThread;
    }

    /**
     * The use case itself; runs on the executor's worker thread.
     */
    public abstract void run();

    @Override
    public void execute() {
        mThreadExecutor.execute(this);
    }

    /**
     * Called by the executor on its worker thread: remembers that thread, then runs the use case.
     */
    public void perform() {
        // Set before run(), so getThread already returns the worker while the use case runs. It is
        // never cleared afterwards.
        mThread = Thread.currentThread();
        run();
    }

    /**
     * The worker thread running this interactor, or null before it has started.
     */
    public Thread getThread() {
        return mThread;
    }
}
