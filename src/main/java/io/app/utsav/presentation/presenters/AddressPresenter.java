/*
 * Contract for fetching address details: getAddressDetails takes a request map plus an int action,
 * and the View's success callback receives a LoginUserDetail together with an int action.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.LoginUserDetail;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

import java.util.Map;

public interface AddressPresenter extends BasePresenter {

    void getAddressDetails(Map<String, String> map, int action);

    interface View extends BaseView {
        void onAddressDetailsFetched(LoginUserDetail userDetail, int action);

        void onAddressDetailsFailed(Exception e);
    }
}
