package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.AddressRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetAddressDetailInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.LoginUserDetail;

import java.util.Map;

/**
 * Fetches login user details for an address request and returns them with the caller's type value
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
    private int type;
    private Callback mCallback;

    public GetAddressDetailInteractorImpl(Executor threadExecutor, MainThread mainThread, AddressRepositoryImpl repository,
                                          Map<String,String> params, int type, Callback callback)
    {
        super(threadExecutor, mainThread);
        mRepository = repository;
        mParams     = params;
        this.type = type;
        mCallback   = callback;
    }

    @Override
    public void run()
    {
        try
        {
            final LoginUserDetail loginUserDetail = mRepository.get("temp key",mParams);
            // The type passed here is the same one given to the constructor.
            invokeOnSuccessCallback(loginUserDetail,type);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final LoginUserDetail loginUserDetail, final int type)
    {
        mMainThread.post(new Runnable() {
            @Override
            public void run()
            {
                if (mCallback!=null)
                {
                    mCallback.onAddressDetailsFetched(loginUserDetail, type);
                }
            }
        });
    }

    /**
     * The failure callback does not receive type, so a caller cannot tell which request failed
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
