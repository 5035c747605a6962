/*
 * Drives the splash step: it loads the restaurant's Branch, optionally registers a skip user, and
 * then picks the next screen. run starts a helper thread that only sleeps for timeout milliseconds
 * and does the repository work meanwhile. It then joins that thread, so the step lasts at least
 * timeout even if loading is quick. The login and skip flags are read from EatRepeatPref once, in
 * the constructor. The outcome goes to exactly one of onStartBranchSelect, onStartDashboard or
 * onRestaurantDataFailed, posted through the inherited mMainThread.
 */
package io.app.utsav.domain.interactors.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.SplashInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.repository.AddSkipUserRepository;
import io.app.utsav.domain.repository.RestaurantDataRepository;

import java.util.Map;

public class SplashInteractorImpl extends AbstractInteractor implements SplashInteractor {
    /**
     * Default minimum splash duration in milliseconds: 3 × 1000 = 3000.
     */
    public static final long SPLASH_TIMEOUT = 3*1000;
    private AddSkipUserRepository skipRepo;
    private Context mContext;
    private RestaurantDataRepository repository;
    private long timeout;
    private String restaurantId;
    private Callback callback;
    private Map<String, String> mSkipParams;
    /**
     * Holds the stored flag as read at construction time, so later preference changes are not seen
     * by run.
     */
    private String isLoggedIn;
    private String isSkipCalled;

    public SplashInteractorImpl(Executor threadExecutor,
                                MainThread mainThread,
                                Context mContext,
                                RestaurantDataRepository repository,
                                AddSkipUserRepository skipRepo,
                                String restaurantId,
                                Map<String, String> params,
                                Callback callback) {
        super(threadExecutor, mainThread);
        this.mContext = mContext;
        this.skipRepo = skipRepo;
        this.mSkipParams = params;
        this.timeout = SPLASH_TIMEOUT;
        this.repository = repository;
        this.restaurantId = restaurantId;
        this.callback = callback;
        // Both flags default to "0" when absent, so a first launch counts as neither logged in nor
        // skipped and becomes eligible for skip registration.
        isLoggedIn = EatRepeatPref.getInstance().getString(this.mContext,"isLoggedInApp","0");
        isSkipCalled = EatRepeatPref.getInstance().getString(this.mContext,"isCalledSkip","0");
    }

    public SplashInteractorImpl(Executor threadExecutor,
                                MainThread mainThread,
                                Context mContext,
                                long timeout,
                                RestaurantDataRepository repository,
                                AddSkipUserRepository skipRepo,
                                String  restaurantId,
                                Map<String, String> params,
                                Callback callback) {
        this(threadExecutor, mainThread, mContext, repository, skipRepo, restaurantId, params, callback);
        // Runs after the delegated constructor has set SPLASH_TIMEOUT, replacing it with the
        // caller's value.
        this.timeout = timeout;
    }

    @Override
    public void run() {
        try {
            final Thread splashWait = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An interrupt only prints the stack trace and ends the wait early,
                        // shortening the minimum duration.
                        Thread.sleep(timeout);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            splashWait.start();
            // Runs in parallel with the sleep. For example, with timeout 3000 a 1-second load
            // still waits about 3 seconds in total, while a 5-second load takes about 5 seconds.
            Branch branch = repository.get(restaurantId);
            if(!isSkipped() && !isLogIn()) {
                // Both keys must map to non-null values, or registration is skipped with no error.
                // A null mSkipParams would throw and be reported as a failure.
                if(mSkipParams.get("notificationToken") != null &&
                      mSkipParams.get("firebaseID") != null) {
                    // The return value is ignored; an exception here jumps straight to the failure
                    // callback without waiting for the sleep thread.
                    skipRepo.get("temp key",mSkipParams);
                }
            }
            splashWait.join();
            // Branch selection is chosen only when no branch name is stored and the branch array
            // is non-empty; every other case goes to the dashboard. A null anywhere in the branch
            // chain throws and is reported as a failure.
            if(Utility.getBranchName((Activity)mContext).isEmpty()
                    && branch.getData().getRestaurantDictionary().getBranchArray().size()>0) {
                invokeShowBranchActivityCallback(branch);
            } else {
                invokeShowDashboardActivityCallback(branch);
            }

        } catch (Exception e) {
            invokeFailureCallback(e);
        }
    }

    @Override
    public Thread getThread() {
        // Logs the thread name at error level on every call before returning the superclass's
        // thread.
        Log.e("ApiThread",super.getThread().getName());
        return super.getThread();
    }

    private boolean isLogIn() {
        // Only the exact string "1" counts as logged in.
        return isLoggedIn.equals("1");
    }

    private boolean isSkipped() {
        return isSkipCalled.equalsIgnoreCase("1");
    }

    private void invokeFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // None of the three delivery methods checks for null, so callback must be non-null
                // for any outcome.
                callback.onRestaurantDataFailed(e);
            }
        });
    }

    private void invokeShowBranchActivityCallback(final Branch branch) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onStartBranchSelect(branch);
            }
        });
    }
    private void invokeShowDashboardActivityCallback(final Branch branch) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onStartDashboard(branch);
            }
        });
    }
}
