/*
 * Fetches CartDetails from a CartDetailsRepository using the caller's parameter map. It reports
 * them to a callback together with the isCouponCodeApplied string given at construction. run
 * performs the fetch, and both success and failure are posted to mMainThread as Runnables. A null
 * callback makes either one a no-op. The catch block prints no stack trace, so the exception is
 * visible only through the failure callback.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetCartDetailsInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.repository.CartDetailsRepository;

import java.util.Map;

public class GetCartDetailsInteractorImpl extends AbstractInteractor implements GetCartDetailsInteractor
{

    /**
     * Never assigned.
     */
    private String mKey;
    private GetCartDetailsInteractor.Callback mCallback;
    private CartDetailsRepository mRepository;
    private Map<String,String> mParams;
    /**
     * Set once at construction and echoed back unchanged with every successful fetch. It is never
     * sent to the repository.
     */
    private final String isCouponCodeApplied;

    public GetCartDetailsInteractorImpl(Executor threadExecutor, MainThread mainThread, final CartDetailsRepository repository,
                                        Map<String,String> params,final String isCouponCodeApplied, GetCartDetailsInteractor.Callback callback)
    {
        super(threadExecutor, mainThread);
        mCallback   = callback;
        mRepository = repository;
        mParams     = params;
        this.isCouponCodeApplied = isCouponCodeApplied;

    }

    @Override
    public void run()
    {
        try
        {
            final CartDetails cartDetails = mRepository.get("temp key",mParams);
            invokeOnSuccessCallback(cartDetails, isCouponCodeApplied);
        }catch (Exception e)
        {
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final CartDetails cartDetails, final String isCouponCodeApplied)
    {
        mMainThread.post(new Runnable() {
            @Override
            public void run()
            {
                if (mCallback!=null)
                    mCallback.onCartDetailsFetched(cartDetails, GetCartDetailsInteractorImpl.this.isCouponCodeApplied);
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
                    mCallback.onCartDetailsFailed(e);
            }
        });
    }

}
