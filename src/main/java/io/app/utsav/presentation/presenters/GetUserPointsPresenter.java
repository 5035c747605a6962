/*
 * Contract for fetching a user's loyalty points: getPoints takes a request map, and the View
 * receives a LoyaltyPoint on success or an Exception on failure.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.LoyaltyPoint;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

import java.util.Map;

public interface GetUserPointsPresenter extends BasePresenter {

    void getPoints(Map<String, String> map);

    interface View extends BaseView {
        void onUserPointsFetched(LoyaltyPoint loyaltyPoint);

        void onUserPointsFailed(Exception e);
    }
}
