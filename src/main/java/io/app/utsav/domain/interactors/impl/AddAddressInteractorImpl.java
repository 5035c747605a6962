/*
 * Adds a user address by passing the caller's parameter map to an address repository and returning
 * the resulting AddressDetails through a callback. run makes the repository call. Either outcome
 * is wrapped in a Runnable and posted to mMainThread, a field inherited from AbstractInteractor,
 * so the callback fires wherever that MainThread runs posted work. A null callback drops both
 * results.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.AddUserAddressRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.AddAddressInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.AddressDetails;

import java.util.Map;

public class AddAddressInteractorImpl extends AbstractInteractor implements AddAddressInteractor{

    private AddUserAddressRepositoryImpl mRepository;
    private Map<String,String> mParams;
    private AddAddressInteractor.Callback mCallback;

    public AddAddressInteractorImpl(Executor threadExecutor, MainThread mainThread, AddUserAddressRepositoryImpl repository,
                                    Map<String,String> params, AddAddressInteractor.Callback callback)
    {
        super(threadExecutor, mainThread);
        mRepository = repository;
        mParams     = params;
        mCallback   = callback;
    }

    @Override
    public void run()
    {
        try
        {
            // A fixed key string is passed, so the request content comes only from mParams.
            final AddressDetails addAddressResult = mRepository.get("temp key",mParams);
            invokeOnSuccessCallback(addAddressResult);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any exception ends here once its stack trace is printed, including one thrown while
            // posting the success result.
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final AddressDetails addAddressResult)
    {
        mMainThread.post(new Runnable() {
            @Override
            public void run()
            {
                if (mCallback!=null)
                {
                    mCallback.onAddAddressSuccess(addAddressResult);
                }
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
                {
                    mCallback.onAddAddressFailed(e);
                }
            }
        });
    }

}
