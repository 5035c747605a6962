/*
 * Contract for the dashboard: separate requests load restaurant data, dashboard data, restaurant
 * status and cart details. The View has a success and a failure callback for each of these except
 * fetchDashboardData, which has no callback of its own in this interface.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.models.RestaurantStatus;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

public interface DashboardPresenter extends BasePresenter {

    void fetchRestaurantData();

    void fetchDashboardData();

    void fetchRestaurantStatus();

    /**
     * Unlike the map-based requests elsewhere, every input is a separate String, including
     * isLoyaltyPointsUsed, so flags travel as text.
     */
    void getCartDetails(String branchID, String couponCode, String isLoyaltyPointsUsed, String items, String storedUserID, String deliveryAddressID, String orderType);


    interface View extends BaseView {
        void onStatusFetched(RestaurantStatus status);

        void onStatusFetchFailed(Exception e);

        void onCartDetailsFetched(CartDetails cartDetails);

        void onCartDetailsFailed(Exception e);

        void onRestaurantDataFetched(Branch restaurant);

        void onRestaurantDataFailed(Exception e);
    }
}
