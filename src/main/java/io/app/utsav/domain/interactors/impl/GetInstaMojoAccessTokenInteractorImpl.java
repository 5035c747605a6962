/*
 * Requests an access token response from InstaMoJoAccessRepositoryImpl with the caller's parameter
 * map and hands the InstaMojoResponse, or the exception raised, to a callback. run performs the
 * request. Each outcome is wrapped in a Runnable posted to mMainThread, and both Runnables check
 * mCallback for null when they run.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.InstaMoJoAccessRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetInstaMojoAccessTokenInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.InstaMojoResponse;

import java.util.Map;

public class GetInstaMojoAccessTokenInteractorImpl extends AbstractInteractor implements GetInstaMojoAccessTokenInteractor {

    private Callback mCallback;
    private Map<String, String> mParams;
    private InstaMoJoAccessRepositoryImpl mInstaMoJoAccessRepository;

    public GetInstaMojoAccessTokenInteractorImpl(Executor threadExecutor, MainThread mainThread, Map<String, String> params,
                                                 InstaMoJoAccessRepositoryImpl instaMoJoAccessRepository, Callback callback) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mParams = params;
        mInstaMoJoAccessRepository = instaMoJoAccessRepository;
    }

    @Override
    public void run() {

        try {
            // The key argument is a fixed string, and everything specific to the request travels
            // in mParams.
            final InstaMojoResponse model = mInstaMoJoAccessRepository.get("temp key", mParams);
            invokeOnSuccessCallback(model);
        } catch (Exception e) {
            // No stack trace is printed here, so the exception surfaces only through
            // onInstaMojoAccessFailed, and only if a callback was supplied.
            invokeOnFailureCallback(e);
        }
    }


    void invokeOnSuccessCallback(final InstaMojoResponse instaMojoResponse) {

        // If post itself throws, the exception reaches run's catch and is reported as a failure.
        mMainThread.post(new Runnable() {
            @Override
            public void run() {

                if (mCallback != null)
                    mCallback.onInstaMojoAccessSuccess(instaMojoResponse);
            }
        });

    }

    void invokeOnFailureCallback(final Exception ex) {

        mMainThread.post(new Runnable() {
            @Override
            public void run() {

                if (mCallback != null)
                    mCallback.onInstaMojoAccessFailed(ex);
            }
        });
    }
}
