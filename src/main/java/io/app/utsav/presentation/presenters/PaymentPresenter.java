/*
 * Contract for the payment step: makeOrderDetails reports a boolean through onMakeOrderSuccess,
 * while payAtRestaurantRequest reports a PaymentResult through onPaymentSuccess; each has a
 * failure callback taking the Exception.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.PaymentResult;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

import java.util.Map;

public interface PaymentPresenter extends BasePresenter {

    void makeOrderDetails(Map<String, String> map);

    void payAtRestaurantRequest(Map<String, String> map);

    interface View extends BaseView {
        void onMakeOrderSuccess(boolean isOrder);

        void onMakeOrderFailed(Exception e);

        void onPaymentSuccess(PaymentResult paymentResult);

        void onPaymentFailed(Exception e);
    }
}
