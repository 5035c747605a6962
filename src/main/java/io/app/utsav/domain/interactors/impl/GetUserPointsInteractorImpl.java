/*
 * Reads the user's LoyaltyPoint data from a PointsRepositoryImpl with a constructor-supplied
 * parameter map and returns it through a GetUserPointsInteractor Callback. run issues one
 * repository get, then posts either onUserPointsFetched or onUserPointsFailed via the inherited
 * mMainThread. Exceptions from the repository are printed before being forwarded, and a null
 * callback turns both deliveries into no-ops.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.PointsRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetUserPointsInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.LoyaltyPoint;

import java.util.Map;

public class GetUserPointsInteractorImpl extends AbstractInteractor implements GetUserPointsInteractor {

    private PointsRepositoryImpl mRepository;
    private Map<String, String> mParams;
    /**
     * Nullable; a null value means the fetched points or the error are discarded at delivery.
     */
    private Callback mCallback;

    public GetUserPointsInteractorImpl(Executor threadExecutor,
                                       MainThread mainThread,
                                       PointsRepositoryImpl repository,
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
            // Uses a fixed key string plus mParams. A thrown exception bypasses the success post
            // entirely, so the two callbacks never both fire for one run.
            LoyaltyPoint points = mRepository.get("temp key", mParams);
            invokeOnSuccessCallback(points);
        } catch (Exception e) {
            e.printStackTrace();
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final LoyaltyPoint points) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // The check runs inside the posted Runnable, at delivery time.
                if(mCallback != null) {
                    mCallback.onUserPointsFetched(points);
                }
            }
        });
    }

    void invokeOnFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if(mCallback != null) {
                    mCallback.onUserPointsFailed(e);
                }

            }
        });
    }
}
