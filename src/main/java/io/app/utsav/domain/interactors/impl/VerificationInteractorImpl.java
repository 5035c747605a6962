/*
 * Runs one verification request and reports the resulting LoginUserDetail on the main thread.
 * run() asks the repository for a result using the stored parameters. On success the detail goes
 * to onLoginDone; on any exception it goes to onLoginFailed. Both callbacks are posted through
 * mMainThread, which AbstractInteractor holds, rather than called from the worker thread.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.VerificationRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.VerificationInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.LoginUserDetail;

import java.util.Map;

public class VerificationInteractorImpl extends AbstractInteractor implements VerificationInteractor {

    private VerificationInteractor.Callback mCallback;
    private Map<String, String> mParams;
    private VerificationRepositoryImpl mRepository;

    public VerificationInteractorImpl(Executor executor,
                                      MainThread mainThread,
                                      VerificationRepositoryImpl verificationRepo,
                                      Map<String, String> params,
                                      VerificationInteractor.Callback mCallback) {
        super(executor, mainThread);
        mRepository = verificationRepo;
        mParams = params;
        this.mCallback = mCallback;
    }

    @Override
    public void run() {
        try {
            // A fixed key string and the caller's parameter map go to the repository. Anything it
            // throws is caught below, so callers get exactly one of the two callbacks.
            LoginUserDetail detail = mRepository.get("temp key", mParams);
            invokeOnSuccessCallback(detail);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is printed, then passed unchanged to onLoginFailed.
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final LoginUserDetail loginUserDetails) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // The callback is checked when the Runnable runs. If it is null, the result is
                // silently discarded and no exception is raised on the main thread.
                if (mCallback != null)
                    mCallback.onLoginDone(loginUserDetails);
            }
        });
    }

    void invokeOnFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null)
                    mCallback.onLoginFailed(e);
            }
        });
    }
}
