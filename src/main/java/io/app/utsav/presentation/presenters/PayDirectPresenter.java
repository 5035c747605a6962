/*
 * Contract for paying directly: a pay-at-restaurant request, a makePaymentInstamojo request and a
 * branch data fetch, each answered in the View by its own success and failure callbacks. The
 * payment and branch callbacks repeat those in PaymentPresenter and BranchPresenter but are
 * declared again here.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.models.InstaMojoResponse;
import io.app.utsav.domain.models.PaymentResult;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

import java.util.Map;

public interface PayDirectPresenter extends BasePresenter {

    void payAtRestaurantRequest(Map<String, String> map);

    void makePaymentInstamojo(Map<String, String> map);

    void getBranchData(Map<String, String> map);

    interface View extends BaseView {
        void onPaymentSuccess(PaymentResult paymentResult);

        void onPaymentFailed(Exception e);

        void onInstaMojoAccessSuccess(InstaMojoResponse instaMojoResponse);

        void onInstaMojoAccessFailed(Exception exception);

        void onRestaurantDataFetched(Branch branch);

        void onRestaurantDataFailed(Exception e);

    }
}
