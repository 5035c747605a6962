/*
 * Fetches a RestaurantStatus from a RestaurantStatusRepository and reports it to a
 * GetRestaurantStatusInteractor Callback. run derives the branch id from the stored Context
 * through Utility.getBranchId and passes it to the repository with a null parameter map. It then
 * posts the status or the exception to the callback through the inherited mMainThread. Any
 * exception is caught, including one from casting the Context or computing the branch id, and is
 * delivered as a failure. One outcome is posted per run.
 */
package io.app.utsav.domain.interactors.impl;

import android.app.Activity;
import android.content.Context;

import io.app.utsav.Utility;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetRestaurantStatusInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.RestaurantStatus;
import io.app.utsav.domain.repository.RestaurantStatusRepository;

public class GetRestaurantStatusInteractorImpl extends AbstractInteractor implements GetRestaurantStatusInteractor {
    private String mRestaurantId;
    private RestaurantStatusRepository mRepository;
    private Callback mCallback;
    /**
     * Must be an Activity by the time run executes. run casts it, and a ClassCastException from
     * any other Context type is caught and reported through onStatusFetchFailed.
     */
    private Context mContext;

    public GetRestaurantStatusInteractorImpl(Executor threadExecutor,
                                             MainThread mainThread,
                                             Context context,
                                             String restaurantId,
                                             RestaurantStatusRepository repository,
                                             Callback callback) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mRepository = repository;
        mContext = context;
        mRestaurantId = restaurantId;

    }

    @Override
    public void run() {
        try {
            // The repository key is the branch id read from the Activity, not a constructor
            // argument. The second argument is null, so no parameters are passed.
            RestaurantStatus status = mRepository.get(Utility.getBranchId((Activity) mContext), null);
            invokeOnSuccessCallback(status);
        } catch (Exception e) {
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final RestaurantStatus status) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // Checked at delivery time; a null callback causes the status or error to be
                // dropped.
                if (mCallback != null) {
                    mCallback.onStatusFetched(status);
                }
            }
        });
    }

    void invokeOnFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onStatusFetchFailed(e);
                }
            }
        });
    }
}
