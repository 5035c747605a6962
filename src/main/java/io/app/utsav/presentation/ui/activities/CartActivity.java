/*
 * Shows the cart, checks the customer's details and places the order, either as cash on delivery
 * or after an online payment. initData reads the CartDetails passed in the intent and hands them
 * to MyCartRecyclerAdapter. getCartDetails asks CartPresenter to recalculate prices, and
 * onCartDetailsFetched swaps the new data into the adapter. A tap on place order checks, in order,
 * that the restaurant is open, then the name, phone, address and network. It then either confirms
 * and sends a "COD" order, or starts Instamojo (INR) or PaymentActivity (other currencies). The
 * Instamojo path continues through onInstaMojoAccessSuccess and onActivityResult, which sends the
 * order with the gateway's payment ID. State is shared with other screens through EatRepeatPref
 * keys such as "cartItems", "itemJson", "selectedcartItems" and "changeaddress".
 */
package io.app.utsav.presentation.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.models.InstaMojoResponse;
import io.app.utsav.domain.models.InstaMojoResponseData;
import io.app.utsav.domain.models.LoginUserDetail;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.integrations.InstaMojoHandler;
import io.app.utsav.presentation.presenters.CartPresenter;
import io.app.utsav.presentation.presenters.impl.CartPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.ui.adapters.MyCartRecyclerAdapter;
import io.app.utsav.presentation.utils.Alert;
import io.app.utsav.presentation.utils.Constant;
import io.app.utsav.presentation.utils.NetworkUtil;
import io.app.utsav.threading.MainThreadImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Acts as the presenter's View and as the Instamojo loader, so progress, errors and results from
 * both come back to this activity.
 */
public class CartActivity extends BaseActivity implements View.OnClickListener,
        CartPresenter.View, InstaMojoHandler.LoaderInterface {
    /**
     * Static, so the value is shared by every CartActivity instance. It is only read and reset to
     * 0 in the address branch of onActivityResult.
     */
    public static int updateCustomisations = 0;
    /**
     * Sent as the order type in every makeOrder request and passed to checkTotalAmountToMin.
     */
    public String pickUpString = "Delivery";
    public String name = "";
    public String contact = "";
    public String address = "";
    public String total_order_price = "";
    public String addressId = "";
    public String couponCode = "";
    public String isCouponApplied = "0";
    /**
     * "0" means the coupon is left out of the order request, whatever couponCode holds.
     */
    public String couponCodeStatus = "0";
    public String isLoyaltyPointsUsed = "0";
    public String usedLoyaltyPoints = "0";
    public String placed = "0";
    /**
     * 1 sends the order as cash on delivery after a confirmation. Any other value goes to online
     * payment unless the total is zero.
     */
    public int isCod = 1;
    public boolean isTakeAway = false;
    /**
     * Cart subtotal parsed to a number, used for the minimum-amount check before any order is
     * sent.
     */
    double totalToCompareMinAmount = 0;
    public String note = "";
    RecyclerView reclerview_cart;
    MyCartRecyclerAdapter cartRecyclerAdapter;
    ArrayList<MenuItemDictionary> menuItemArrayDictionaryList;
    CartDetails cartDetails;
    ProgressDialog progressDialog;
    ArrayList<MenuItemDictionary> selectedItemsArrayList;
    Button button_place_order;
    /**
     * Serialised cart items sent as the order body. It is reloaded from "itemJson" on each
     * place-order tap.
     */
    String itemJson = "";
    /**
     * Sent in the payment-ID slot of COD and PaymentActivity orders. The Instamojo path sends the
     * gateway's payment ID there instead.
     */
    String secretToken = "";
    private InstaMojoHandler paymentHandler;
    private ArrayList<MenuItemDictionary> actualSelection;
    private CartPresenter mPresenter;
    /**
     * Keeps the coupon chosen at tap time until the asynchronous Instamojo result arrives in
     * onActivityResult.
     */
    private String instamojo_finalCouponCodeStatusManage;
    private InstaMojoResponse instaMojoModel;
    /**
     * Single slot, so setCallback replaces any earlier callback. invokeResultOnPhoneCallback does
     * nothing while it is null.
     */
    private PhoneVerifyCallback callback;

    public PhoneVerifyCallback getCallback() {
        return callback;
    }

    public void setCallback(PhoneVerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_cart);
        setToolbar(true, R.drawable.cart_small, true, getResources().getString(R.string.cart));
        reclerview_cart = (RecyclerView) findViewById(R.id.reclerview_cart);
        button_place_order = (Button) findViewById(R.id.button_place_order);
    }

    @Override
    protected void initData() {

        // The payment handler comes from the application object, so it is shared with the rest of
        // the app rather than created per screen.
        paymentHandler = ERApp.getInstance().getInstaMojoHandler();
        mPresenter = new CartPresenterImpl(ThreadExecutor.getInstance(),
                                           MainThreadImpl.getInstance(),
                                           this,
                                           new RestApiImpl(this),
                                           this);
        name = Utility.getUserName(this);
        menuItemArrayDictionaryList = new ArrayList<>();
        cartDetails = new CartDetails();

        try {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                if (b.containsKey("cartItemDetails")) {
                    // The subtotal is parsed only when it is non-empty. For example "250.50" gives
                    // 250.5. A non-numeric value throws inside this try, so actualSelection is
                    // then not read.
                    cartDetails = b.getParcelable("cartItemDetails");

                    if (cartDetails != null && cartDetails.getData() != null &&
                            cartDetails.getData().getSubTotal() != null &&
                            cartDetails.getData().getSubTotal().length() > 0) {
                        totalToCompareMinAmount = Double.parseDouble(cartDetails.getData().getSubTotal());
                        Log.d("tot min", totalToCompareMinAmount + "");
                    }
                    actualSelection = b.getParcelableArrayList("selectedMenuItems");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ERApp.firebaseCrashLog("Cart Activity onCreate()" , ex);
        }

        // Runs outside the try, so cartDetails and its data must be non-null by this point.
        menuItemArrayDictionaryList.addAll(cartDetails.getData().getItemDictionaryArray());
        Log.e("Cart incoming", new Gson().toJson(menuItemArrayDictionaryList));
        // Sets "changeaddress" to "0", so only a later value of "1" makes the address result
        // rebuild the adapter.
        resetData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        reclerview_cart.setNestedScrollingEnabled(false);
        reclerview_cart.setLayoutManager(linearLayoutManager);

        try {
            // The selected address is read before the adapter is built, because the adapter
            // receives the address in its constructor.
            addressId = EatRepeatPref.getInstance().getString(this, "selected_address_id", "");
            address = EatRepeatPref.getInstance().getString(this, "selected_address_name", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        makeDefaultSelection(menuItemArrayDictionaryList);
        cartRecyclerAdapter = new MyCartRecyclerAdapter(this, menuItemArrayDictionaryList,
                                                        cartDetails, address, name, isTakeAway, couponCode,
                                                        couponCodeStatus, mPresenter);
        reclerview_cart.setAdapter(cartRecyclerAdapter);
    }

    @Override
    protected void bindEvent() {
        button_place_order.setOnClickListener(this);
    }

    /**
     * Keeps the button label and isCod in step, so what the button says matches the payment path
     * that onClick takes.
     */
    public void updateButtonText(String buttonText, int iscod) {
        button_place_order.setText(buttonText);
        this.isCod = iscod;
    }

    /**
     * Overwrites "cartItems" with the current list as JSON. onBackPressed calls this only when
     * Constant.isUpdateMenu is "1".
     */
    public void saveSelectedItems() {
        String selectedCartItems = new Gson().toJson(menuItemArrayDictionaryList);
        EatRepeatPref.getInstance().saveString(this, "cartItems", selectedCartItems);
    }


    @Override
    public void onClick(View v) {
        try {
            // restaurantIsOpen must return "1". Any other value shows the closed alert and sends
            // nothing.
            if (Utility.restaurantIsOpen(this).equalsIgnoreCase("1")) {
                switch (v.getId()) {
                    case R.id.button_place_order:
                        selectedItemsArrayList = new ArrayList<>();
                        try {
                            // Parsed again on each tap, because onCartDetailsFetched may have
                            // replaced cartDetails with a newer subtotal since initData. If
                            // parsing fails, the previous value is kept.
                            totalToCompareMinAmount = Double.parseDouble(cartDetails.getData().getSubTotal());
                            Log.d("tot", ":" + totalToCompareMinAmount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String finalCouponCodeStatusManage_local = "";
                        try {
                            finalCouponCodeStatusManage_local = couponCode;
                            // A coupon with status "0" is sent as empty. For example, couponCode
                            // "SAVE10" with status "0" sends "".
                            if (couponCodeStatus.equalsIgnoreCase("0")) {
                                finalCouponCodeStatusManage_local = "";
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        final String finalCouponCodeStatusManage = finalCouponCodeStatusManage_local;

                        try {
                            if (name.length() == 0) {
                                Toast.makeText(CartActivity.this, getString(R.string.name_error), Toast.LENGTH_SHORT).show();
                            } else {
                                // The phone is read fresh at tap time, so a number verified after
                                // the screen opened is used.
                                contact = Utility.getPhoneNumberOfUser(this);
                                if (contact.length() == 0) {
                                    Toast.makeText(CartActivity.this, getString(R.string.contact_error), Toast.LENGTH_SHORT).show();
                                } else {

                                    // Take-away orders skip the address check, and delivery orders
                                    // need a saved address ID.
                                    if (!isTakeAway && addressId.length() == 0) {
                                        Toast.makeText(CartActivity.this, getString(R.string.address_error), Toast.LENGTH_SHORT).show();
                                    } else {
                                        itemJson = EatRepeatPref.getInstance().getString(this, "itemJson", "");
                                        if (NetworkUtil.checkNetworkStatus(this)) {
                                            // isCod is 1 for cash on delivery. updateButtonText
                                            // changes it together with the button label.
                                            if (isCod == 1) {
                                                itemJson = EatRepeatPref.getInstance().getString(this, "itemJson", "");
                                                try {
                                                    // When loyalty points are not used, the count is
                                                    // forced to "0" so a stale count is not sent with
                                                    // the order.
                                                    if (isLoyaltyPointsUsed.equalsIgnoreCase("0")) {
                                                        usedLoyaltyPoints = "0";
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // The minimum-amount check runs here and again
                                                // inside the confirmation Runnable, so a change
                                                // between tap and confirm is still caught.
                                                if (checkTotalAmountToMin(totalToCompareMinAmount, pickUpString)) {
                                                    makeCODPayment(finalCouponCodeStatusManage);
                                                }
                                            } else {

                                                if (checkTotalAmountToMin(totalToCompareMinAmount, pickUpString)) {
                                                    if (cartDetails.getData().getTotalPrice() != null && cartDetails.getData().getTotalPrice().length() > 0) {
                                                        // A zero total is ordered through the confirm path
                                                        // instead of the gateway. Only the exact strings
                                                        // "0", "0.0" and "0.00" match, so "0.000" still goes
                                                        // to payment.
                                                        if (cartDetails.getData().getTotalPrice().equalsIgnoreCase("0.0") ||
                                                            cartDetails.getData().getTotalPrice().equalsIgnoreCase("0") ||
                                                            cartDetails.getData().getTotalPrice().equalsIgnoreCase("0.00")) {
                                                            makeCODPayment(finalCouponCodeStatusManage);
                                                        } else {
                                                            switchToPayment(finalCouponCodeStatusManage);
                                                        }
                                                    } else {
                                                        // A missing or empty total also goes to
                                                        // switchToPayment.
                                                        switchToPayment(finalCouponCodeStatusManage);
                                                    }
                                                }
                                            }
                                        } else {
                                            showAlertNoInternet();
                                        }
                                    }
                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
            } else {
                Alert.alert(CartActivity.this, getString(R.string.restaurant_is_closed), getString(R.string.restaurant_description), "", getString(R.string.ok), null, null);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void makeCODPayment(final String finalCouponCodeStatusManage) {
        // The Runnable passed last holds the order request. Nothing is sent when the alert is
        // shown, only when the Runnable runs.
        Alert.alert(this,
                    "",
                    getString(R.string.are_you_sure_place_order),
                    "Cancel",
                    "Order",
                    null,
                    new Runnable() {
                        @Override
                        public void run() {
                            if (checkTotalAmountToMin(totalToCompareMinAmount, pickUpString)) {
                                // The mode is "COD" and the payment-ID slot carries secretToken.
                                // Fields such as itemJson and addressId are read when the Runnable
                                // runs, not at tap time.
                                Map<String, String> request = RetrofitRequest.makeOrder(Utility.getBranchId(CartActivity.this), Utility.getUserId(CartActivity.this), itemJson, addressId, "COD", "", pickUpString, finalCouponCodeStatusManage, isLoyaltyPointsUsed, usedLoyaltyPoints, secretToken, name, note);
                                makeOrderDetails(request);

                            }
                        }
                    });
    }

    private void switchToPayment(String finalCouponCodeStatusManage) {
        try {
            // The name is saved before leaving for payment, so it is kept even if this screen is
            // not resumed.
            Utility.saveUserName(this, name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String currency = Utility.getCurrency(this);
        // Only a currency of "INR", ignoring case and surrounding spaces, uses Instamojo. Any
        // other value, including null or empty, goes to PaymentActivity.
        if (currency != null &&
                currency.length() > 0 && currency.trim().equalsIgnoreCase("INR")) {

            // Stored in a field because the order is sent later from the FinalResponseListener in
            // onActivityResult, after this method has returned.
            instamojo_finalCouponCodeStatusManage = finalCouponCodeStatusManage;

            Map<String, String> request = null;
            String finalPrice = cartDetails.getData().getTotalPrice();
            // request stays null when the total is null or empty, and it is passed to the
            // presenter as is.
            if (finalPrice != null && finalPrice.length() > 0) {
                request = RetrofitRequest.makePaymentInstamojo(Constant.Android,
                        Utility.getUserName(this),
                        finalPrice,
                        Utility.getPhoneNumberOfUser(this),
                        Utility.getBranchId(this));
            }

            // Get the instamojo token from server
            mPresenter.makePaymentInstamojo(request);

        } else {

            // Other currencies hand the full "Online" order request to PaymentActivity as a
            // Serializable extra, so that screen sends the order itself.
            Map<String, String> requestdata = RetrofitRequest.makeOrder(Utility.getBranchId(this), Utility.getUserId(this), itemJson, addressId, "Online", "", pickUpString, finalCouponCodeStatusManage, isLoyaltyPointsUsed, usedLoyaltyPoints, secretToken, name, note);
            Intent i = new Intent();
            i.putExtra("paymentRequest", (Serializable) requestdata);
            i.setClass(CartActivity.this, PaymentActivity.class);
            startActivity(i);
        }
    }

    /**
     * The presenter reports back through onMakeOrderSuccess or onMakeOrderFailed.
     */
    private void makeOrderDetails(Map<String, String> request) {
        mPresenter.makeOrderDetails(request);
    }

    @Override
    public void onBackPressed() {
        // The activity is already finishing when the cart is saved and the address flag is reset
        // afterwards.
        super.onBackPressed();
        try {
            if (Constant.isUpdateMenu.equals("1"))
                saveSelectedItems();
            resetData();
        } catch (Exception ex) {
            ex.printStackTrace();
            ERApp.firebaseCrashLog("onBackPress CartActivity" , ex);
        }
    }

    /**
     * Writes the list to "cartItems" like saveSelectedItems, but also clears the in-memory
     * itemJson.
     */
    private void saveList() {
        String selectedCartItems = new Gson().toJson(menuItemArrayDictionaryList);
        itemJson = "";
        EatRepeatPref.getInstance().saveString(this, "cartItems", selectedCartItems);
    }

    /**
     * Builds the price-recalculation request; the result arrives in onCartDetailsFetched or
     * onCartDetailsFailed.
     */
    public void getCartDetails(String itemJson, String isCouponApplied) {
        String orderType = "Delivery";
        try {
            if (isTakeAway) {
                orderType = "TakeAway";
            } else {
                orderType = "Delivery";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ERApp.firebaseCrashLog("getCartDetails CartActivity" , ex);
        }

        String localCouponCode = couponCode;
        // The coupon is dropped only when both the stored status and the argument are "0". With
        // status "0" and argument "1", a newly entered code is still sent.
        if (couponCodeStatus.equalsIgnoreCase("0") && isCouponApplied.equalsIgnoreCase("0")) {
            localCouponCode = "";
        }
        // The address ID here comes from Utility.getSelectedAddressID, not from the addressId
        // field.
        Map<String, String> request = RetrofitRequest.getCartDetails(Utility.getBranchId(this), localCouponCode, isLoyaltyPointsUsed, itemJson, Utility.getUserId(this), Utility.getSelectedAddressID(this), orderType);
        getCartPaymentDetails(request, isCouponApplied);

    }

    private void getCartPaymentDetails(Map<String, String> request, String isCouponApplied) {
        mPresenter.getCartPaymentDetails(request, isCouponApplied);
    }

    public void clearCartItems() {
        EatRepeatPref.getInstance().saveString(CartActivity.this, "cartItems", "");
    }

    private void resetData() {
        EatRepeatPref.getInstance().saveString(CartActivity.this, "changeaddress", "0");
    }


    @Override
    public void showProgress() {
        try {
            // One dialog is created once and reused, and the isShowing check stops a second show
            // call from stacking.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
            }
            // FLAG_NOT_TOUCHABLE blocks all touches on the window until hideProgress clears it, so
            // the user cannot tap place order twice during a request.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void hideProgress() {
        try {
            // Any exception here or in showProgress is swallowed, so a progress failure never
            // interrupts the order flow.
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }

    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCartDetailsFetched(CartDetails cartDetails, String isCouponCodeApplied) {
        try {
            if (cartDetails != null) {
                // The full response is also saved as JSON under "selectedcartItems", which
                // onMakeOrderSuccess clears.
                String selectedCartItems = new Gson().toJson(cartDetails);
                EatRepeatPref.getInstance().saveString(this, "selectedcartItems", selectedCartItems);
                // The list is cleared and refilled in place rather than replaced, so the same list
                // object keeps being passed to the adapter.
                menuItemArrayDictionaryList.clear();
                this.cartDetails = cartDetails;
                menuItemArrayDictionaryList.addAll(cartDetails.getData().getItemDictionaryArray());
                // The remaining loyalty points from the server are stored under "loyalityPoints"
                // on every refresh.
                EatRepeatPref.getInstance().saveString(this, "loyalityPoints", this.cartDetails.getData().getLoyaltyPointsLeft());

                try {
                    addressId = EatRepeatPref.getInstance().getString(this, "selected_address_id", "");
                    address = EatRepeatPref.getInstance().getString(this, "selected_address_name", "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                makeDefaultSelection(menuItemArrayDictionaryList);
                // Unlike the constructor in initData, swap also receives contact and the coupon
                // flag from the response.
                cartRecyclerAdapter.swap(menuItemArrayDictionaryList,
                                         this.cartDetails,
                                         address,
                                         name,
                                         isTakeAway,
                                         couponCode,
                                         contact,
                                         couponCodeStatus,
                                         isCouponCodeApplied);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ERApp.firebaseCrashLog("getCartDetails api response CartActivity" , ex);
        }
    }

    @Override
    public void onCartDetailsFailed(Exception ex) {
        // On failure with a coupon pending or active, all coupon state is cleared in the adapter
        // and in this activity, so the next request goes without it.
        if (isCouponApplied.equalsIgnoreCase("1") || couponCodeStatus.equalsIgnoreCase("1")) {
            couponCode = "";
            try {
                cartRecyclerAdapter.clearCouponCode();
                isCouponApplied = "0";
                couponCodeStatus = "0";
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // EatRepeatException messages are shown to the user. Any other exception is only sent to
        // crash logging, with no toast.
        if (ex instanceof EatRepeatException) {
            showError(ex.getMessage());
        }
        else {
            ERApp.firebaseCrashLog(CartActivity.class.getSimpleName() +" onCartDetailsFailed" , ex);
        }
        ex.printStackTrace();
    }

    /**
     * On success, the stored cart keys (with "itemJson", which the menu reads the cart back from)
     * are emptied before opening OrderActivity with "back"="1", so the next cart starts empty.
     */
    @Override
    public void onMakeOrderSuccess(boolean bSuccess) {
        if (bSuccess) {
            EatRepeatPref.getInstance().saveString(CartActivity.this, "cartItems", "");
            EatRepeatPref.getInstance().saveString(CartActivity.this, "itemJson", "");
            EatRepeatPref.getInstance().saveString(CartActivity.this, "selectedcartItems", "");
            Intent i = new Intent();
            i.putExtra("back", "1");
            i.setClass(this, OrderActivity.class);
            startActivity(i);
            Utility.saveUserName(this, name);
            Toast.makeText(this, getString(R.string.order_successfully), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMakeOrderFailed(Exception ex) {
        // Same split as the other failure callbacks: EatRepeatException is shown as a toast, and
        // anything else goes to crash logging.
        if (ex instanceof EatRepeatException){
            showError(ex.getMessage());
        }
        else {
            ERApp.firebaseCrashLog(CartActivity.class.getSimpleName() +" onMakeOrderFailed" , ex);
        }
        ex.printStackTrace();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Every result is first passed to the payment handler, whatever requestCode it has, and
        // then the switch below handles this screen's own request codes.
        paymentHandler.handleActivityResult(this,
                requestCode,
                resultCode,
                intent,
                this,
                new InstaMojoHandler.FinalResponseListener() {
                    @Override
                    public void onSuccess(String accessToken, String transactionId, String orderId, String finalPaymentID) {
                        if (checkTotalAmountToMin(totalToCompareMinAmount, pickUpString)) {
                            // The online order uses the coupon saved in switchToPayment and the
                            // gateway's finalPaymentID in place of secretToken.
                            Map<String, String> request = RetrofitRequest.makeOrder(Utility.getBranchId(CartActivity.this), Utility.getUserId(CartActivity.this), itemJson, addressId, "Online", "", pickUpString, instamojo_finalCouponCodeStatusManage, isLoyaltyPointsUsed, usedLoyaltyPoints, finalPaymentID, name, note);
                            makeOrderDetails(request);
                        }
                    }

                    @Override
                    public void onPending(String transactionId, String orderId, String finalPaymentID) {
                        // Clears the progress shown in onInstaMojoAccessSuccess, so the screen is
                        // usable again when payment does not complete.
                        hideProgress();
                    }

                    @Override
                    public void onRefund(String finalAmount, String finalPaymentID) {

                    }

                    @Override
                    public void onCancelPayment(String transactionID, String orderId) {
                        hideProgress();
                    }
                });

        switch (requestCode) {
            case Constant.REQUEST_ADDRESS:
                if (RESULT_OK == resultCode) {
                    try {
                        // The adapter is rebuilt only when the flag read from "changeaddress" is
                        // "1". The flag is then set back to "0", so the same change is not applied
                        // twice.
                        placed = EatRepeatPref.getInstance().getString(CartActivity.this, "changeaddress", "0");
                        if (placed.equals("1")) {
                            addressId = EatRepeatPref.getInstance().getString(this, "selected_address_id", "");
                            address = EatRepeatPref.getInstance().getString(this, "selected_address_name", "");
                            EatRepeatPref.getInstance().saveString(CartActivity.this, "changeaddress", "0");

                            // A new adapter is built because the adapter takes the address only
                            // through its constructor. The coupon is then restored into it.
                            cartRecyclerAdapter = new MyCartRecyclerAdapter(this,
                                                                            menuItemArrayDictionaryList,
                                                                            cartDetails,
                                                                            address,
                                                                            name,
                                                                            isTakeAway,
                                                                            couponCode,
                                                                            couponCodeStatus,
                                                                            mPresenter);
                            reclerview_cart.setAdapter(cartRecyclerAdapter);

                            cartRecyclerAdapter.restoreCouponCode();
                        } else if (updateCustomisations == 1) {
                            updateCustomisations = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ERApp.firebaseCrashLog("onActivityResult CartActivity" , e);
                    }
                }
                break;
            case Constant.REQUEST_VERIFY_PHONE:
                // The callback runs first, then the coupon is restored into the adapter. Errors
                // from the restore are only printed.
                invokeResultOnPhoneCallback(resultCode, intent);
                try {
                    cartRecyclerAdapter.restoreCouponCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void invokeResultOnPhoneCallback(int resultCode, Intent intent) {
        if (callback != null) {
            // Only RESULT_OK and RESULT_CANCELED reach the callback, and other result codes are
            // ignored. A missing "login_data" or "phone_number" extra is passed on as null.
            if (RESULT_OK == resultCode) {
                Bundle bundle = intent.getExtras();
                LoginUserDetail detail = null;
                String phoneNumber = null;

                if (bundle != null) {
                    if (bundle.containsKey("login_data")) {
                        detail = bundle.getParcelable("login_data");
                    }

                    if (bundle.containsKey("phone_number")) {
                        phoneNumber = bundle.getString("phone_number");
                    }
                }

                callback.onLoginDone(phoneNumber, detail);
            }
            else if (resultCode == RESULT_CANCELED) {
                callback.onLoginFailed(new EatRepeatException(getString(R.string.login_failed)));
            }
        }
    }

    @Override
    public void showLoader() {
        showProgress();
    }

    @Override
    public void hideLoader() {
        hideProgress();
    }

    @Override
    public void showToast(String message) {
        showError(message);
    }

    @Override
    public void onInstaMojoAccessSuccess(InstaMojoResponse instaMojoResponse) {

        instaMojoModel = instaMojoResponse;

        // The access token and order ID from the server's payment response are what fetchOrder
        // uses to start the Instamojo order.
        InstaMojoResponseData data = instaMojoModel.getData();
        try {
            // Progress stays on until the payment result arrives through onActivityResult, or
            // until fetchOrder throws.
            showProgress();
            paymentHandler.fetchOrder(this,
                                      data.getAccessToken(),
                                      data.getOrderID(),
                                      this);
        } catch (Exception ex) {
            ex.printStackTrace();
            hideProgress();
        }
    }

    @Override
    public void onInstaMojoAccessFailed(Exception ex) {
        // Unlike onCartDetailsFailed, no coupon state is reset here, so the chosen coupon stays
        // for a retry.
        if (ex instanceof EatRepeatException)
            showError(ex.getMessage());
        else {
            ERApp.firebaseCrashLog(CartActivity.class.getSimpleName() +  " onInstaMojoAccessFailed" , ex);
        }
        ex.printStackTrace();
    }

    /**
     * Receives the outcome of the REQUEST_VERIFY_PHONE screen. onLoginDone gets the phone number
     * and login details, and onLoginFailed gets an EatRepeatException for a cancelled login.
     */
    public interface PhoneVerifyCallback {
        void onLoginDone(String phone, LoginUserDetail loginUserDetail);

        void onLoginFailed(Exception ex);
    }

}
