/*
 * Retrieves the user's ActiveOrders from a UserOrderRepositoryImpl using a parameter map supplied
 * at construction, and hands them to a GetUserOrdersInteractor.Callback. run performs one
 * repository read. It then posts onUserOrdersFetched on success, or onUserOrdersFailed on any
 * exception, through the inherited mMainThread. The callback may be null; both posted Runnables
 * check it before calling.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.UserOrderRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetUserOrdersInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.ActiveOrders;

import java.util.Map;

public class GetUserOrdersInteractorImpl extends AbstractInteractor implements GetUserOrdersInteractor {
    private UserOrderRepositoryImpl mRepository;
    private Map<String, String> mParams;
    private GetUserOrdersInteractor.Callback mCallback;

    public GetUserOrdersInteractorImpl(Executor threadExecutor,
                                       MainThread mainThread,
                                       UserOrderRepositoryImpl repository,
                                       Map<String, String> params,
                                       Callback callback) {
        super(threadExecutor, mainThread);
        mRepository = repository;
        mParams = params;
        mCallback = callback;
    }

    @Override
    public void run() {
        try {
            // A fixed key string is passed along with mParams. Whatever comes back, including
            // null, is treated as success.
            ActiveOrders orders = mRepository.get("temp key", mParams);
            invokeOnSuccessCallback(orders);
        } catch (Exception e) {
            // No stack trace is printed here; the only trace of the error is the exception passed
            // to onUserOrdersFailed.
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final ActiveOrders activeOrders) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // Tested when the posted Runnable runs rather than when it is posted.
                if (mCallback != null) {
                    mCallback.onUserOrdersFetched(activeOrders);
                }
            }
        });
    }

    void invokeOnFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onUserOrdersFailed(e);
                }
            }
        });
    }
}
