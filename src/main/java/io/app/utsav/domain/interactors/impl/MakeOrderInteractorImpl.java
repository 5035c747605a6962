/*
 * Submits an order by inserting a new, empty MakeOrderResult into a MakeOrderRepository together
 * with the caller's parameter map, then reports back to a MakeOrderInteractor Callback. The
 * boolean from insert is forwarded as is. A false return therefore still arrives through
 * onMakeOrderSuccess, and only a thrown exception selects onMakeOrderFailed. Both deliveries are
 * posted through the inherited mMainThread and skipped if the callback is null.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.MakeOrderRepository;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.MakeOrderInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.MakeOrderResult;

import java.util.Map;

public class MakeOrderInteractorImpl extends AbstractInteractor implements MakeOrderInteractor {
    private MakeOrderRepository mRepository;
    private Map<String, String> mParams;
    /**
     * Optional; a null callback makes both posted Runnables do nothing.
     */
    private Callback mCallback;

    public MakeOrderInteractorImpl(Executor threadExecutor,
                                   MainThread mainThread,
                                   MakeOrderRepository repository,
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
            // The model passed in is freshly constructed, so the order contents must come from
            // mParams. A false result is not treated as an error here.
            boolean result = mRepository.insert(new MakeOrderResult(), mParams);
            invokeOnSuccessCallback(result);
        } catch (Exception e) {
            e.printStackTrace();
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final boolean result) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if(mCallback != null) {
                    // Receives the repository's boolean unchanged; callers must check it to tell a
                    // successful insert from a false one.
                    mCallback.onMakeOrderSuccess(result);
                }
            }
        });
    }

    void invokeOnFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if(mCallback != null) {
                    mCallback.onMakeOrderFailed(e);
                }
            }
        });
    }
}
