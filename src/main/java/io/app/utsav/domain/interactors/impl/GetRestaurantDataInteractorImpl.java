/*
 * Loads the Branch for a given restaurant id from a RestaurantDataRepository and passes it to a
 * GetRestaurantDataInteractor Callback. run does a single repository lookup keyed only by
 * restaurantId, with no parameter map. The result or the exception is then posted through the
 * inherited mMainThread to onRestaurantDataFetched or onRestaurantDataFailed. Exactly one of those
 * is posted per run, and either is skipped at delivery if callback is null.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetRestaurantDataInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.repository.RestaurantDataRepository;

public class GetRestaurantDataInteractorImpl extends AbstractInteractor implements GetRestaurantDataInteractor {
    private String restaurantId;
    private RestaurantDataRepository repository;
    private Callback callback;

    public GetRestaurantDataInteractorImpl(Executor threadExecutor,
                                           MainThread mainThread,
                                           String restaurantId,
                                           RestaurantDataRepository repository,
                                           Callback callback) {
        super(threadExecutor, mainThread);
        this.restaurantId = restaurantId;
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Whatever the repository returns, including null, is forwarded as success; only a
            // thrown exception selects the failure path.
            Branch branch = repository.get(restaurantId);
            invokeOnSuccessCallback(branch);
        } catch (Exception e) {
            // Unlike several sibling interactors, no stack trace is printed here; the exception
            // reaches only the callback.
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final Branch branch) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the posted Runnable executes, so a null callback drops the outcome
                // without error.
                if (callback != null) {
                    callback.onRestaurantDataFetched(branch);
                }
            }
        });
    }

    void invokeOnFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRestaurantDataFailed(e);
                }
            }
        });
    }
}
