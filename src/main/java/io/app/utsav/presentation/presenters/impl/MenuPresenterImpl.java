/*
 * Connects a menu screen's View to six interactors: menu data, price, cart payment details,
 * customisations, saving selected items to the cart, and reading the saved cart back. Each request
 * method builds a fresh interactor from the shared executor, the main thread and a repository
 * created once in the constructor, then calls execute. Results for menu, price, cart details and
 * the saved cart come back through this class's own callback methods, which forward them to mView.
 * Customisation and save results go instead to a listener passed with the request. Every call into
 * mView is wrapped in try/catch, so a failing or null view only prints a stack trace.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.CartDetailsRepositoryImpl;
import io.app.utsav.data.repository.CustomisationsRepositoryImpl;
import io.app.utsav.data.repository.MenuDataRepositoryImpl;
import io.app.utsav.data.repository.MenuToCartRepositoryImpl;
import io.app.utsav.data.repository.PriceRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.CartToMenuInteractor;
import io.app.utsav.domain.interactors.GetCartDetailsInteractor;
import io.app.utsav.domain.interactors.GetCustomizationsInteractor;
import io.app.utsav.domain.interactors.GetMenuDataInteractor;
import io.app.utsav.domain.interactors.GetPriceInteractor;
import io.app.utsav.domain.interactors.MenuToCartInteractor;
import io.app.utsav.domain.interactors.impl.CartToMenuInteractorImpl;
import io.app.utsav.domain.interactors.impl.GetCartDetailsInteractorImpl;
import io.app.utsav.domain.interactors.impl.GetCustomizationsInteractorImpl;
import io.app.utsav.domain.interactors.impl.GetMenuDataInteractorImpl;
import io.app.utsav.domain.interactors.impl.GetPriceInteractorImpl;
import io.app.utsav.domain.interactors.impl.MenuToCartInteractorImpl;
import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.models.Customisations;
import io.app.utsav.domain.models.Menu;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.domain.models.MenuToCartModel;
import io.app.utsav.domain.models.Price;
import io.app.utsav.domain.repository.CartDetailsRepository;
import io.app.utsav.presentation.presenters.MenuPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;
import io.app.utsav.presentation.ui.adapters.MenuSingleLayoutAdapter;

import java.util.List;
import java.util.Map;

public class MenuPresenterImpl extends AbstractPresenter implements MenuPresenter,
        GetMenuDataInteractor.Callback, GetCartDetailsInteractor.Callback,
        GetPriceInteractor.Callback, CartToMenuInteractor.Callback {

    /**
     * Each interactor field holds only the most recent request of its kind; every request method
     * overwrites its field, so earlier interactors are no longer referenced here.
     */
    private GetMenuDataInteractor mGetMenuDataInteractor;
    private CartToMenuInteractor mCartToMenuInteractor;
    private MenuToCartInteractor mMenuToCartInteractor;
    private GetPriceInteractor mGetPriceInteractor;
    private GetCartDetailsInteractor mGetCartDetailsInteractor;
    private GetCustomizationsInteractor mGetCustomizationsInteractor;
    private Context mContext;
    private RestApi mRestApi;
    /**
     * Repositories are built once per presenter from the context and RestApi and are reused by
     * every later request of their kind.
     */
    private MenuDataRepositoryImpl mMenuDataRepository;
    private PriceRepositoryImpl mPriceRepository;
    private CartDetailsRepository mCartDetailsRepository;
    private View mView;
    private CustomisationsRepositoryImpl mCustomizationsRepository;
    /**
     * These are two separate MenuToCartRepositoryImpl instances: the first is used when saving
     * items in saveItemJson, and the second when reading the saved cart back in getSavedCartData.
     */
    private MenuToCartRepositoryImpl mMenuToCartRepository, mCartToMenuRepository;

    public MenuPresenterImpl(Executor executor, MainThread mainThread, Context context,
                             RestApi restApi, View view) {
        super(executor, mainThread);

        mContext = context;
        mRestApi = restApi;
        mView = view;
        mMenuDataRepository = new MenuDataRepositoryImpl(mContext, mRestApi);
        mPriceRepository = new PriceRepositoryImpl(mContext, mRestApi);
        mCartDetailsRepository = new CartDetailsRepositoryImpl(mContext, mRestApi);
        mCustomizationsRepository = new CustomisationsRepositoryImpl(mContext, mRestApi);
        mMenuToCartRepository = new MenuToCartRepositoryImpl(mContext, mRestApi);
        mCartToMenuRepository = new MenuToCartRepositoryImpl(mContext, mRestApi);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getMenuData(Map<String, String> parameters, boolean showProgress) {
        // Progress is shown only when the caller asks for it, but onMenuDataFetched and
        // onMenuDataFailed hide it unconditionally, so a hide can arrive without a matching show.
        if (showProgress) {
            invokeShowProgress();
        }
        mGetMenuDataInteractor = new GetMenuDataInteractorImpl(mExecutor, mMainThread, mMenuDataRepository,
                parameters, this);
        mGetMenuDataInteractor.execute();
    }

    @Override
    public void getPriceDetails(Map<String, String> priceCallParams, String isLoaderCall, String resetPoupun, int counter) {
        // No progress indicator is shown for price requests, and onPriceDataFetched and
        // onPriceDataFailed do not hide one either.
        mGetPriceInteractor = new GetPriceInteractorImpl(mExecutor, mMainThread, mPriceRepository, priceCallParams, this);
        mGetPriceInteractor.execute();
    }

    /**
     * The coupon flag is passed to the interactor and comes back in onCartDetailsFetched, but it
     * is not forwarded to the view.
     */
    @Override
    public void getCartPaymentDetails(Map<String, String> cartDetailsParams, String isCouponCodeApplied) {
        // Progress is always shown here and is hidden again in onCartDetailsFetched or
        // onCartDetailsFailed.
        invokeShowProgress();
        mGetCartDetailsInteractor = new GetCartDetailsInteractorImpl(mExecutor, mMainThread, mCartDetailsRepository,
                cartDetailsParams, isCouponCodeApplied, this);
        mGetCartDetailsInteractor.execute();
    }

    @Override
    @Deprecated
    public void getCustomizationsItems(Map<String, String> detailsMap, int section, int position) {
        // Always throws. Callers must use the overload that takes a CustomizationsListener,
        // because this form has nowhere to deliver the result.
        throw new UnsupportedOperationException("use " +
                "getCustomizationsItems(Map<String, String> request, CustomizationsListener listener) " +
                "instead");
    }

    /**
     * Results bypass mView: the anonymous callback relays success or failure to the listener given
     * with this request, and does nothing when that listener is null. Section and position travel
     * with the request and come back with the result, which lets the caller match the
     * customisations to the list row that asked for them, for example section 2, position 5.
     */
    @Override
    public void getCustomizationsItems(Map<String, String> detailsMap, final int section,
                                       final int position,
                                       final CustomizationsListener listener) {
        mGetCustomizationsInteractor = new GetCustomizationsInteractorImpl(mExecutor, mMainThread,
                mCustomizationsRepository, detailsMap, section, position, new GetCustomizationsInteractor.Callback() {
            @Override
            public void onCustomizationsFetched(Customisations customisations, int section, int position) {
                if (listener != null) {
                    listener.onCustomizationsFetched(customisations, section, position);
                }
            }

            @Override
            public void onCustomizationsFailed(Exception e) {
                if (listener != null) {
                    listener.onCustomizationsFailed(e);
                }
            }
        });
        mGetCustomizationsInteractor.execute();
    }

    @Override
    public MenuSingleLayoutAdapter.CartDataHolder getCartHolder() {
        // Returns null if the view is missing or throws. For example, a null mView raises
        // NullPointerException, which is caught and printed, leaving cartDataHolder null, so
        // callers must handle a null holder.
        MenuSingleLayoutAdapter.CartDataHolder cartDataHolder = null;
        try {
            cartDataHolder = mView.getCartHolder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cartDataHolder;
    }

    @Override
    public void getSavedCartData() {
        // Progress shown here is hidden in onMenuItemFetchedFromCart or onMenuItemFailedFromCart,
        // after the view has received the result.
        invokeShowProgress();
        mCartToMenuInteractor = new CartToMenuInteractorImpl(mExecutor, mMainThread, mCartToMenuRepository, this);
        mCartToMenuInteractor.execute();
    }

    @Override
    public void saveItemJson(List<MenuItemDictionary> selectedItemsList, final CartDataListener mListener) {
        // No progress is shown for saving. Completion is reported only through
        // mListener.notifyObservers, and a null listener, or one that throws, just prints a stack
        // trace.
        mMenuToCartInteractor = new MenuToCartInteractorImpl(mExecutor, mMainThread,
                mMenuToCartRepository,
                selectedItemsList, new MenuToCartInteractor.Callback() {
            @Override
            public void notifyObservers() {
                try {
                    mListener.notifyObservers();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mMenuToCartInteractor.execute();
    }

    @Override
    public void onMenuDataFetched(Menu menu) {
        // Progress is hidden before the menu is handed to the view, which is the reverse of the
        // order used by the saved-cart callbacks further down.
        invokeHideProgress();
        invokeMenuDataFetchedOnView(menu);
    }

    /**
     * Each invoke helper makes one call on mView and swallows any exception, so a callback that
     * calls two helpers always reaches the second one even if the first fails.
     */
    private void invokeMenuDataFetchedOnView(Menu menu) {
        try {
            mView.onMenuDataFetched(menu);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMenuDataFailed(Exception e) {
        invokeHideProgress();
        invokeMenuDataFailedOnView(e);
    }

    private void invokeMenuDataFailedOnView(Exception e) {
        try {
            mView.onMenuDataFailed(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onCartDetailsFetched(CartDetails cartDetails, String isCouponCodeApplied) {
        invokeHideProgress();
        invokeCartDetailsFetchedOnView(cartDetails);
    }

    private void invokeCartDetailsFetchedOnView(CartDetails cartDetails) {
        try {
            mView.onCartDetailsFetched(cartDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCartDetailsFailed(Exception e) {
        invokeHideProgress();
        invokeCartDetailsFailedOnView(e);
    }

    private void invokeCartDetailsFailedOnView(Exception e) {
        try {
            mView.onCartDetailsFailed(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onPriceDataFetched(Price price) {
        invokePriceDataFetchedOnView(price);
    }

    @Override
    public void onPriceDataFailed(Exception e) {
        invokePriceDataFailedOnView(e);
    }

    private void invokePriceDataFetchedOnView(Price price) {
        try {
            mView.onPriceDataFetched(price);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokePriceDataFailedOnView(Exception e) {
        try {
            mView.onPriceDataFailed(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The progress helpers use the same guard as the delivery helpers: any exception from the
     * view, including one from a null mView, is printed rather than propagated.
     */
    private void invokeShowProgress() {
        try {
            mView.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokeHideProgress() {
        try {
            mView.hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onMenuItemFetchedFromCart(MenuToCartModel<MenuItemDictionary> data) {
        // The data is delivered before progress is hidden; because the helper swallows exceptions,
        // hideProgress still runs even if the view fails while handling the data.
        invokeMenuItemFetchedFromCartOnView(data);
        invokeHideProgress();
    }

    private void invokeMenuItemFetchedFromCartOnView(MenuToCartModel<MenuItemDictionary> data) {
        try {
            mView.onMenuItemFetchedFromCart(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMenuItemFailedFromCart(Exception e) {
        invokeMenuItemFailedFromCartOnView(e);
        invokeHideProgress();
    }

    private void invokeMenuItemFailedFromCartOnView(Exception e) {
        try {
            mView.onMenuItemFailedFromCart(e);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
