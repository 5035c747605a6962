/*
 * Fetches a Price from a PriceRepositoryImpl with a caller-supplied parameter map and delivers it
 * to a GetPriceInteractor Callback. run calls the repository once. On a normal return it posts
 * onPriceDataFetched to the inherited mMainThread. On any exception it prints the stack trace and
 * posts onPriceDataFailed instead, so each run yields exactly one delivery attempt.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.PriceRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetPriceInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.Price;

import java.util.Map;

public class GetPriceInteractorImpl extends AbstractInteractor implements GetPriceInteractor {
    private PriceRepositoryImpl mPriceRepository;
    private Map<String, String> mParams;
    /**
     * Optional. A null value makes both posted Runnables do nothing, and the result is discarded.
     */
    private Callback mCallback;

    public GetPriceInteractorImpl(Executor threadExecutor,
                                  MainThread mainThread,
                                  PriceRepositoryImpl priceRepository,
                                  Map<String, String> params,
                                  Callback callback) {
        super(threadExecutor, mainThread);
        mPriceRepository = priceRepository;
        mParams = params;
        mCallback = callback;
    }

    @Override
    public void run() {
        try {
            // The key is a fixed string and the parameters come from the constructor unchanged. A
            // thrown exception means invokeOnSuccessCallback is never reached.
            Price price = mPriceRepository.get("temp key", mParams);
            invokeOnSuccessCallback(price);
        } catch (Exception e) {
            e.printStackTrace();
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final Price price) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // Evaluated inside the Runnable, that is, on whatever thread mMainThread uses, not
                // the worker thread.
                if(mCallback != null) {
                    mCallback.onPriceDataFetched(price);
                }
            }
        });
    }

    void invokeOnFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if(mCallback != null) {
                    mCallback.onPriceDataFailed(e);
                }
            }
        });
    }
}
