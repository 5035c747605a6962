/*
 * Deletes the stored menu data through MenuDataRepositoryImpl and posts a boolean outcome to a
 * callback on mMainThread. run calls delete with a new empty Menu and an empty map, then posts the
 * repository's return value. A thrown exception also ends up as false, so the callback cannot tell
 * a thrown failure from a false return.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.MenuDataRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.DeleteMenuDataInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.Menu;

import java.util.HashMap;

public class DeleteMenuDataInteractorImpl extends AbstractInteractor implements DeleteMenuDataInteractor {

    private Callback mCallback;
    private MenuDataRepositoryImpl mMenuRepo;

    public DeleteMenuDataInteractorImpl(Executor threadExecutor, MainThread mainThread, MenuDataRepositoryImpl menuRepo, Callback callback) {
        super(threadExecutor, mainThread);
        mMenuRepo = menuRepo;
        mCallback = callback;
    }

    @Override
    public void run() {
        try {
            boolean result = mMenuRepo.delete(new Menu(), new HashMap<String, String>());
            invokeCallback(result);
        } catch (Exception e) {
            // A failed delete is reported as false.
            e.printStackTrace();
            invokeCallback(false);
        }

    }

    private void invokeCallback(final boolean result) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // mCallback is used without a check, so a null callback makes this Runnable throw.
                mCallback.onMenuDataDelete(result);
            }
        });
    }
}
