/*
 * Declares an interactor whose callback returns a PaymentResult on success or the exception on
 * failure.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.PaymentResult;

public interface MakePaymentAtRestaurantInteractor extends Interactor{
    interface Callback{
        void onPaymentSuccess(PaymentResult paymentResult);
        void onPaymentFailed(Exception ex);
    }
}
