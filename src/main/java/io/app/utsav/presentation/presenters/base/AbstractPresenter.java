package io.app.utsav.presentation.presenters.base;

import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;

/**
 * Base of the presenters: holds the executor and main thread their interactors are built with.
 */
public abstract class AbstractPresenter {

    /**
     * Both are set once in the constructor and shared by every interactor a subclass builds.
     */
    protected Executor mExecutor;
    protected MainThread mMainThread;

    public AbstractPresenter(Executor executor, MainThread mainThread) {
        mExecutor = executor;
        mMainThread = mainThread;
    }
}
