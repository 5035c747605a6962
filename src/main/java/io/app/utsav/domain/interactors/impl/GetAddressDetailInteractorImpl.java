package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.AddressRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetAddressDetailInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.LoginUserDetail;

import java.util.Map;

/**
 * Fetches login user details for an address request and returns them with the caller's time value
 * unchanged.
 */
public class GetAddressDetailInteractorImpl extends AbstractInteractor implements GetAddressDetailInteractor
{

    private AddressRepositoryImpl mRepository;
    private Map<String,String> mParams;
    /**
     * Opaque value carried through to the success callback so the caller can match the reply to
     * its request.
     */
    private int time;
    private Callback mCallback;

    public GetAddressDetailInteractorImpl(Executor threadExecutor, MainThread mainThread, AddressRepositoryImpl repository,
                                          Map<String,String> params, int time, Callback callback)
    {
        super(threadExecutor, mainThread);
        mRepository = repository;
        mParams     = params;
        this.time = time;
        mCallback   = callback;
    }

    @Override
    public void run()
    {
        try
        {
            final LoginUserDetail loginUserDetail = mRepository.get("temp key",mParams);
            // The time passed here is the same one given to the constructor.
            invokeOnSuccessCallback(loginUserDetail,time);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final LoginUserDetail loginUserDetail, final int time)
    {
        mMainThread.post(new Runnable() {
            @Override
            public void run()
            {
                if (mCallback!=null)
                {
                    mCallback.onAddressDetailsFetched(loginUserDetail, time);
                }
            }
        });
    }

    /**
     * The failure callback does not receive time, so a caller cannot tell which request failed
     * from it.
     */
    void invokeOnFailureCallback(final Exception  e)
    {
        mMainThread.post(new Runnable() {
            @Override
            public void run()
            {
                if (mCallback!=null)
                {
                    mCallback.onAddressDetailsFailed(e);
                }
            }
        });
    }

}
