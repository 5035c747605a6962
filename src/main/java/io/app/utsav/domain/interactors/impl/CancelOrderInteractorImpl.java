/*
 * Submits an order cancellation by passing the caller's parameters to CancelOrderRepositoryImpl.
 * It delivers the CancelOrderResult, or the failure, to a CancelOrdersInteractor callback. run
 * does the repository call, and each outcome is wrapped in a Runnable posted to the inherited
 * mMainThread. The callback is skipped there if it is null.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.CancelOrderRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.CancelOrdersInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.CancelOrderResult;

import java.util.Map;

public class CancelOrderInteractorImpl extends AbstractInteractor implements CancelOrdersInteractor {

    private CancelOrderRepositoryImpl mRepository;
    private Map<String, String> mParams;
    private Callback mCallback;

    public CancelOrderInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                     CancelOrderRepositoryImpl repo, Map<String, String> params, Callback callback) {
        super(threadExecutor, mainThread);
        mRepository = repo;
        mParams = params;
        mCallback = callback;
    }

    @Override
    public void run() {
        try {
            // The key is a fixed string, so only mParams varies between requests.
            final CancelOrderResult status = mRepository.get("temp key", mParams);
            invokeOnSuccessCallback(status);
        } catch (Exception e) {
            // invokeOnSuccessCallback sits inside the try, so an exception from posting success
            // also goes to the failure callback after the stack trace is printed.
            e.printStackTrace();
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final CancelOrderResult status) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null)
                    mCallback.onCancelOrderRequestSuccess(status);
            }
        });
    }

    void invokeOnFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null)
                    mCallback.onCancelOrderRequestFailed(e);
            }
        });
    }

}
