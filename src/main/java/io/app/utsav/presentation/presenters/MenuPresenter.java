/*
 * Contract for the menu screen: loading the menu, cart payment details, item customisations, saved
 * cart data and price details, with results reaching the View through success and failure
 * callbacks. It also extends PersistableCart for saving the cart's items. Both the presenter and
 * the View expose a CartDataHolder from MenuSingleLayoutAdapter. View extends
 * CustomizationsListener, so one getCustomizationsItems overload can report to the View while the
 * other reports to a supplied listener.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.models.Customisations;
import io.app.utsav.domain.models.Menu;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.domain.models.MenuToCartModel;
import io.app.utsav.domain.models.Price;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;
import io.app.utsav.presentation.ui.adapters.MenuSingleLayoutAdapter;
import io.app.utsav.presentation.utils.PersistableCart;

import java.util.List;
import java.util.Map;

public interface MenuPresenter extends BasePresenter, PersistableCart {

    /**
     * The flag tells the presenter whether to show progress.
     */
    void getMenuData(Map<String, String> map, boolean showProgress);

    /**
     * Unlike CartPresenter's method of the same name, the matching View callback here receives
     * only the CartDetails, not the coupon flag.
     */
    void getCartPaymentDetails(Map<String, String> map, String isCouponCodeApplied);

    /**
     * The section and position identify the requested item; this overload reports to the View,
     * which is itself a CustomizationsListener.
     */
    void getCustomizationsItems(Map<String, String> map, int section, int position);

    /**
     * Sends results to the given listener instead of View; the section and position come back in
     * the callback.
     */
    void getCustomizationsItems(Map<String, String> map, int section, int position, CustomizationsListener listener);

    void getSavedCartData();

    /**
     * The price and package ids are Strings while the component id is an int; the View's price
     * callbacks carry a Price or an Exception.
     */
    void getPriceDetails(Map<String, String> map, String menuPriceId, String menuPackageId, int menuComponentId);

    @Override
    void saveItemJson(List<MenuItemDictionary> dictionary, CartDataListener listener);

    /**
     * Declared on both the presenter and the View, so code holding either one can reach a holder
     * of this type.
     */
    MenuSingleLayoutAdapter.CartDataHolder getCartHolder();

    interface View extends BaseView, CustomizationsListener {

        void onMenuDataFetched(Menu menu);

        void onMenuDataFailed(Exception e);

        void onMenuItemFetchedFromCart(MenuToCartModel menuToCartModel);

        void onMenuItemFailedFromCart(Exception e);

        void onCartDetailsFetched(CartDetails cartDetails);

        void onCartDetailsFailed(Exception e);

        void onPriceDataFetched(Price price);

        void onPriceDataFailed(Exception e);

        MenuSingleLayoutAdapter.CartDataHolder getCartHolder();
    }

    interface CustomizationsListener {
        /**
         * The section and position are echoed back so the result can be matched to its request.
         */
        void onCustomizationsFetched(Customisations customisations, int section, int position);

        void onCustomizationsFailed(Exception e);
    }

    /**
     * The callback carries no data; it only signals the listener.
     */
    interface CartDataListener {
        void notifyObservers();
    }
}
