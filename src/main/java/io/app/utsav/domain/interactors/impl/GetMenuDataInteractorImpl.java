/*
 * Fetches a Menu from MenuDataRepositoryImpl using the caller's parameter map and delivers it, or
 * the exception raised, to a GetMenuDataInteractor callback. run does the repository call and
 * posts either result to mMainThread as a Runnable. Each Runnable skips the call when mCallback is
 * null, so a missing callback drops the result.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.MenuDataRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetMenuDataInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.Menu;

import java.util.Map;

public class GetMenuDataInteractorImpl extends AbstractInteractor implements GetMenuDataInteractor
{

    private MenuDataRepositoryImpl mRepository;
    private Map<String, String> mParams;
    private Callback mCallback;

    public GetMenuDataInteractorImpl(Executor threadExecutor, MainThread mainThread, MenuDataRepositoryImpl mRepository, Map<String, String> params, Callback callback)
    {
        super(threadExecutor, mainThread);

        this.mRepository = mRepository;
        mParams = params;
        mCallback = callback;
    }

    @Override
    public void run()
    {
        try
        {
            // Only mParams varies per request, since the key is a fixed string.
            final Menu menu = mRepository.get("temp key", mParams);
            invokeOnSuccessCallback(menu);
        }
        catch (Exception e)
        {
            // Reached both for repository errors and for any exception thrown while posting
            // success. The trace is printed before the failure is posted.
            e.printStackTrace();
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final Menu menu)
    {
        mMainThread.post(new Runnable() {
            @Override
            public void run()
            {
                if (mCallback!=null)
                    mCallback.onMenuDataFetched(menu);
            }
        });
    }

    void invokeOnFailureCallback(final Exception  e)
    {

        mMainThread.post(new Runnable() {
            @Override
            public void run()
            {
                if (mCallback!=null)
                    mCallback.onMenuDataFailed(e);
            }
        });
    }

}
