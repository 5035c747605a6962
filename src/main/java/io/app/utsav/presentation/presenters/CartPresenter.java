/*
 * Contract for the cart screen: fetching payment details, placing an order, starting a
 * makePaymentInstamojo request and updating user details. Each request has its own success and
 * failure callbacks. It also extends PersistableCart, so the cart's item list can be saved through
 * saveItemJson.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.models.InstaMojoResponse;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.domain.models.SkipUser;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;
import io.app.utsav.presentation.utils.PersistableCart;

import java.util.List;
import java.util.Map;

public interface CartPresenter extends BasePresenter, PersistableCart {

    /**
     * The coupon flag is returned with the fetched details in onCartDetailsFetched.
     */
    void getCartPaymentDetails(Map<String, String> map, String isCouponCodeApplied);

    void makeOrderDetails(Map<String, String> map);

    void makePaymentInstamojo(Map<String, String> map);

    /**
     * Unlike the other requests here, this result goes to the given UserDetailsUpdateListener
     * rather than to View.
     */
    void updateUserDetails(Map<String, String> map, UserDetailsUpdateListener listener);

    /**
     * Redeclared from PersistableCart; the listener is the CartDataListener type from
     * MenuPresenter, which MenuPresenter's own saveItemJson also takes.
     */
    @Override
    void saveItemJson(List<MenuItemDictionary> dictionary, MenuPresenter.CartDataListener listener);

    interface View extends BaseView {
        void onCartDetailsFetched(CartDetails cartDetails, String isCouponCodeApplied);

        void onCartDetailsFailed(Exception e);

        /**
         * The outcome arrives as a boolean rather than as a result object.
         */
        void onMakeOrderSuccess(boolean isOrder);

        void onMakeOrderFailed(Exception e);

        void onInstaMojoAccessSuccess(InstaMojoResponse instaMojoResponse);

        void onInstaMojoAccessFailed(Exception exception);
    }

    interface UserDetailsUpdateListener {
        void onUpdateUserDetailsSuccessful(SkipUser user);

        void onUpdateUserDetailsFailed(Exception e);
    }
}
