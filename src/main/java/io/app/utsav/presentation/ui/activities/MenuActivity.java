/*
 * Sets up its views, presenter and listeners in the BaseActivity hooks: initView finds the views,
 * initData creates MenuPresenterImpl and requests the branch menu, and bindEvent wires the search
 * box and the cart bar. When the menu arrives, onMenuDataFetched keeps a copy of each page's
 * sections, builds MenuSingleLayoutAdapter, registers as a cart observer and only then asks the
 * presenter for the saved cart, whose dishes come back through onMenuItemFetchedFromCart. The
 * adapter's CartDataHolder is the shared cart, and its changes reach onCartDataChanged, which
 * redraws or hides the bar. Tapping the bar prices the cart on the server and opens CartActivity.
 * The results from CartActivity and CustomizationActivity both return through onActivityResult.
 */
package io.app.utsav.presentation.ui.activities;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.models.Customisations;
import io.app.utsav.domain.models.Menu;
import io.app.utsav.domain.models.MenuHeaderDictionary;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.domain.models.MenuToCartModel;
import io.app.utsav.domain.models.Price;
import io.app.utsav.domain.models.SectionArray;
import io.app.utsav.presentation.presenters.MenuPresenter;
import io.app.utsav.presentation.presenters.impl.MenuPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.ui.adapters.MenuSingleLayoutAdapter;
import io.app.utsav.presentation.ui.customviews.SwipeDisabledViewPager;
import io.app.utsav.presentation.utils.Constant;
import io.app.utsav.presentation.utils.Datawarehouse;
import io.app.utsav.presentation.utils.NetworkUtil;
import io.app.utsav.threading.MainThreadImpl;

import java.util.ArrayList;

/**
 * The branch menu: one page of sections per menu header behind a row of tabs, a search box that
 * narrows every page, and a bottom cart bar with the count and total of the cart. The bar prices
 * the cart on the server and opens CartActivity; customised dishes come back from
 * CustomizationActivity and enter the cart as their own lines.
 */
public class MenuActivity extends BaseActivity implements MenuPresenter.View, Datawarehouse.CartObserver {
    /**
     * Number of units in the cart; MenuRecyclerAdapter counts on it as well.
     */
    public int isShowBottomCount = 0;
    private EditText editText_search_menu;
    private LinearLayout linearLayout_menu_tabs, linearLayout_bottom_cart;
    private SwipeDisabledViewPager viewPager_menu;
    private TextView textView_cart_count, textView_cart_total;
    /**
     * Created in initData; it answers through the MenuPresenter.View methods below.
     */
    private MenuPresenter mPresenter;
    /**
     * Null until the menu loads. filterMenu, getCartHolder and onActivityResult each check for
     * that before using it.
     */
    private MenuSingleLayoutAdapter mMenuAdapter;
    /**
     * The headers of the loaded menu, one per page. Their section lists are the ones the adapter
     * shows and the search rewrites.
     */
    private ArrayList<MenuHeaderDictionary> mHeaders;
    /**
     * Each page's own section list as loaded, to bring it back when the search is cleared
     * (SearchFilterData replaces a page's sections in place).
     */
    private ArrayList<ArrayList<SectionArray>> mSections = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_menu);
        setToolbar(true, R.drawable.app_logo, true, getString(R.string.tile_menu));
        editText_search_menu = (EditText) findViewById(R.id.editText_search_menu);
        linearLayout_menu_tabs = (LinearLayout) findViewById(R.id.linearLayout_menu_tabs);
        viewPager_menu = (SwipeDisabledViewPager) findViewById(R.id.viewPager_menu);
        linearLayout_bottom_cart = (LinearLayout) findViewById(R.id.linearLayout_bottom_cart);
        textView_cart_count = (TextView) findViewById(R.id.textView_cart_count);
        textView_cart_total = (TextView) findViewById(R.id.textView_cart_total);
    }

    @Override
    protected void initData() {
        mPresenter = new MenuPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                this, new RestApiImpl(this), this);
        // The bar starts hidden with the count at 0 until a cart is loaded.
        hideBottomCartLayout();
        mPresenter.getMenuData(RetrofitRequest.getMenuDetails(Utility.getBranchId(this)), true);
    }

    @Override
    protected void bindEvent() {
        editText_search_menu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke with the trimmed text, so a query of only spaces counts
                // as empty and brings the full menu back.
                filterMenu(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        linearLayout_bottom_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCart();
            }
        });
    }

    /**
     * Narrows every page to the dishes whose name holds the query; an empty query gives each page
     * its sections back.
     */
    private void filterMenu(String query) {
        // Typing before the menu has loaded does nothing.
        if (mMenuAdapter == null) {
            return;
        }
        for (int page = 0; page < mHeaders.size(); page++) {
            // Each page is tried on its own, so a page that fails to filter only prints its error
            // and the loop goes on to the next.
            try {
                if (query.length() > 0) {
                    mMenuAdapter.SearchFilterData(page, query);
                } else {
                    // The header's own list is cleared and refilled rather than replaced, so any
                    // object already holding that list sees the full menu again.
                    ArrayList<SectionArray> sections = mHeaders.get(page).getSectionArray();
                    sections.clear();
                    sections.addAll(mSections.get(page));
                    mMenuAdapter.setDictionaryForMenuPageFor(page, sections);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One tab per page, titled by the adapter; the chosen tab is drawn in the accent colour.
     */
    private void showTabs() {
        // Old tabs are removed first, so a second menu load does not double them.
        linearLayout_menu_tabs.removeAllViews();
        for (int i = 0; i < mMenuAdapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(this);
            // setPadding takes raw pixels, not dp.
            tab.setPadding(32, 24, 32, 24);
            tab.setText(mMenuAdapter.getPageTitle(i));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(page);
                }
            });
            linearLayout_menu_tabs.addView(tab);
        }
        // The first page is selected at the start, which also colours its tab.
        selectTab(0);
    }

    /**
     * Moves the pager and recolours every tab. Tab index equals page index because showTabs adds
     * exactly one tab per page, in order.
     */
    private void selectTab(int page) {
        viewPager_menu.setCurrentItem(page);
        for (int i = 0; i < linearLayout_menu_tabs.getChildCount(); i++) {
            ((TextView) linearLayout_menu_tabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == page ? R.color.colorAccent : R.color.fontColorPrimary));
        }
    }

    /**
     * Prices the cart on the server; onCartDetailsFetched then opens CartActivity.
     */
    private void openCart() {
        // With no network, the alert is shown and nothing is sent.
        if (NetworkUtil.checkNetworkStatus(this)) {
            // The cart goes to the server as JSON of the holder's current lines, along with the
            // branch, the user, the selected address and Constant.Delivery.
            mPresenter.getCartPaymentDetails(RetrofitRequest.getCartDetails(Utility.getBranchId(this), "", "0",
                    Utility.toJson(getCartHolder().getCart()), Utility.getUserId(this),
                    Utility.getSelectedAddressID(this), Constant.Delivery), "0");
        } else {
            showAlertNoInternet();
        }
    }

    /**
     * Counts units rather than lines and totals basePrice times qty for each line. Example: lines
     * of 2 × 120 and 1 × 85.5 give a count of 3 and a total of 325.5. A line whose basePrice is
     * not a number adds its units to the count but nothing to the total.
     */
    public void showBottomCartLayout(MenuSingleLayoutAdapter.CartDataHolder cartDataHolder) {
        int count = 0;
        double total = 0;
        for (MenuItemDictionary item : cartDataHolder.getCart()) {
            count += item.getQty();
            try {
                total += Double.parseDouble(item.getBasePrice()) * item.getQty();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Kept in step with the count text, for readers of isShowBottomCount.
        isShowBottomCount = count;
        textView_cart_count.setText(getString(R.string.cart_bar_count, count));
        textView_cart_total.setText(Utility.getCurrency(this) + decimalFormat.format(total));
        linearLayout_bottom_cart.setVisibility(View.VISIBLE);
    }

    public void hideBottomCartLayout() {
        // The count is zeroed along with hiding the bar, so readers of isShowBottomCount see an
        // empty cart.
        isShowBottomCount = 0;
        linearLayout_bottom_cart.setVisibility(View.GONE);
    }

    @Override
    public void onCartDataChanged() {
        // A missing holder or an empty cart hides the bar; otherwise the count and total are
        // redrawn from the holder's lines.
        MenuSingleLayoutAdapter.CartDataHolder holder = getCartHolder();
        if (holder != null && holder.getCart().size() > 0) {
            showBottomCartLayout(holder);
        } else {
            hideBottomCartLayout();
        }
    }

    @Override
    public void onCartDataInvalidated() {

    }

    @Override
    public MenuSingleLayoutAdapter.CartDataHolder getCartHolder() {
        // Null before the menu has loaded, since the holder comes from the adapter.
        return mMenuAdapter != null ? mMenuAdapter.getDataHolder() : null;
    }

    @Override
    public void onMenuDataFetched(Menu menu) {
        // A response without headers leaves the screen as it is, with no adapter and no tabs.
        if (menu == null || menu.getData() == null || menu.getData().getMenuHeaderDictionary() == null) {
            return;
        }
        mHeaders = menu.getData().getMenuHeaderDictionary();
        // The snapshots are taken before the adapter is built, so they hold each page's full
        // sections. Each is a new list holding the same section objects.
        mSections.clear();
        for (MenuHeaderDictionary header : mHeaders) {
            mSections.add(new ArrayList<>(header.getSectionArray()));
        }
        // The adapter gets the headers themselves, not copies, along with the branch's open state
        // and the presenter.
        mMenuAdapter = new MenuSingleLayoutAdapter(this, mHeaders, menu.getData().getBranchIsOpen(), mPresenter);
        // From here on, every cart change calls onCartDataChanged.
        mMenuAdapter.getDataHolder().addCartObserver(this);
        // Every page keeps its section adapter, so clearMenu and a cart reload reach all dishes.
        viewPager_menu.setOffscreenPageLimit(Math.max(1, mHeaders.size()));
        viewPager_menu.setAdapter(mMenuAdapter);
        showTabs();
        // The saved cart is requested only after the adapter exists, because its dishes are pushed
        // into getCartHolder.
        mPresenter.getSavedCartData();
    }

    @Override
    public void onMenuDataFailed(Exception e) {
        // EatRepeatException messages are shown to the user. Other errors go only to the crash
        // log.
        if (e instanceof EatRepeatException) {
            showError(e.getMessage());
        } else {
            ERApp.firebaseCrashLog(MenuActivity.class.getSimpleName() + " onMenuDataFailed", e);
        }
        e.printStackTrace();
    }

    @Override
    public void onMenuItemFetchedFromCart(MenuToCartModel menuToCartModel) {
        try {
            // Saved dishes arrive one at a time and each is handed to the cart holder. A failure
            // is only printed.
            getCartHolder().notifyCartChanged(menuToCartModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMenuItemFailedFromCart(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onCartDetailsFetched(CartDetails cartDetails) {
        Constant.isUpdateMenu = "0";
        Intent intent = new Intent(this, CartActivity.class);
        intent.putExtra(Constant.cartItemDetails, cartDetails);
        // A new list built from the holder's current lines is put into the Intent.
        intent.putParcelableArrayListExtra(Constant.selectedMenuItems, new ArrayList<>(getCartHolder().getCart()));
        // Started for a result, so onActivityResult can clear or reload the menu when the cart
        // comes back changed.
        startActivityForResult(intent, Constant.REQUEST_TO_CART);
    }

    @Override
    public void onCartDetailsFailed(Exception e) {
        if (e instanceof EatRepeatException) {
            showError(e.getMessage());
        } else {
            ERApp.firebaseCrashLog(MenuActivity.class.getSimpleName() + " onCartDetailsFailed", e);
        }
        e.printStackTrace();
    }

    /**
     * The price of a customised dish is worked out by CustomizationActivity, so getPriceDetails is
     * not asked for.
     */
    @Override
    public void onPriceDataFetched(Price price) {

    }

    @Override
    public void onPriceDataFailed(Exception e) {
        e.printStackTrace();
    }

    /**
     * Options are fetched by the section adapters, which listen for them themselves.
     */
    @Override
    public void onCustomizationsFetched(Customisations customisations, int categoryId, int itemId) {

    }

    @Override
    public void onCustomizationsFailed(Exception e) {
        e.printStackTrace();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results, missing data, or a menu that has not loaded yet are ignored.
        if (resultCode != RESULT_OK || intent == null || mMenuAdapter == null) {
            return;
        }
        try {
            switch (requestCode) {
                case Constant.REQUEST_TO_CART:
                    // The search is cleared first, so every dish is back in its page's sections.
                    editText_search_menu.setText("");
                    // A missing extra passes -1 to fromId. Anything other than CART_CLEAR or
                    // CART_CHANGED leaves the menu as it is.
                    Constant.CARTOPS op = Constant.CARTOPS.fromId(intent.getIntExtra(Constant.AddOrRemove, -1));
                    if (op == Constant.CARTOPS.CART_CLEAR) {
                        // The menu's dishes are reset before the cart itself is emptied.
                        mMenuAdapter.clearMenu();
                        getCartHolder().clearCart();
                    } else if (op == Constant.CARTOPS.CART_CHANGED) {
                        // Reloading adds the saved quantities onto the dishes, so they start from 0.
                        mMenuAdapter.clearMenu();
                        mPresenter.getSavedCartData();
                    }
                    break;
                case Constant.REQUEST_ORDER_CUSTOMIZATIONS:
                    // menuArrayPosition gives the page, and section and position locate the dish
                    // within it.
                    addCustomizedDish((MenuItemDictionary) intent.getParcelableExtra(Constant.menuItemDictionary),
                            intent.getIntExtra(Constant.menuArrayPosition, 0),
                            intent.getIntExtra(Constant.customizationArraySection, 0),
                            intent.getIntExtra(Constant.customizationArrayPosition, 0));
                    break;
            }
        } catch (Exception e) {
            // A failing result is printed, and the screen stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * The menu dish counts one more unit; the cart gets the customised dish as its own line (same
     * dish and options = same line, one more unit).
     */
    private void addCustomizedDish(MenuItemDictionary dish, int page, int section, int position) throws Exception {
        // The menu's own dish is found by the same page, section and position indices that were
        // sent to CustomizationActivity.
        MenuItemDictionary menuItem = mHeaders.get(page).getSectionArray().get(section).getItemArray().get(position);
        // qty and the string quantity are kept equal, both on the menu dish and on the cart line.
        menuItem.setQty(menuItem.getQty() + 1);
        menuItem.setQuantity(String.valueOf(menuItem.getQty()));

        // A clone, so the dish returned in the Intent is not itself stored in the cart.
        MenuItemDictionary line = dish.clone();
        line.setQty(1);
        // equals decides whether a cart line is the same dish with the same options. A match gives
        // one more than that line's quantity, so an existing line of 2 becomes 3; with no match
        // the line stays at 1. The loop does not stop early, so if several lines match, the last
        // one sets the quantity.
        for (MenuItemDictionary inCart : getCartHolder().getCart()) {
            if (inCart.equals(line)) {
                line.setQty(inCart.getQty() + 1);
            }
        }
        line.setQuantity(String.valueOf(line.getQty()));
        // The holder receives the line with its final quantity already set.
        getCartHolder().updateCart(line);
        // Only the page that holds the dish is redrawn, to show its new count.
        mMenuAdapter.getAdapterForMenuPageAt(page).notifyDataSetChanged();
    }
}
