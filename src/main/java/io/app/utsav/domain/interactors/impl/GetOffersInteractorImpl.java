/*
 * Fetches an Offer from an OffersRepositoryImpl using a caller-supplied parameter map and reports
 * the outcome to a GetOffersInteractor.Callback. run makes the repository call and then hands
 * either the result or the caught exception to one of two helpers. Each helper wraps the callback
 * call in a Runnable and posts it to the inherited mMainThread, so delivery happens wherever that
 * MainThread runs posted work. Each run posts exactly one of the two, success or failure.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.OffersRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetOffersInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.Offer;

import java.util.Map;

public class GetOffersInteractorImpl extends AbstractInteractor implements GetOffersInteractor {
    private OffersRepositoryImpl mRepository;
    private Map<String, String> mParams;
    /**
     * May be null. Both helpers check it only when the posted Runnable runs, so a null callback
     * silently drops the outcome.
     */
    private GetOffersInteractor.Callback mCallback;

    public GetOffersInteractorImpl(Executor threadExecutor,
                                  MainThread mainThread,
                                  OffersRepositoryImpl repository,
                                  Map<String, String> params,
                                  GetOffersInteractor.Callback callback) {
        super(threadExecutor, mainThread);
        mRepository = repository;
        mParams = params;
        mCallback = callback;
    }

    @Override
    public void run() {
        try {
            // The repository gets a fixed key string plus mParams. Any exception thrown here skips
            // the success post and goes to the failure path, after its stack trace is printed.
            Offer offers = mRepository.get("temp key", mParams);
            invokeOnSuccessCallback(offers);
        } catch (Exception e) {
            e.printStackTrace();
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final Offer offer) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // The check happens at delivery time rather than at posting time, so a callback
                // cleared in between is also skipped.
                if (mCallback != null) {
                    mCallback.onOffersDataFetched(offer);
                }
            }
        });
    }

    void invokeOnFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onOffersDataFailed(e);
                }
            }
        });
    }
}
