/*
 * Requests a restaurant payment from a PaymentRepositoryImpl using a parameter map supplied at
 * construction, and reports the PaymentResult to a MakePaymentAtRestaurantInteractor Callback. run
 * calls the repository's get once with a fixed key and the parameters. It posts onPaymentSuccess
 * with the returned object, or onPaymentFailed after printing the stack trace of any thrown
 * exception. Delivery goes through the inherited mMainThread, and a null callback suppresses it.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.PaymentRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.MakePaymentAtRestaurantInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.PaymentResult;

import java.util.Map;

public class MakePaymentAtRestaurantInteractorImpl extends AbstractInteractor implements MakePaymentAtRestaurantInteractor {
    private PaymentRepositoryImpl mRepository;
    private Map<String, String> mParams;
    /**
     * Nullable; a null callback means the payment outcome, success or failure, is not reported
     * anywhere.
     */
    private Callback mCallback;

    public MakePaymentAtRestaurantInteractorImpl(Executor threadExecutor,
                                                 MainThread mainThread,
                                                 PaymentRepositoryImpl paymentRepository,
                                                 Map<String, String> params,
                                                 Callback callback) {
        super(threadExecutor, mainThread);
        mRepository = paymentRepository;
        mParams = params;
        mCallback = callback;
    }

    @Override
    public void run() {
        try {
            // Any exception from the repository is treated as a payment failure. Whatever
            // PaymentResult comes back, including null, is reported as success without inspection.
            PaymentResult result = mRepository.get("temp key", mParams);
            invokeOnSuccessCallback(result);
        } catch (Exception e) {
            e.printStackTrace();
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final PaymentResult paymentResult) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if(mCallback != null) {
                    // Checked inside the Runnable at delivery time rather than when posting.
                    mCallback.onPaymentSuccess(paymentResult);
                }
            }
        });
    }

    void invokeOnFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if(mCallback != null) {
                    mCallback.onPaymentFailed(e);
                }
            }
        });
    }
}
