/*
 * Sends the caller's parameter map to an AddSkipUserRepository and reports the returned SkipUser,
 * or the exception raised, through an AddSkipUserInteractor callback. The repository call happens
 * in run. Both outcomes are posted to mMainThread as Runnables, so the callback is invoked from
 * whatever thread that MainThread uses. A null callback turns both results into no-ops.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.AddSkipUserInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.SkipUser;
import io.app.utsav.domain.repository.AddSkipUserRepository;

import java.util.Map;

public class AddSkipUserInteractorImpl extends AbstractInteractor implements AddSkipUserInteractor
{
    private Map<String, String> mParams;
    private AddSkipUserInteractor.Callback mCallback;
    private AddSkipUserRepository mRepo;

    /**
     * This constructor takes the repository after params, unlike several neighbouring interactors,
     * so argument order needs checking at call sites.
     */
    public AddSkipUserInteractorImpl(Executor threadExecutor, MainThread mainThread, Map<String, String> params, AddSkipUserRepository repoImplement, Callback callback)
    {
        super(threadExecutor, mainThread);
        mParams = params;
        mCallback = callback;
        mRepo = repoImplement;
    }

    @Override
    public void run()
    {
        try
        {
            final SkipUser skipUser = mRepo.get("temp key",mParams);
            invokeOnSuccessCallback(skipUser);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final SkipUser skipUser)
    {
        mMainThread.post(new Runnable() {
            @Override
            public void run()
            {
                // mCallback is read when the Runnable runs, not when it is posted.
                if (mCallback!=null)
                    mCallback.onAddSkipUserSuccess(skipUser);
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
                    mCallback.onAddSkipUserFailed(e);
            }
        });
    }

}
