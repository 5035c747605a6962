/*
 * Runs one user-details update and reports the outcome on the main thread. run() passes the stored
 * parameter map to the repository, then hands the returned SkipUser or any thrown exception to the
 * matching helper. Each helper posts a Runnable through mMainThread, which comes from
 * AbstractInteractor along with the executor given to the constructor. The constructor only stores
 * its arguments.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.UpdateUserDetailsRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.UpdateUserDetailsInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.SkipUser;

import java.util.Map;

public class UpdateUserDetailsInteractorImpl extends AbstractInteractor implements UpdateUserDetailsInteractor {

    private UpdateUserDetailsInteractor.Callback mCallback;
    private Map<String, String> mParams;
    private UpdateUserDetailsRepositoryImpl mRepo;

    public UpdateUserDetailsInteractorImpl(Executor threadExecutor,
                                           MainThread mainThread,
                                           Map<String, String> params,
                                           UpdateUserDetailsRepositoryImpl repo,
                                           UpdateUserDetailsInteractor.Callback callback) {
        super(threadExecutor, mainThread);
        mParams = params;
        mCallback = callback;
        mRepo = repo;
    }

    @Override
    public void run() {
        try {
            // The repository gets a fixed key string plus the caller's parameters. Any exception,
            // checked or unchecked, falls into the catch below, so the callback still hears about
            // failures.
            SkipUser user = mRepo.get("temp key", mParams);
            invokeOnSuccessCallback(user);
        } catch (Exception e) {
            e.printStackTrace();
            // After the stack trace is printed, the same exception object goes unchanged to the
            // failure path.
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final SkipUser user) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // The null check runs when the posted Runnable executes on the main thread. With
                // no callback, the result is dropped instead of throwing there.
                if (mCallback != null)
                    mCallback.onUpdateUserDetailsSuccessful(user);
            }
        });
    }

    void invokeOnFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null)
                    mCallback.onUpdateUserDetailsFailed(e);
            }
        });
    }
}
