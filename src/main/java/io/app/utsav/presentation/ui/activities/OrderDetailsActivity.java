/*
 * Shows one food order passed in through the launching intent's extras: a header with the
 * customer, order type and a four-step status timeline, a list of ordered items, and a footer bill
 * summary with sub-total, tax, delivery, discount, loyalty and total rows. initView inflates the
 * screen and finds every view. initData reads the parcelled order and fills those views, so it
 * depends on the view fields initView set, and bindEvent wires the two buttons and the list. The
 * order's status decides whether a cancel button, a call button or neither is offered, and an
 * awaiting order older than 55 seconds also raises an alert. Cancelling goes through
 * OrderDetailsPresenter, which reports back through the View callbacks at the end of the class for
 * toasts, a blocking progress dialog and leaving the screen.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.CancelOrderResult;
import io.app.utsav.domain.models.IconDictionary;
import io.app.utsav.domain.models.OrderArray;
import io.app.utsav.domain.models.OrderItemArray;
import io.app.utsav.presentation.presenters.OrderDetailsPresenter;
import io.app.utsav.presentation.presenters.impl.OrderDetailsPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.ui.adapters.OrderedDetailsListAdapter;
import io.app.utsav.presentation.utils.Alert;
import io.app.utsav.presentation.utils.NetworkUtil;
import io.app.utsav.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.Map;

/**
 * Acts as its own click listener for the buttons and the list and as the presenter's view, so one
 * instance receives button taps and cancel results.
 */
public class OrderDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, OrderDetailsPresenter.View {

    /**
     * Filled from Utility.getBranchId in initData; starts as an empty string so it is not null
     * before then.
     */
    String branchID = "";
    String restaurantName = "";
    LinearLayout linear_layout_bill_summary;
    ListView listView_ordered_details;

    Button button_call_to_cancel, button_cancel_order;

    /**
     * The order parcelled into the intent under "order_details"; it stays null when that extra is
     * absent, and each section of initData either checks it or catches the exception that follows.
     */
    OrderArray orderArray;

    LinearLayout linear_layout_main_status_with_images, linear_layout_bill_summary_container;

    /**
     * Backing list handed to OrderedDetailsListAdapter; initData refills it in place with clear
     * and addAll rather than assigning a new list, then calls notifyDataSetChanged.
     */
    ArrayList<OrderItemArray> orderArrayList;
    OrderedDetailsListAdapter orderedDetailsListAdapter;

    /**
     * Index-aligned with imageViewMainIcons and imageViewTickIcons: slot i of each list holds the
     * time, icon and tick of status step i, for steps 0 to 3.
     */
    ArrayList<TextView> textViewTimeList;
    ArrayList<ImageView> imageViewMainIcons, imageViewTickIcons;

    // Header View
    private View headerView;

    // Footer View
    private View footerView;

    ProgressDialog progressDialog;

    RelativeLayout relative_layout_empty_layout, relative_layout_order_total, relative_layout_user_ordered_info;
    TextView textView_points_static, textView_points_price, textView_total_price, textView_total_static,
            textView_sub_total_price, textView_sub_total_static, textView_tax_price, textView_tax_static,
            textView_discount_price, textView_discounts_static, textView_delivery_charge_static, textView_delivery_price,
            textView_user_name, textView_order_status, textView_order_status_details, textView_payment_tag,
            textView_order_status_tag, textView_time0, textView_time1, textView_time2, textView_time3, textView_static_bill_summary;
    private TextView textView_tax_percent;

    /**
     * Connector segments between status icons, two per gap: 11 and 12 take the color of step 1, 21
     * and 22 of step 2, 31 and 32 of step 3.
     */
    View view_tick11, view_tick12, view_tick21, view_tick22, view_tick31, view_tick32;
    ImageView imageView_main_icon0, imageView_main_icon1, imageView_main_icon2, imageView_main_icon3;
    ImageView imageView_tick0, imageView_tick1, imageView_tick2, imageView_tick3;
    /**
     * Holds the six connector views in the order 11, 12, 21, 22, 31, 32, so status step i (1 to 3)
     * owns indices 2i-2 and 2i-1 in checkImagesStates.
     */
    ArrayList<View> viewLineList;
    private OrderDetailsPresenter mPresenter;

    @Override
    protected void initView() {
        // The toolbar starts with a generic title; initData replaces it with the order number when
        // an order was passed in.
        setContentView(R.layout.activity_order_details);
        setToolbar(true, R.drawable.cart_small, true, getString(R.string.order_details));
        linear_layout_bill_summary = (LinearLayout) findViewById(R.id.linear_layout_bill_summary);
        listView_ordered_details = (ListView) findViewById(R.id.listView_ordered_details);
        button_call_to_cancel = (Button) findViewById(R.id.button_call_to_cancel);
        button_cancel_order = (Button) findViewById(R.id.button_cancel_order);

        // Header and footer are inflated with a null parent, so attachToRoot has no effect and
        // each call returns the inflated layout itself; their child views are looked up through
        // these roots, not through the activity.
        LayoutInflater linf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerView = linf.inflate(R.layout.list_item_order_detail_header, null, true);

        relative_layout_empty_layout = (RelativeLayout) headerView.findViewById(R.id.relative_layout_empty_layout);
        textView_order_status_tag = (TextView) headerView.findViewById(R.id.textView_order_status_tag);
        relative_layout_user_ordered_info = (RelativeLayout) headerView.findViewById(R.id.relative_layout_user_ordered_info);
        linear_layout_main_status_with_images = (LinearLayout) headerView.findViewById(R.id.linear_layout_main_status_with_images);

        // Dividers beside the header and footer are turned off, and both are added here, before
        // initData sets the adapter, so they scroll together with the item rows.
        listView_ordered_details.setHeaderDividersEnabled(false);
        listView_ordered_details.setFooterDividersEnabled(false);
        listView_ordered_details.addHeaderView(headerView);

        footerView = linf.inflate(R.layout.list_item_bill_summary_footer, null, true);
        listView_ordered_details.addFooterView(footerView);

        textView_points_static = (TextView) footerView.findViewById(R.id.textView_points_static);
        textView_points_price = (TextView) footerView.findViewById(R.id.textView_points_price);

        relative_layout_order_total = (RelativeLayout) footerView.findViewById(R.id.relative_layout_order_total);
        textView_total_price = (TextView) footerView.findViewById(R.id.textView_total_price);

        linear_layout_bill_summary_container = (LinearLayout) footerView.findViewById(R.id.linear_layout_bill_summary_container);
        textView_static_bill_summary = (TextView) footerView.findViewById(R.id.textView_static_bill_summary);
        textView_payment_tag = (TextView) footerView.findViewById(R.id.textView_payment_tag);
        textView_sub_total_static = (TextView) footerView.findViewById(R.id.textView_sub_total_static);
        textView_sub_total_price = (TextView) footerView.findViewById(R.id.textView_sub_total_price);
        textView_tax_static = (TextView) footerView.findViewById(R.id.textView_tax_static);
        textView_tax_price = (TextView) footerView.findViewById(R.id.textView_tax_price);
        textView_tax_percent = (TextView) footerView.findViewById(R.id.textView_tax_percent);
        textView_delivery_charge_static = (TextView) footerView.findViewById(R.id.textView_delivery_charge_static);
        textView_delivery_price = (TextView) footerView.findViewById(R.id.textView_delivery_price);
        textView_discounts_static = (TextView) footerView.findViewById(R.id.textView_discounts_static);
        textView_discount_price = (TextView) footerView.findViewById(R.id.textView_discount_price);
        textView_total_static = (TextView) footerView.findViewById(R.id.textView_total_static);

        textView_user_name = (TextView) headerView.findViewById(R.id.textView_user_name);

        textView_order_status = (TextView) headerView.findViewById(R.id.textView_order_status);
        textView_order_status_details = (TextView) headerView.findViewById(R.id.textView_order_status_details);

        textView_time0 = (TextView) headerView.findViewById(R.id.textView_time0);
        textView_time1 = (TextView) headerView.findViewById(R.id.textView_time1);
        textView_time2 = (TextView) headerView.findViewById(R.id.textView_time2);
        textView_time3 = (TextView) headerView.findViewById(R.id.textView_time3);

        view_tick11 = headerView.findViewById(R.id.view_tick11);
        view_tick12 = headerView.findViewById(R.id.view_tick12);
        view_tick21 = headerView.findViewById(R.id.view_tick21);
        view_tick22 = headerView.findViewById(R.id.view_tick22);
        view_tick31 = headerView.findViewById(R.id.view_tick31);
        view_tick32 = headerView.findViewById(R.id.view_tick32);

        imageView_main_icon0 = (ImageView) headerView.findViewById(R.id.imageView_main_icon0);
        imageView_tick0 = (ImageView) headerView.findViewById(R.id.imageView_tick0);
        imageView_main_icon1 = (ImageView) headerView.findViewById(R.id.imageView_main_icon1);
        imageView_tick1 = (ImageView) headerView.findViewById(R.id.imageView_tick1);
        imageView_main_icon2 = (ImageView) headerView.findViewById(R.id.imageView_main_icon2);
        imageView_tick2 = (ImageView) headerView.findViewById(R.id.imageView_tick2);
        imageView_main_icon3 = (ImageView) headerView.findViewById(R.id.imageView_main_icon3);
        imageView_tick3 = (ImageView) headerView.findViewById(R.id.imageView_tick3);
    }

    @Override
    protected void initData() {
        // The presenter receives this activity twice along with a RestApiImpl built on it; cancel
        // results come back through onCancelOrderRequestSuccess and onCancelOrderRequestFailed.
        mPresenter = new OrderDetailsPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, new RestApiImpl(this), this);

        orderArrayList = new ArrayList<>();
        // The parcelled order is the screen's only input; without extras orderArray stays null and
        // most sections below are skipped or end in a caught exception.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                if (bundle.containsKey("order_details")) {
                    orderArray = bundle.getParcelable("order_details");
                    try {
                        String order_id = "";
                        if (orderArray != null) {
                            // For an order whose getOrderID returns 1234 the toolbar title becomes
                            // "#1234", and a null order leaves the title empty. This number is
                            // only shown, while cancelling sends getId instead.
                            order_id = "#" + orderArray.getOrderID();
                        }
                        setToolbar(true, R.drawable.spalshscreen, true, order_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ERApp.firebaseCrashLog("onCreate OrderDetailsActivity", e);
            }
        }
        if (orderArrayList == null) {
            orderArrayList = new ArrayList<>();
        }

        // These lists turn the numbered view fields into indexable slots for checkImagesStates, so
        // they must be built after initView has found the views.
        imageViewMainIcons = new ArrayList<>();
        imageViewMainIcons.add(imageView_main_icon0);
        imageViewMainIcons.add(imageView_main_icon1);
        imageViewMainIcons.add(imageView_main_icon2);
        imageViewMainIcons.add(imageView_main_icon3);

        imageViewTickIcons = new ArrayList<>();
        imageViewTickIcons.add(imageView_tick0);
        imageViewTickIcons.add(imageView_tick1);
        imageViewTickIcons.add(imageView_tick2);
        imageViewTickIcons.add(imageView_tick3);

        textViewTimeList = new ArrayList<>();
        textViewTimeList.add(textView_time0);
        textViewTimeList.add(textView_time1);
        textViewTimeList.add(textView_time2);
        textViewTimeList.add(textView_time3);

        viewLineList = new ArrayList<>();
        viewLineList.add(view_tick11);
        viewLineList.add(view_tick12);
        viewLineList.add(view_tick21);
        viewLineList.add(view_tick22);
        viewLineList.add(view_tick31);
        viewLineList.add(view_tick32);

        orderedDetailsListAdapter = new OrderedDetailsListAdapter(OrderDetailsActivity.this, orderArrayList);
        listView_ordered_details.setAdapter(orderedDetailsListAdapter);
        branchID = Utility.getBranchId(OrderDetailsActivity.this);
        // The awaiting status is matched against a localized string resource, case-insensitively,
        // while the other statuses are matched against fixed English words.
        String statusAwaiting = getString(R.string.awaiting_confirmation);
        try {
            // restaurantName is taken only when the branch name is non-empty; otherwise it keeps
            // its empty default.
            if (orderArray != null && orderArray.getBranch() != null && orderArray.getBranch().getRestaurantName() != null && orderArray.getBranch().getRestaurantName().length() > 0) {
                restaurantName = orderArray.getBranch().getRestaurantName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (orderArray != null) {
                // Order Status
                try {
                    // A null status or order status throws here and is caught below, leaving both
                    // buttons as the layout defines them.
                    String status = orderArray.getStatus().getOrderStatus().toLowerCase();
                    // For the statuses Collected, Ready, Decline, delivered and dispatched neither
                    // calling nor cancelling is offered.
                    if (status.equalsIgnoreCase("Collected") ||
                            status.equalsIgnoreCase("Ready") ||
                            status.equalsIgnoreCase("Decline") ||
                            status.equalsIgnoreCase("delivered") ||
                            status.equalsIgnoreCase("dispatched")) {
                        button_call_to_cancel.setVisibility(View.GONE);
                        button_cancel_order.setVisibility(View.GONE);
                    } else if (status.equalsIgnoreCase(statusAwaiting)) {
                        // For an awaiting order both buttons are shown first;
                        // checkAwaitingStatusAndShowCancelDialog then hides the cancel button
                        // again if 55 seconds or less have passed.
                        button_cancel_order.setVisibility(View.VISIBLE);
                        button_call_to_cancel.setVisibility(View.VISIBLE);
                        checkAwaitingStatusAndShowCancelDialog();
                    } else {
                        // Any other status keeps only the call button, given weight 1.0 with
                        // MATCH_PARENT in both directions so it fills the row the hidden cancel
                        // button leaves.
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                        button_call_to_cancel.setLayoutParams(param);
                        button_call_to_cancel.setVisibility(View.VISIBLE);
                        button_cancel_order.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ERApp.firebaseCrashLog("onCreate status OrderDetailsActivity", e);
                }

                // List view
                try {
                    // Items are copied only when the order has at least one; with none, the list
                    // and the total row keep their inflated visibility.
                    if (orderArray.getOrderItemArray() != null && orderArray.getOrderItemArray().size() > 0) {
                        orderArrayList.clear();
                        orderArrayList.addAll(orderArray.getOrderItemArray());
                        orderedDetailsListAdapter.notifyDataSetChanged();
                        listView_ordered_details.setVisibility(View.VISIBLE);
                        relative_layout_order_total.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ERApp.firebaseCrashLog("onCreate getOrderItemArray OrderDetailsActivity", e);
                }

                // Total Price
                if (orderArray.getTotalPrice() != null && orderArray.getTotalPrice().length() > 0) {
                    // Double.parseDouble throws NumberFormatException for text such as "12,50";
                    // the outer catch takes it, which also skips payment type, user name and order
                    // type.
                    String total = Utility.getCurrency(OrderDetailsActivity.this) + decimalFormat.format(Double.parseDouble(orderArray.getTotalPrice()));
                    textView_total_price.setText(total);
                    textView_total_price.setVisibility(View.VISIBLE);
                } else {
                    textView_total_price.setVisibility(View.GONE);
                }

                // Payment Type
                if (orderArray.getPaymentType() != null && orderArray.getPaymentType().length() > 0) {
                    String paymentType = orderArray.getPaymentType();
                    textView_payment_tag.setText(paymentType);
                    textView_payment_tag.setVisibility(View.VISIBLE);
                } else {
                    textView_payment_tag.setVisibility(View.GONE);
                }

                // User Name
                if (orderArray.getUser() != null && orderArray.getUser().getName() != null && orderArray.getUser().getName().length() > 0) {
                    // The name is shown only when the user object and a non-empty name are both
                    // present; otherwise the view is removed from layout with GONE.
                    textView_user_name.setText(orderArray.getUser().getName());
                    textView_user_name.setVisibility(View.VISIBLE);
                } else {
                    textView_user_name.setVisibility(View.GONE);
                }

                // Ordered Type
                if (orderArray.getType() != null && orderArray.getType().length() > 0) {
                    textView_order_status_tag.setText(orderArray.getType());
                    try {
                        // The type is lowercased and trimmed to pick a white icon from
                        // Utility.getIconDrawableWhite; a failing lookup leaves the tag without an
                        // icon but still visible.
                        textView_order_status_tag.setCompoundDrawablesWithIntrinsicBounds(Utility.getIconDrawableWhite(OrderDetailsActivity.this, orderArray.getType().toLowerCase().trim()), 0, 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    textView_order_status_tag.setVisibility(View.VISIBLE);
                } else {
                    textView_order_status_tag.setVisibility(View.GONE);
                }

                // User Name & Order Type Visible GONE
                try {
                    // Runs after both rows are decided: the info row is hidden only when both the
                    // type tag and the user name are GONE, so an order with a name but no type
                    // keeps the row.
                    if (textView_order_status_tag.getVisibility() == View.GONE && textView_user_name.getVisibility() == View.GONE) {
                        relative_layout_user_ordered_info.setVisibility(View.GONE);
                    } else {
                        relative_layout_user_ordered_info.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Bottom Count Check
        try {
            // subTotal
            if (orderArray.getSubTotal() != null && orderArray.getSubTotal().length() > 0 && !orderArray.getSubTotal().equalsIgnoreCase("0")) {
                String subtotal = Utility.getCurrency(OrderDetailsActivity.this) + decimalFormat.format(Double.parseDouble(orderArray.getSubTotal()));
                textView_sub_total_price.setText(subtotal);
                textView_sub_total_static.setVisibility(View.VISIBLE);
                textView_sub_total_price.setVisibility(View.VISIBLE);
            } else {
                textView_sub_total_static.setVisibility(View.GONE);
                textView_sub_total_price.setVisibility(View.GONE);
            }

            // Tax
            if (orderArray.getTax() != null && orderArray.getTax().length() > 0 && !orderArray.getTax().equalsIgnoreCase("0")) {
                // The tax text is the plus sign resource, then the currency, then the amount
                // formatted by decimalFormat; the percentage goes into its own view.
                String tax = getString(R.string.plus) + Utility.getCurrency(OrderDetailsActivity.this) + decimalFormat.format(Double.parseDouble(orderArray.getTax()));


                // Tax Percent
                if (orderArray.getTaxApplied() != null && orderArray.getTaxApplied().trim().length() > 0) {
                    // For a taxApplied of "5" the percent view shows "(5%)"; a blank value or "0"
                    // hides only the percent, not the tax amount.
                    if (!orderArray.getTaxApplied().equalsIgnoreCase("0")) {
                        String taxPercent = "(" + orderArray.getTaxApplied() + "%)";
                        textView_tax_percent.setText(taxPercent);
                        textView_tax_percent.setVisibility(View.VISIBLE);
                    } else {
                        textView_tax_percent.setVisibility(View.GONE);
                    }
                } else {
                    textView_tax_percent.setVisibility(View.GONE);
                }
                textView_tax_price.setText(tax);
                textView_tax_static.setVisibility(View.VISIBLE);
                textView_tax_price.setVisibility(View.VISIBLE);
            } else {
                textView_tax_static.setVisibility(View.GONE);
                textView_tax_price.setVisibility(View.GONE);
            }


            // Delivery Charge
            if (orderArray.getDeliveryCharge() != null && orderArray.getDeliveryCharge().length() > 0 && !orderArray.getDeliveryCharge().equalsIgnoreCase("0") &&
                    !orderArray.getDeliveryCharge().equalsIgnoreCase("0.0")) {
                // Unlike the sub-total, tax, discount, points and total, the delivery charge is
                // shown as the raw string without decimalFormat, so "2.5" appears after the plus
                // sign and currency exactly as "2.5".
                String deliverycharge = getString(R.string.plus) + Utility.getCurrency(OrderDetailsActivity.this) + orderArray.getDeliveryCharge();
                textView_delivery_price.setText(deliverycharge);
                textView_delivery_price.setVisibility(View.VISIBLE);
                textView_delivery_charge_static.setVisibility(View.VISIBLE);
            } else {
                textView_delivery_charge_static.setVisibility(View.GONE);
                textView_delivery_price.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ERApp.firebaseCrashLog("onCreate bottom count OrderDetailsActivity", e);
        }

        // Bottom Count Check Discount

        try {
            // A discount row with the minus sign resource appears only when the value is present
            // and neither "0" nor "0.0".
            if (orderArray != null && orderArray.getDiscount() != null && orderArray.getDiscount().length() > 0 && !orderArray.getDiscount().equalsIgnoreCase("0")
                    && !orderArray.getDiscount().equalsIgnoreCase("0.0")) {
                String discount = getString(R.string.minus) + Utility.getCurrency(OrderDetailsActivity.this) + decimalFormat.format(Double.parseDouble(orderArray.getDiscount()));
                textView_discount_price.setText(discount);
                textView_discount_price.setVisibility(View.VISIBLE);
                textView_discounts_static.setVisibility(View.VISIBLE);
            } else {
                textView_discount_price.setVisibility(View.GONE);
                textView_discounts_static.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ERApp.firebaseCrashLog("onCreate bottom count discount OrderDetailsActivity", e);
        }

        // Bottom Count Check Loyalty

        try {
            // The loyalty row needs getIsLoyaltyPointsUsed equal to "1" and a points value that is
            // not empty, "0" or "0.0"; a flag of "1" with "0" points hides the row.
            if (orderArray != null && orderArray.getLoyaltyPointsUsed() != null && orderArray.getLoyaltyPointsUsed().length() > 0 &&
                    orderArray.getIsLoyaltyPointsUsed() != null && orderArray.getIsLoyaltyPointsUsed().equalsIgnoreCase("1") && !orderArray.getLoyaltyPointsUsed().equalsIgnoreCase("0")
                    && !orderArray.getLoyaltyPointsUsed().equalsIgnoreCase("0.0")) {
                String points = getString(R.string.minus) + Utility.getCurrency(OrderDetailsActivity.this) + decimalFormat.format(Double.parseDouble(orderArray.getLoyaltyPointsUsed()));
                textView_points_price.setText(points);
                textView_points_price.setVisibility(View.VISIBLE);
                textView_points_static.setVisibility(View.VISIBLE);
            } else {
                textView_points_price.setVisibility(View.GONE);
                textView_points_static.setVisibility(View.GONE);
            }

            // The status timeline is drawn inside this try, so an exception while building the
            // loyalty row, such as an unparsable points value, also skips checkImagesStates.
            checkImagesStates();
        } catch (Exception e) {
            e.printStackTrace();
            ERApp.firebaseCrashLog("onCreate bottom count loyalty OrderDetailsActivity", e);
        }
    }

    @Override
    protected void bindEvent() {
        // Both buttons share this activity's onClick, which branches on the view id.
        button_cancel_order.setOnClickListener(this);
        button_call_to_cancel.setOnClickListener(this);
        listView_ordered_details.setOnItemClickListener(this);
    }

    /**
     * For an awaiting order, decides from the time of the first status step whether the user
     * should now be pushed toward calling or cancelling.
     */
    private void checkAwaitingStatusAndShowCancelDialog() {
        if (Utility.checkOrderStatusWithsizeAndNotNull(orderArray)) {
            // The label of the first status icon is taken as the time the order became awaiting;
            // Utility.getISODateTime converts it so it can be compared with the current time.
            IconDictionary iconDictionary = orderArray.getStatus().getIconArray().get(0);
            if (iconDictionary != null) {
                String awaitingDateTime = Utility.getISODateTime(iconDictionary.getLabel());
                String currentDateTime = Utility.getCurrentDateISODateTime();
                long diff = Utility.getDateTimeDifferenceInMilliSecond(awaitingDateTime, currentDateTime);
                // Integer division truncates, so 55,999 ms gives 55 seconds, which fails the test
                // below and takes the else branch, while 56,000 ms gives 56 and shows the alert.
                long diffSecond = diff / 1000;
                // offer cancellation once the restaurant has not confirmed for more than 55 seconds
                if (diffSecond > 55) {
                    button_cancel_order.setVisibility(View.VISIBLE);

                    // The three Runnables are passed in the same order as the call, cancel and
                    // dismiss labels; the dismiss action does nothing, leaving the now-visible
                    // cancel button on screen.
                    Alert.alert(OrderDetailsActivity.this, getString(R.string.action_needed), getString(R.string.restaurant_not_confirmed_order), getString(R.string.call_restaurant_small), getString(R.string.cancel_order_only), getString(R.string.dismiss), new Runnable() {
                        @Override
                        public void run() {
                            callRestaurant();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            cancelOrderForUser();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } else {
                    // Before the timeout the call button gets weight 1 with wrapped height and the
                    // cancel button is hidden, so only calling is offered.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.weight = 1.0f;
                    button_call_to_cancel.setLayoutParams(params);
                    button_cancel_order.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Draws the status timeline: for each icon entry it sets the step icon, a cross or a tick,
     * their tint, the time text and the connector lines leading into that step, then fills the
     * status title and description. When Utility.checkOrderStatusWithsizeAndNotNull rejects the
     * order, the timeline and both status texts are hidden.
     */
    private void checkImagesStates() {
        try {
            if (Utility.checkOrderStatusWithsizeAndNotNull(orderArray)) {
                linear_layout_main_status_with_images.setVisibility(View.VISIBLE);
                relative_layout_empty_layout.setVisibility(View.VISIBLE);
                // Each view list has four slots, so an entry at index 4 or above throws
                // IndexOutOfBoundsException inside the inner try and is skipped without affecting
                // earlier entries.
                for (int i = 0; i < orderArray.getStatus().getIconArray().size(); i++) {
                    try {
                        IconDictionary iconDictionary = orderArray.getStatus().getIconArray().get(i);
                        if (iconDictionary != null) {
                            String iconName = orderArray.getStatus().getIconArray().get(i).getIconName();
                            String iconColor = orderArray.getStatus().getIconArray().get(i).getIconColor();
                            String time = orderArray.getStatus().getIconArray().get(i).getLabel();
                            String isCancel = orderArray.getStatus().getIconArray().get(i).getIsCancel();

                            if (iconName != null && iconName.length() > 0) {
                                imageViewMainIcons.get(i).setImageResource(Utility.getLocalImage(OrderDetailsActivity.this, iconName));
                            }
                            // An isCancel of "1", in any case, marks the step with a red cross;
                            // anything else, null included, gets the green tick.
                            if (isCancel != null && isCancel.length() > 0 && isCancel.equalsIgnoreCase("1")) {
                                imageViewTickIcons.get(i).setImageResource(R.drawable.red_cross);
                            } else {
                                imageViewTickIcons.get(i).setImageResource(R.drawable.green_tick_mid);
                            }
                            if (iconColor != null && iconColor.length() > 0) {
                                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                                // IllegalArgumentException otherwise, which ends this entry early,
                                // so its time text and connector lines stay unset.
                                imageViewMainIcons.get(i).setColorFilter(Color.parseColor(iconColor));
                                imageViewTickIcons.get(i).setColorFilter(Color.parseColor(iconColor));
                            }
                            if (time != null && time.length() > 0) {
                                textViewTimeList.get(i).setText(Utility.getISOTimeOnly(time));
                                textViewTimeList.get(i).setVisibility(View.VISIBLE);
                            } else {
                                // INVISIBLE rather than GONE keeps the empty time's layout space.
                                textViewTimeList.get(i).setVisibility(View.INVISIBLE);
                            }
                            // set line color according to index
                            if (i != 0) {
                                // For i = 2, j = 1, so indices 2 and 3 (view_tick21 and
                                // view_tick22) take step 2's color; i = 1 gives 0 and 1, i = 3
                                // gives 4 and 5, and step 0 has no line before it.
                                int j = i - 1;
                                viewLineList.get(i + j - 1).setBackgroundColor(Color.parseColor(iconColor));
                                viewLineList.get(i + j).setBackgroundColor(Color.parseColor(iconColor));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Title and description are set after the loop, so they still appear when
                // individual icon entries fail.
                if (orderArray.getStatus().getTitle() != null && orderArray.getStatus().getTitle().length() > 0) {
                    textView_order_status.setText(orderArray.getStatus().getTitle());
                    textView_order_status.setVisibility(View.VISIBLE);
                } else {
                    textView_order_status.setVisibility(View.GONE);
                }
                if (orderArray.getStatus().getDescription() != null && orderArray.getStatus().getDescription().length() > 0) {
                    textView_order_status_details.setText(orderArray.getStatus().getDescription());
                    textView_order_status_details.setVisibility(View.VISIBLE);
                } else {
                    textView_order_status_details.setVisibility(View.GONE);
                }
            } else {
                linear_layout_main_status_with_images.setVisibility(View.GONE);
                relative_layout_empty_layout.setVisibility(View.GONE);
                textView_order_status.setVisibility(View.GONE);
                textView_order_status_details.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.button_cancel_order:
                    // Confirmation before cancelling: only one Runnable is passed and the third
                    // label is null, so the only wired action sends the cancel request.
                    Alert.alert(OrderDetailsActivity.this, getString(R.string.are_you_sure), getString(R.string.cancel_order_message), getString(R.string.dismiss), getString(R.string.cancel_order_only), null, new Runnable() {
                        @Override
                        public void run() {
                            cancelOrderForUser();
                        }
                    });
                    break;
                case R.id.button_call_to_cancel:
                    // The call button dials straight away, with no confirmation step.
                    callRestaurant();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelOrderForUser() {
        try {
            // Connectivity is checked before the request is built; offline, showAlertNoInternet is
            // shown and nothing is sent.
            if (NetworkUtil.checkNetworkStatus(OrderDetailsActivity.this)) {
                // The request carries orderArray.getId(), not the display number from getOrderID;
                // a null orderArray throws here and the catch swallows it.
                Map<String, String> request = RetrofitRequest.cancelOrder(orderArray.getId());
                cancelOrderRequest(request);
            } else {
                showAlertNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the request to the presenter, whose outcome arrives later through the View callbacks
     * below.
     */
    private void cancelOrderRequest(Map<String, String> request) {
        mPresenter.cancelOrderRequest(request);
    }

    private void callRestaurant() {
        try {
            // The phone number comes from Utility for this context, not from the order; an empty
            // number does nothing, and a null one throws on length() and is logged.
            if (Utility.getPhoneNumberOfBranch(OrderDetailsActivity.this).length() > 0) {
                Utility.makePhoneCall(OrderDetailsActivity.this, Utility.getPhoneNumberOfBranch(OrderDetailsActivity.this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ERApp.firebaseCrashLog("button_call_to_cancel OrderDetailsActivity", e);
        }
    }

    @Override
    public void showProgress() {
        try {
            // The dialog is created once and reused, with its settings applied again on every
            // show.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(OrderDetailsActivity.this);
            }
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            // FLAG_NOT_TOUCHABLE stops the window from receiving touches while the dialog is up;
            // hideProgress must clear it or the screen keeps ignoring taps.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {

        }
    }

    @Override
    public void hideProgress() {
        try {
            // If showProgress never created the dialog, dismiss throws, the empty catch swallows
            // it and clearFlags is skipped.
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {

        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(OrderDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelOrderRequestSuccess(CancelOrderResult orderResult) {
        // A null result is ignored with no message to the user.
        if (orderResult != null) {
            try {
                // Only a success of "1" counts: the user gets a toast and onBackPressed leaves the
                // screen. Any other value shows the server's message, and a null success throws
                // and is swallowed.
                if (orderResult.getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(OrderDetailsActivity.this, getString(R.string.order_cancelled_successfully), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                } else {
                    Toast.makeText(OrderDetailsActivity.this, orderResult.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancelOrderRequestFailed(Exception e) {
        // EatRepeatException messages are shown to the user as a toast; any other exception goes
        // only to ERApp.firebaseCrashLog, with nothing shown on screen.
        if (e instanceof EatRepeatException) {
            showError(e.getMessage());
        } else {
            ERApp.firebaseCrashLog("OrderDetailsActivity onCancelOrderRequestFailed", e);
        }
        e.printStackTrace();
    }
}
