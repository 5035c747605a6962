/*
 * Contract for loading offers: getOffersData takes a request map, and the View receives either the
 * fetched Offer or the Exception that stopped it.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.Offer;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

import java.util.Map;

public interface GetOffersPresenter extends BasePresenter {

    void getOffersData(Map<String, String> map);

    interface View extends BaseView {
        void onOffersFetched(Offer offer);

        void onOffersFailed(Exception e);
    }
}
