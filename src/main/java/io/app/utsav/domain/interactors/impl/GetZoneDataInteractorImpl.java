/*
 * Fetches Zone data from a ZoneRepositoryImpl using a parameter map given at construction and
 * delivers it to a GetZoneInteractor Callback. run makes one repository call. It posts
 * onZoneDataFetched with the result or, after printing the stack trace of any exception,
 * onZoneDataFailed. Both posts go through the inherited mMainThread and are skipped when the
 * callback is null.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.ZoneRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetZoneInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.Zone;

import java.util.Map;

public class GetZoneDataInteractorImpl extends AbstractInteractor implements GetZoneInteractor {
    private ZoneRepositoryImpl mRepository;
    private Map<String, String> mParams;
    /**
     * May be null; both delivery Runnables check it before calling.
     */
    private Callback mCallback;

    public GetZoneDataInteractorImpl(Executor threadExecutor,
                                     MainThread mainThread,
                                     ZoneRepositoryImpl repository,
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
            // Called with a fixed key string and mParams as given. A null result is still
            // forwarded as success.
            Zone zoneData = mRepository.get("temp key", mParams);
            invokeOnSuccessCallback(zoneData);
        } catch (Exception e) {
            e.printStackTrace();
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final Zone zone) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // Evaluated when mMainThread runs the Runnable, not on the worker thread.
                if(mCallback != null) {
                    mCallback.onZoneDataFetched(zone);
                }
            }
        });
    }

    void invokeOnFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if(mCallback != null) {
                    mCallback.onZoneDataFailed(e);
                }
            }
        });
    }
}
