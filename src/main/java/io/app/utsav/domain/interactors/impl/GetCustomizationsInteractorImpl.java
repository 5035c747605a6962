/*
 * Loads Customisations from CustomisationsRepositoryImpl for the caller's parameters and returns
 * them to a callback with the section and position given at construction. section and position are
 * not sent to the repository. They are carried through so the receiver can match each result to
 * the request that produced it. Both outcomes are posted to mMainThread, and a null callback makes
 * either one a no-op.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.CustomisationsRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetCustomizationsInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.Customisations;

import java.util.Map;

public class GetCustomizationsInteractorImpl extends AbstractInteractor implements GetCustomizationsInteractor {

    private CustomisationsRepositoryImpl mRepository;
    private Map<String, String> mParams;
    /**
     * Echoed back unchanged in the success callback and folded into the failure message.
     */
    private int section;
    private int position;
    private Callback mCallback;

    public GetCustomizationsInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                           CustomisationsRepositoryImpl repository, Map<String, String> params, int section,
                                           int position, Callback callback) {
        super(threadExecutor, mainThread);

        mRepository = repository;
        mParams = params;
        this.section=section;
        this.position=position;
        mCallback = callback;
    }

    @Override
    public void run() {
        try {
            final Customisations customisations = mRepository.get("temp key", mParams);
            invokeOnSuccessCallback(customisations, section, position);
        } catch (Exception e) {
            e.printStackTrace();
            invokeOnFailureCallback(section, position, e);
        }
    }

    void invokeOnSuccessCallback(final Customisations customisations, final int section, final int position) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null)
                    mCallback.onCustomizationsFetched(customisations, section, position);
            }
        });
    }

    void invokeOnFailureCallback(final int section, final int position, final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // The original exception becomes the cause of a new one whose message names the
                // request. For section 2 and position 5, the message reads "Customizations Failed
                // for section = 2 ,position = 5".
                if (mCallback != null)
                    mCallback.onCustomizationsFailed(new Exception("Customizations Failed for section = " + section + " ,position = " + position, e));
            }
        });
    }

}
