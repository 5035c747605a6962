/*
 * Contract for cancelling an order: cancelOrderRequest takes a request map, and the View receives
 * a CancelOrderResult on success or the Exception on failure.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.CancelOrderResult;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

import java.util.Map;

public interface OrderDetailsPresenter extends BasePresenter {

    void cancelOrderRequest(Map<String, String> map);

    interface View extends BaseView {
        void onCancelOrderRequestSuccess(CancelOrderResult cancelOrderResult);

        void onCancelOrderRequestFailed(Exception e);
    }
}
