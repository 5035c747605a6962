package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.ActiveOrders;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

import java.util.Map;

/**
 * Presenter contract for fetching the user's orders through View.
 */
public interface OrderPresenter extends BasePresenter {

    /**
     * The flag selects whether progress is shown while the orders load.
     */
    void getUserOrderData(boolean showProgress, Map<String, String> map);

    interface View extends BaseView {
        void onUserOrdersFetched(ActiveOrders activeOrders);

        void onUserOrdersFailed(Exception e);
    }
}
