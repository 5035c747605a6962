/*
 * Contract between an address-adding screen and its presenter: a request map goes in, and the View
 * gets either the created AddressDetails or the Exception that stopped it.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.AddressDetails;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

import java.util.Map;

public interface AddAddressPresenter extends BasePresenter {

    void addUserAddressDetails(Map<String, String> requestMap);

    interface View extends BaseView {
        void onAddAddressSuccess(AddressDetails addressDetails);

        void onAddAddressFailed(Exception e);
    }
}
