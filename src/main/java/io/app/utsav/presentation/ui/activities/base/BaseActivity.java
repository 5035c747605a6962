package io.app.utsav.presentation.ui.activities.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.domain.models.CustomisationArray;
import io.app.utsav.domain.models.CustomisationItemArray;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.domain.models.RestaurantDashboardGrid;
import io.app.utsav.presentation.utils.Alert;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Base of every screen: runs initView, initData and bindEvent in that order, sets up the shared
 * toolbar, and holds the dashboard tiles and the helpers the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Name of the screen last resumed; OrderActivity refreshes only while it is the one shown.
     */
    protected static String className = "";

    /**
     * The six dashboard tiles, in the order RestaurantGridRecyclerAdapter maps positions to
     * screens: 0 menu, 1 offers, 2 points, 3 orders, 4 pay, 5 about.
     */
    public ArrayList<RestaurantDashboardGrid> gridArrayList = new ArrayList<>();

    /**
     * At most two decimals and no trailing zeros: 12.0 shows as "12", 12.5 as "12.5".
     */
    protected DecimalFormat decimalFormat = new DecimalFormat("#.##");

    private ProgressDialog progressDialog;

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void bindEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tiles are added before initView, so a subclass's initData can use or replace them.
        // Each screen builds its own list.
        gridArrayList.add(new RestaurantDashboardGrid(R.drawable.ic_tile_menu, getString(R.string.tile_menu)));
        gridArrayList.add(new RestaurantDashboardGrid(R.drawable.ic_tile_offers, getString(R.string.tile_offers)));
        gridArrayList.add(new RestaurantDashboardGrid(R.drawable.ic_tile_points, getString(R.string.tile_points)));
        gridArrayList.add(new RestaurantDashboardGrid(R.drawable.ic_tile_orders, getString(R.string.tile_orders)));
        gridArrayList.add(new RestaurantDashboardGrid(R.drawable.ic_tile_pay, getString(R.string.tile_pay)));
        gridArrayList.add(new RestaurantDashboardGrid(R.drawable.ic_tile_about, getString(R.string.tile_about)));
        // Views are found before initData uses them, and events are bound last, once the
        // presenters exist.
        initView();
        initData();
        bindEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subclass's simple name, set on every resume.
        className = getClass().getSimpleName();
    }

    /**
     * The wait dialog and error toast of a screen's presenter view (BaseView); the screens that
     * show them differently override these. One dialog is reused, so overlapping loads never
     * leave a second one behind.
     */
    public void showProgress() {
        try {
            // Created once per screen and reused for later loads.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                // Not cancelable: only hideProgress closes it.
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait...");
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            // A dialog that was never shown stays null here, and dismissing one that is not
            // showing does nothing.
            progressDialog.dismiss();
        }
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the toolbar of the layout (layout_toolbar) with the given logo and title, and the up
     * arrow when showBack is set; hides it when show is false.
     */
    protected void setToolbar(boolean show, @DrawableRes int icon, boolean showBack, String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Layouts without a toolbar view keep none.
        if (toolbar == null) {
            return;
        }
        if (!show) {
            toolbar.setVisibility(View.GONE);
            return;
        }
        // Set before getSupportActionBar, so the action bar below is never null.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The system title is hidden because textView_toolbar_title shows it.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(showBack);
        ((ImageView) findViewById(R.id.imageView_toolbar_logo)).setImageResource(icon);
        ((TextView) findViewById(R.id.textView_toolbar_title)).setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void startNextActivity(Class<?> nextActivity) {
        startActivity(new Intent(this, nextActivity));
        // The current screen finishes, so back does not return to it.
        finish();
    }

    public void showAlertNoInternet() {
        Alert.alert(this, getString(R.string.no_internet), getString(R.string.no_internet_message),
                "", getString(R.string.ok), null, null);
    }

    /**
     * A delivery order must reach the minimum order of the chosen delivery area; below it an alert
     * is shown and false returned. Takeaway orders always pass.
     */
    protected boolean checkTotalAmountToMin(double subTotal, String orderType) {
        // Case is ignored; any order type other than "Delivery" passes.
        if ("Delivery".equalsIgnoreCase(orderType)) {
            double minimumOrder = 0;
            try {
                // A missing or unparsable stored minimum counts as 0, so the order passes.
                minimumOrder = Double.parseDouble(EatRepeatPref.getInstance().getString(this, "selected_branch_minimum_order", "0"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Strictly below: with a minimum of 150, a subtotal of 149.5 shows the alert and
            // returns false, while 150 passes.
            if (subTotal < minimumOrder) {
                Alert.alert(this, getString(R.string.alertsign),
                        getString(R.string.minimum_order_message, Utility.getCurrency(this) + decimalFormat.format(minimumOrder)),
                        "", getString(R.string.ok), null, null);
                return false;
            }
        }
        return true;
    }

    /**
     * Sets each customisation option to checked only when its isSelected value equals "1",
     * ignoring case. A null or empty value means unchecked. Empty or null selection lists are
     * skipped, and any exception stops the walk partway and is logged.
     */
    public void makeDefaultSelection(ArrayList<MenuItemDictionary> menuItemArrayDictionaryList) {
        try {
            MenuItemDictionary menuItemDictionary;
            for (int j = 0; j < menuItemArrayDictionaryList.size(); j++) {
                menuItemDictionary = menuItemArrayDictionaryList.get(j);
                if (menuItemDictionary.getSelectionDictionary() != null && menuItemDictionary.getSelectionDictionary().size() > 0)
                    for (int k = 0; k < menuItemDictionary.getSelectionDictionary().size(); k++) {
                        CustomisationArray selectionDictionary = menuItemDictionary.getSelectionDictionary().get(k);
                        if (selectionDictionary.getItemArray() != null && selectionDictionary.getItemArray().size() > 0) {
                            for (int m = 0; m < selectionDictionary.getItemArray().size(); m++) {
                                CustomisationItemArray menuSelection = selectionDictionary.getItemArray().get(m);
                                if (menuSelection.getIsSelected() != null && menuSelection.getIsSelected().length() > 0 &&
                                        menuSelection.getIsSelected().equalsIgnoreCase("1")) {
                                    menuSelection.setChecked(true);
                                } else {
                                    menuSelection.setChecked(false);
                                }
                            }
                        }
                    }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ERApp.firebaseCrashLog("DefaultSelectionUpdateToDB" , ex);
        }
    }
}
