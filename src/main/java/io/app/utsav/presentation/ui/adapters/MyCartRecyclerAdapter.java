/*
 * Drives the cart screen's RecyclerView as three kinds of rows. Position 0 is a header with the
 * order number, the takeaway/delivery switch, name, contact and address. Positions 1 to n are the
 * cart items, and the last position is a footer with the bill breakdown, coupon entry,
 * loyalty-points switch and payment choice. The constructor registers the adapter as the
 * activity's phone-verify callback and seeds a MenuSingleLayoutAdapter.CartDataHolder with the
 * server's item list, then observes it. Quantity taps, the takeaway switch, the points switch and
 * the coupon button all end in CartActivity.getCartDetails with the holder's cart as JSON, and
 * swap supplies the refreshed state for a full rebind. Most choices are mirrored into public
 * fields of the host, which must be a CartActivity because every listener casts to it.
 */
package io.app.utsav.presentation.ui.adapters;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.kyleduo.switchbutton.SwitchButton;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.models.LoginUserDetail;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.domain.models.MenuToCartModel;
import io.app.utsav.domain.models.SkipUser;
import io.app.utsav.presentation.presenters.CartPresenter;
import io.app.utsav.presentation.ui.activities.AddAddressActivity;
import io.app.utsav.presentation.ui.activities.CartActivity;
import io.app.utsav.presentation.ui.activities.PhoneVerificationActivity;
import io.app.utsav.presentation.ui.customviews.PasteListnerEditText;
import io.app.utsav.presentation.utils.Alert;
import io.app.utsav.presentation.utils.Constant;
import io.app.utsav.presentation.utils.Datawarehouse;
import io.app.utsav.presentation.utils.NetworkUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

/**
 * This adapter class populates the cart list for
 * the choices that the user has made.
 */
public class MyCartRecyclerAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Datawarehouse.CartObserver, CartActivity.PhoneVerifyCallback {
    /**
     * View-type ids returned by getItemViewType. Only position 0 is the header and only
     * menuArrays.size() + 1 is the footer; every position between them is an item row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final CartPresenter mPresenter;
    /**
     * Cart items held by reference. The item at adapter position p is menuArrays.get(p - 1), and
     * the minus-button confirmation removes entries from this same list.
     */
    ArrayList<MenuItemDictionary> menuArrays;
    Activity activity;
    CartDetails cartDetails;
    DecimalFormat decimalFormat;
    ProgressDialog progressDialog;
    /**
     * Coupon state uses the strings "0" and "1" rather than booleans; couponCodeStatus becomes "1"
     * when the footer bind sees a non-zero server discount.
     */
    String address = "", couponCode = "", couponCodeStatus = "0";
    /**
     * Set to "1" by the apply button, and back to "0" by the coupon watcher or clearCouponCode.
     */
    String isCouponApplied = "0";
    private CartActivity.PhoneVerifyCallback phoneCallback;
    /**
     * originalTot keeps the last server total exactly as received; the footer bind hands it to the
     * apply-button ClickHandler and copies it to CartActivity.total_order_price.
     */
    String contact = "", name = "", currency = "", originalTot = "";
    /**
     * Holds the number whose presence decides whether the loyalty-points row is shown; an empty
     * value falls back to the stored user number at footer bind time.
     */
    String phoneNumberSelected = "";
    /**
     * finalTotal is built in the footer bind from delivery charge plus tax only and clamped at 0;
     * the total shown to the user comes from the server's total price instead.
     */
    double loyalityPoints = 0, finalTotal = 0;
    boolean isTakeAway = false;
    /**
     * One intent is reused for every quantity change, so the activity result always carries the
     * latest CART_CHANGED extra.
     */
    private Intent cartChangedIntent = new Intent();
    /**
     * Items whose quantity went down without reaching zero; callers read it through getRemovedList
     * and empty it with clearRemovedItems.
     */
    private ArrayList<MenuItemDictionary> removedList;
    private View.OnFocusChangeListener focusChangeListener;
    /**
     * Local cart model shared with the menu screens' holder type; quantity edits go through it,
     * and its JSON form is what gets sent for fresh cart details.
     */
    private MenuSingleLayoutAdapter.CartDataHolder cartHolder;

    /**
     * Copies the display state, reads phone number, currency and loyalty points from Utility, and
     * builds the cart holder. The activity argument must be a CartActivity because of the casts
     * below. Both contact and phoneNumberSelected start from the same stored number.
     */
    public MyCartRecyclerAdapter(Activity activity,
                                 ArrayList<MenuItemDictionary> menuArrays,
                                 CartDetails cartDetails,
                                 String address,
                                 String name,
                                 boolean isTakeAway,
                                 String couponcode,
                                 String couponcodestatus,
                                 CartPresenter presenter) {
        this.activity = activity;
        this.menuArrays = menuArrays;
        this.address = address;
        this.name = name;
        this.cartDetails = cartDetails;
        contact = Utility.getPhoneNumberOfUser(activity);
        currency = Utility.getCurrency(activity);
        loyalityPoints = Utility.getLoyalityPoints(activity);
        this.isTakeAway = isTakeAway;
        this.couponCode = couponcode;
        this.couponCodeStatus = couponcodestatus;
        phoneNumberSelected = Utility.getPhoneNumberOfUser(activity);
        // "#.##" gives at most two decimals and drops trailing zeros: 12.0 prints "12", 12.5
        // prints "12.5", 3.456 prints "3.46".
        decimalFormat = new DecimalFormat("#" + ".##");
        mPresenter = presenter;
        removedList = new ArrayList<MenuItemDictionary>();
        // set the callback
        ((CartActivity) activity).setCallback(this);
        // initialize the cart
        try {
            // The holder is seeded with the server's item array before this adapter is added as
            // its observer, so only later holder changes reach onCartDataChanged. If anything in
            // this block throws, the adapter is still built and later holder calls fail inside
            // their own catch blocks.
            cartHolder = new MenuSingleLayoutAdapter.CartDataHolder(activity,
                    mPresenter, null);
            MenuToCartModel<MenuItemDictionary> cartItems = new MenuToCartModel<>();
            cartItems.setList(cartDetails.getData().getItemDictionaryArray());
            cartHolder.notifyCartChanged(cartItems);
            cartHolder.addCartObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_cart_header, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_cart_footer, parent, false);
            viewHolder = footerHolder = new FooterViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_my_cart_menu, parent, false);
            viewHolder = new GenericViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Takes a list index, not an adapter position; callers must subtract 1 for the header row.
     */
    private MenuItemDictionary getItem(int position) {
        return menuArrays.get(position);
    }

    /**
     * Most recent footer holder, set both at creation and at bind. clearCouponCode and
     * restoreCouponCode dereference it, so they throw before any footer exists.
     */
    private FooterViewHolder footerHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // check the instance of the holder
        if (holder instanceof HeaderViewHolder) {
            // set a local reference to the view
            headerHolder = (HeaderViewHolder) holder;
            // explicitly set the input type
            headerHolder.editText_contact_number
                    .setInputType(InputType.TYPE_NULL);
            // An order id such as "1042" is shown as "#1042"; a null or empty id, or any exception
            // while reading it, hides the label.
            try {
                if (cartDetails.getData().getOrderID() != null &&
                        cartDetails.getData().getOrderID().length() > 0) {
                    String orderID = "#" + cartDetails.getData().getOrderID();
                    headerHolder.textView_order_number.setText(orderID);
                    headerHolder.textView_order_number.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.textView_order_number.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                headerHolder.textView_order_number.setVisibility(View.GONE);
            }
            // set the take away function
            if (ERApp.deliveryMode == 1) {
                // ERApp.deliveryMode 1 forces takeaway and 2 forces delivery, each hiding the
                // switch and writing the choice into both the adapter and the activity. Any other
                // value leaves the switch visible and keeps the current isTakeAway.
                headerHolder.textView_pickup.setText(activity.getString(R.string.takeaway_only));
                headerHolder.toggleButton_pickup.setVisibility(View.GONE);
                ((CartActivity) activity).isTakeAway = true;
                isTakeAway = true;
            } else if (ERApp.deliveryMode == 2) {
                headerHolder.textView_pickup.setText(activity.getString(R.string.delivery));
                headerHolder.toggleButton_pickup.setVisibility(View.GONE);
                ((CartActivity) activity).isTakeAway = false;
                isTakeAway = false;
            } else {
                headerHolder.textView_pickup.setText(activity.getString(R.string.takeaway));
                headerHolder.toggleButton_pickup.setVisibility(View.VISIBLE);
            }

            // A new listener replaces the previous one on every header bind. Checked means
            // takeaway: the address is cleared in the adapter and the activity, and the field
            // stops taking text. Unchecked re-enables sentence-capitalised text entry.
            headerHolder.toggleButton_pickup
                    .setOnCheckedChangeListener(
                            new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(
                                        CompoundButton compoundButton,
                                        boolean b) {
                                    try {
                                        if (b) {
                                            ((CartActivity) activity).pickUpString = "TakeAway";
                                            address = "";
                                            ((CartActivity) activity).address = address;
                                            ((CartActivity) activity).addressId = "";
                                            ((CartActivity) activity).isTakeAway = true;
                                            isTakeAway = true;
                                            headerHolder.
                                                    editText_address.setText("");
                                            headerHolder.
                                                    editText_address.setClickable(false);
                                            headerHolder
                                                    .editText_address
                                                    .setInputType(InputType.TYPE_NULL);
                                        } else {
                                            ((CartActivity) activity).isTakeAway = false;
                                            isTakeAway = false;
                                            ((CartActivity) activity).pickUpString = "Delivery";
                                            headerHolder
                                                    .editText_address.setClickable(true);
                                            headerHolder
                                                    .editText_address
                                                    .setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                                        }
                                        // Passing b as the hide flag hides the address field for
                                        // takeaway and shows it again for delivery.
                                        animateVisibilityFor(
                                                headerHolder.editText_address,
                                                b);
                                        // Focus is dropped from all three fields after the switch
                                        // changes; the address field's focus listener only acts
                                        // when a field gains focus. The activity is then asked for
                                        // fresh cart details for the new mode, with "0" as the
                                        // second argument.
                                        try {
                                            headerHolder.editText_address.clearFocus();
                                            headerHolder.editText_name.clearFocus();
                                            headerHolder.editText_contact_number.clearFocus();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        ((CartActivity) activity)
                                                .getCartDetails(Utility.toJson(cartHolder.getCart()), "0");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

            // Reflects isTakeAway, which may have just been forced by deliveryMode 1 or 2.
            headerHolder.toggleButton_pickup.setChecked(isTakeAway);
            try {
                // Name comes from the activity and the number from stored preferences; setting the
                // selection to the text length places the cursor at the end. A null name throws
                // here and is caught, leaving both fields partly set.
                String userNumber = Utility.getPhoneNumberOfUser(activity);
                headerHolder.editText_name.setText(((CartActivity) activity).name);
                headerHolder.editText_contact_number.setText(userNumber);
                headerHolder.editText_name.setSelection(((CartActivity) activity).name.length());
                headerHolder.editText_contact_number.setSelection(userNumber.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The contact field has input type TYPE_NULL, so tapping it opens phone verification
            // through checkName instead of editing text.
            headerHolder.editText_contact_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkName(headerHolder);
                }
            });
            // The watcher of the previous bind is taken off, so one watcher runs per edit.
            headerHolder.editText_name.removeTextChangedListener(headerHolder.nameWatcher);
            // Each name edit is copied into CartActivity.name, which the header reads back on the
            // next bind.
            headerHolder.editText_name.addTextChangedListener(headerHolder.nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        ((CartActivity) activity).name = s.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            try {
                // In takeaway mode the field is always shown blank, and the adapter's stored
                // address is cleared too.
                if (isTakeAway) {
                    address = "";
                }
                headerHolder.editText_address.setText(address);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // ClickHandler(0) stores index -1, but the address branch of onClick never reads the
            // index.
            headerHolder.editText_address.setOnClickListener(new ClickHandler(position));

            // Same rules as the click path: a stored phone number is required, then takeaway shows
            // an error and blanks the field while delivery opens AddAddressActivity. Unlike the
            // click path, this one leaves the activity's address fields untouched.
            headerHolder.editText_address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        try {
                            if (Utility.getPhoneNumberOfUser(activity).length() > 0) {
                                if (((CartActivity) activity).pickUpString.equalsIgnoreCase("TakeAway")) {
                                    try {
                                        Toast.makeText(activity,
                                                activity.getString(R.string.takeaway_error), Toast.LENGTH_SHORT).show();
                                        headerHolder.editText_address.setText("");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    switchToActivity();
                                }
                            } else {
                                Toast.makeText(activity,
                                        activity.getString(R.string.contact_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        // check the instance of the holder
        else if (holder instanceof GenericViewHolder) {
            try {
                GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
                // Adapter position 1 maps to list index 0. A null item leaves the row showing
                // whatever it held before.
                MenuItemDictionary item = menuArrays.
                        get(position - 1);
                if (item == null) {
                    return;
                }
                // "Veg" in any letter case shows the veg icon and any other non-null status shows
                // the non-veg icon. A null status uses INVISIBLE rather than GONE, so the icon's
                // space is kept.
                if (item.getVegStatus() != null) {
                    if (item.getVegStatus().equalsIgnoreCase("Veg")) {
                        genericViewHolder.imageView_food_type.
                                setImageResource(R.drawable.veg);
                    } else {
                        genericViewHolder.imageView_food_type.
                                setImageResource(R.drawable.non_veg);
                    }
                    genericViewHolder.imageView_food_type.setVisibility(View.VISIBLE);
                } else {
                    genericViewHolder.imageView_food_type.setVisibility(View.INVISIBLE);
                }

                try {
                    genericViewHolder.textView_customize_dish.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // check the quantity
                if (item.getQuantity() != null &&
                        item.getQuantity().length() > 0 &&
                        !item.getQuantity().equalsIgnoreCase("0")) {
                    // The quantity block and its +/- handlers appear only for a non-empty quantity
                    // other than "0". The handlers receive the adapter position and convert it to
                    // a list index themselves.
                    genericViewHolder.textView_number_qty.
                            setText(item.getQuantity());
                    genericViewHolder.relative_layout_qty_container.setVisibility(View.VISIBLE);
                    genericViewHolder.imageView_add.
                            setOnClickListener(new ClickHandler(position));
                    genericViewHolder.imageView_minus.
                            setOnClickListener(new ClickHandler(position));
                    // The container's own id matches no case in ClickHandler.onClick, so a tap
                    // there only runs saveSelectedItems.
                    genericViewHolder.relative_layout_qty_container
                            .setOnClickListener(new ClickHandler(position));
                } else {
                    genericViewHolder.relative_layout_qty_container.
                            setVisibility(View.GONE);
                }
                if (item.getName() != null && item.getName().length() > 0) {
                    genericViewHolder.textView_food_name.
                            setText(item.getName());
                    genericViewHolder.textView_food_name.
                            setVisibility(View.VISIBLE);
                } else {
                    genericViewHolder.textView_food_name.
                            setVisibility(View.GONE);
                }

                // Customisation text is trimmed only for display; an empty value hides the
                // description.
                if (item.getCustomisationText() != null &&
                        item.getCustomisationText().length() > 0) {
                    genericViewHolder.textView_food_description.
                            setText(
                                    item.getCustomisationText().trim()
                            );
                    genericViewHolder.textView_food_description.
                            setVisibility(View.VISIBLE);
                } else {
                    genericViewHolder.textView_food_description.
                            setVisibility(View.GONE);
                }
                try {
                    // A base price of "120.50" shows as the currency prefix plus "120.5". A value
                    // that does not parse throws inside this try, so the price view keeps the text
                    // and visibility from its last bind.
                    if (item.getBasePrice() != null &&
                            item.getBasePrice().length() > 0) {
                        String bsPrice = Utility.getCurrency(activity) +
                                decimalFormat.
                                        format(Double.parseDouble(item.getBasePrice()));
                        genericViewHolder.textView_order_price
                                .setText(bsPrice);
                        genericViewHolder.textView_order_price.
                                setVisibility(View.VISIBLE);
                    } else {
                        genericViewHolder.textView_order_price.
                                setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // check the instance of the holder
        else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerHolder = footerViewHolder;
            // tot only collects the delivery charge and tax parsed below and feeds finalTotal; the
            // displayed grand total is the server's total price.
            double tot = 0, deliveryCharge = 0,
                    tax = 0;
            try {
                // Pasting copies the whole field text into couponCode, so the watcher's length
                // comparison treats the pasted code as already stored.
                footerHolder.editText_coupon_code.addActionableListener(new PasteListnerEditText.ActionableEditTextListener() {
                    @Override
                    public void onPaste(PasteListnerEditText text) {

                        couponCode = text.getText().toString();
                    }

                    @Override
                    public void onCut(PasteListnerEditText text) {

                    }

                    @Override
                    public void onCopy(PasteListnerEditText text) {

                    }
                });

                // The watcher of the previous bind is taken off, so one watcher runs per edit.
                footerHolder.editText_note.removeTextChangedListener(footerHolder.noteWatcher);
                footerHolder.editText_note.addTextChangedListener(footerHolder.noteWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        try {
                            ((CartActivity) activity).note = s.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                try {
                    // With no selected number and none stored, the loyalty-points row is hidden.
                    if (phoneNumberSelected.equalsIgnoreCase("")) {
                        phoneNumberSelected = Utility.getPhoneNumberOfUser(activity);
                    }
                    if (phoneNumberSelected.equals("")) {
                        footerHolder.relative_layout_points.
                                setVisibility(View.GONE);
                    } else {
                        footerHolder.relative_layout_points.
                                setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // check for the delivery charge
                try {
                    // Null, empty, "0" or "0.0" count as no charge and hide both labels. Otherwise
                    // the raw double is concatenated without decimalFormat, so "40" shows as "+"
                    // plus currency plus "40.0".
                    if (cartDetails.getData().getDeliveryCharge() != null &&
                            cartDetails.getData().getDeliveryCharge().length() > 0 &&
                            !cartDetails.getData().getDeliveryCharge().equalsIgnoreCase("0") &&
                            !cartDetails.getData().getDeliveryCharge().equalsIgnoreCase("0.0")) {
                        deliveryCharge = Double.parseDouble(cartDetails.getData().getDeliveryCharge());
                    } else {
                        deliveryCharge = 0;
                    }
                    if (deliveryCharge == 0) {
                        footerHolder.textView_delivery_price.setVisibility(View.GONE);
                        footerHolder.textView_delivery_charge_static.setVisibility(View.GONE);
                    } else {
                        String deliveryCharges = "+" + currency + deliveryCharge;
                        footerHolder.textView_delivery_charge_static.setVisibility(View.VISIBLE);
                        footerHolder.textView_delivery_price.setVisibility(View.VISIBLE);
                        footerHolder.textView_delivery_price.setText(deliveryCharges);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An empty or null item list shows a no-items alert whose OK action returns
                // CART_CLEAR as the result and finishes the activity. Otherwise tax "18.5" shows
                // as "+" plus currency plus "18.5", unformatted, and a tax-applied value of "5"
                // adds "(5%)". Tax "0", empty or null hides both tax labels.
                try {
                    // check the cart has at least one item
                    if (menuArrays != null && menuArrays.size() > 0) {
                        // check for tax amount
                        if (cartDetails.getData() != null &&
                                cartDetails.getData().getTax() != null &&
                                cartDetails.getData().getTax().trim().length() > 0) {
                            if (!cartDetails.getData().getTax().equalsIgnoreCase("0")) {
                                String taxPrice = "+" + currency + cartDetails.getData().getTax();
                                // check for the tax applied data
                                if (cartDetails.getData().getTaxApplied() != null &&
                                        cartDetails.getData().getTaxApplied().trim().length() > 0) {
                                    if (!cartDetails.getData().getTaxApplied().equalsIgnoreCase("0")) {
                                        String taxApplied = "(" + cartDetails.getData().getTaxApplied() + "%)";
                                        footerHolder.textView_tax_percent.setText(taxApplied);
                                        footerHolder.textView_tax_percent.setVisibility(View.VISIBLE);
                                    } else {
                                        footerHolder.textView_tax_percent.setVisibility(View.GONE);
                                    }
                                } else {
                                    footerHolder.textView_tax_percent.setVisibility(View.GONE);
                                }
                                footerHolder.textView_tax_price.setText(taxPrice);
                                footerHolder.textView_tax_static.setVisibility(View.VISIBLE);
                                footerHolder.textView_tax_price.setVisibility(View.VISIBLE);
                                // Tax is parsed only after its views are shown; if parsing fails,
                                // the outer catch leaves tax at 0 and skips the rest of this
                                // section.
                                tax = Double.parseDouble(cartDetails.getData().getTax());
                            } else {
                                footerHolder.textView_tax_static.setVisibility(View.GONE);
                                footerHolder.textView_tax_price.setVisibility(View.GONE);
                            }
                        } else {
                            footerHolder.textView_tax_static.setVisibility(View.GONE);
                            footerHolder.textView_tax_price.setVisibility(View.GONE);
                        }
                    } else {
                        Alert.alert(activity,
                                "",
                                activity.getString(R.string.no_item_cart_error_msg),
                                "", activity.getString(R.string.ok), null, new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent noCartItem = new Intent();
                                        noCartItem.putExtra(Constant.AddOrRemove, Constant.CARTOPS.CART_CLEAR.getId());
                                        activity.setResult(android.app.Activity.RESULT_OK, noCartItem);
                                        activity.finish();
                                    }
                                });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // show the sub total price
                try {
                    // The tot sum sits after the subtotal parse, so a subtotal that fails to parse
                    // also leaves delivery and tax out of tot and finalTotal.
                    String price = Utility.getCurrency(activity) +
                            decimalFormat.
                                    format(Double.parseDouble(cartDetails.getData().getSubTotal()));
                    footerHolder.textView_sub_total_price.setText(price);
                    tot = tot + deliveryCharge + tax;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // check if the loyality points has been aplied
                try {
                    // Any used-points value other than null, empty, "0" or "0.0" marks the cart
                    // data as having points applied.
                    if (cartDetails.getData().getUsedLoyaltyPoints() != null && cartDetails.getData().getUsedLoyaltyPoints().length() > 0 && !cartDetails.getData().getUsedLoyaltyPoints().equalsIgnoreCase("0") && !cartDetails.getData().getUsedLoyaltyPoints().equalsIgnoreCase("0.0")) {
                        cartDetails.getData().setPointApplied(true);
                    } else {
                        cartDetails.getData().setPointApplied(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String pointsText = "";

                    // When the user's previous points are non-zero, the label gains the amount, as
                    // in "<redeem label> (" + currency + "250)".
                    if (cartDetails.getData() != null &&
                            cartDetails.getData().getUserOldLoyaltyPoints() != null &&
                            cartDetails.getData().getUserOldLoyaltyPoints().length() > 0 &&
                            !cartDetails.getData().getUserOldLoyaltyPoints().equalsIgnoreCase("0") &&
                            !cartDetails.getData().getUserOldLoyaltyPoints().equalsIgnoreCase("0.0")) {

                        pointsText = activity.getString(R.string.redeem_loyality_points) + " (" +
                                currency + cartDetails.getData().getUserOldLoyaltyPoints() + ")";
                    } else {
                        pointsText = activity.getString(R.string.redeem_loyality_points);
                    }
                    footerHolder.textView_static_loyality_points.setText(pointsText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // check for the coupon code
                try {
                    // A non-zero server discount locks the coupon button in its "applied" look and
                    // sets couponCodeStatus to "1" in both the adapter and the activity. Otherwise
                    // setDefaultsToPromoCodeCouponData resets the button and also overwrites a
                    // non-empty discount with "0.0" in the cart data.
                    if (cartDetails.getData().getDiscount() != null &&
                            cartDetails.getData().getDiscount().length() > 0 &&
                            !cartDetails.getData().getDiscount().equalsIgnoreCase("0") &&
                            !cartDetails.getData().getDiscount().equalsIgnoreCase("0.0")) {
                        String discountPrice = "-" + currency + decimalFormat.
                                format(Double.parseDouble(cartDetails.getData().getDiscount()));


                        footerHolder.textView_discount_price.setText(discountPrice);
                        footerHolder.textView_discount_price.setVisibility(View.VISIBLE);
                        footerHolder.textView_discounts_static.setVisibility(View.VISIBLE);
                        footerHolder.button_promocode_apply.setEnabled(false);
                        couponCodeStatus = "1";
                        ((CartActivity) activity).couponCodeStatus = "1";
                        footerHolder.button_promocode_apply.
                                setBackgroundResource(R.drawable.round_corner_color_coupon_pressed);
                        footerHolder.button_promocode_apply.setText(activity.getString(R.string.applied));
                        footerHolder.button_promocode_apply.
                                setTextColor(ContextCompat.getColor(activity,
                                        R.color.white));
                    } else {
                        setDefaultsToPromoCodeCouponData(footerHolder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // final calculation for the billing section
                try {
                    // The clamp only affects finalTotal. originalTot is the raw server string, for
                    // example "345.5", and the grand total shows it through decimalFormat.
                    finalTotal = tot;
                    if (finalTotal < 0) {
                        finalTotal = 0;
                    }
                    String grandTotal = currency +
                            decimalFormat.
                                    format(
                                            Double.parseDouble(cartDetails.getData().getTotalPrice()));

                    originalTot = cartDetails.getData().getTotalPrice();
                    ((CartActivity) activity).total_order_price = originalTot;
                    footerHolder.textView_total_price.setText(grandTotal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The listener is detached before each setChecked so the bind does not run
                // redeemPoints; the CheckedChangeHandler is attached again at the end of this
                // bind. With non-zero used points, the activity stores the formatted amount and
                // the row shows it as a negative line.
                if (cartDetails.getData().getUsedLoyaltyPoints() != null &&
                        cartDetails.getData().getUsedLoyaltyPoints().length() > 0 &&
                        !cartDetails.getData().getUsedLoyaltyPoints().equals("0") &&
                        !cartDetails.getData().getUsedLoyaltyPoints().equals("0.0")) {
                    footerHolder.toggleButton_points
                            .setOnCheckedChangeListener(null);
                    footerHolder.toggleButton_points.setChecked(true);
                    footerHolder.textView_points_static.setVisibility(View.VISIBLE);
                    footerHolder.textView_points_price.setVisibility(View.VISIBLE);
                    ((CartActivity) activity).usedLoyaltyPoints
                            = decimalFormat
                            .format(Double.parseDouble(cartDetails
                                    .getData().getUsedLoyaltyPoints()));
                    String loyalityPointsString =
                            "-" + currency + decimalFormat.
                                    format(Double.parseDouble(cartDetails.
                                            getData()
                                            .getUsedLoyaltyPoints()));
                    footerHolder.textView_points_price.setText(loyalityPointsString);
                } else {
                    // With no used points, the switch follows CartActivity.isLoyaltyPointsUsed,
                    // but the two lines after the inner if leave both points labels GONE whichever
                    // state it takes.
                    if (((CartActivity) activity).isLoyaltyPointsUsed.equalsIgnoreCase("1")) {
                        footerHolder.toggleButton_points
                                .setOnCheckedChangeListener(null);
                        footerHolder.toggleButton_points.setChecked(true);
                        footerHolder.textView_points_static.setVisibility(View.VISIBLE);
                        footerHolder.textView_points_price.setVisibility(View.VISIBLE);
                    } else {
                        footerHolder.toggleButton_points
                                .setOnCheckedChangeListener(null);
                        footerHolder.toggleButton_points.setChecked(false);
                        footerHolder.textView_points_static.setVisibility(View.GONE);
                        footerHolder.textView_points_price.setVisibility(View.GONE);
                    }
                    footerHolder.textView_points_static.setVisibility(View.GONE);
                    footerHolder.textView_points_price.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // check the COD boolean parameter
            footerHolder.textView_static_bill_summary.setVisibility(View.GONE);
            // isCod 1 selects cash on delivery; any other value is normalised to 0 in the activity
            // and selects online payment.
            if (((CartActivity) activity).isCod == 1) {
                footerHolder.radioButton_cash_on_delivery.setChecked(true);
                footerHolder.radioButton_online.setChecked(false);
            } else {
                ((CartActivity) activity).isCod = 0;
                footerHolder.radioButton_cash_on_delivery.setChecked(false);
                footerHolder.radioButton_online.setChecked(true);
            }

            // ERApp.paymentMode is applied after isCod, so mode 1 (cash only) or mode 2 (online
            // only) overrides the selection above and hides the other option. Any other mode shows
            // both.
            if (ERApp.paymentMode == 1) {
                footerHolder.radioButton_cash_on_delivery.setVisibility(View.VISIBLE);
                footerHolder.radioButton_cash_on_delivery.setChecked(true);
                footerHolder.radioButton_online.setVisibility(View.GONE);
            } else if (ERApp.paymentMode == 2) {
                footerHolder.radioButton_online.setChecked(true);
                footerHolder.radioButton_online.setVisibility(View.VISIBLE);
                footerHolder.radioButton_cash_on_delivery.setVisibility(View.GONE);
            } else {
                footerHolder.radioButton_online.setVisibility(View.VISIBLE);
                footerHolder.radioButton_cash_on_delivery.setVisibility(View.VISIBLE);
            }

            // Selecting cash on delivery changes the activity's action button text with code 1,
            // and online selects code 0. Each selection then rebinds every row, which runs this
            // footer setup again.
            footerHolder.radioButton_cash_on_delivery.
                    setOnCheckedChangeListener(
                            new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(
                                        CompoundButton compoundButton,
                                        boolean b) {
                                    if (b) {
                                        try {
                                            ((CartActivity) activity)
                                                    .updateButtonText(activity.getString(R.string.order_only_small),
                                                            1);
                                            MyCartRecyclerAdapter
                                                    .this
                                                    .notifyDataSetChanged();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                    );

            footerHolder.radioButton_online.
                    setOnCheckedChangeListener(
                            new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(
                                        CompoundButton compoundButton,
                                        boolean b) {
                                    if (b) {
                                        try {
                                            ((CartActivity) activity)
                                                    .updateButtonText(activity.getString(R.string.proceed_payment),
                                                            0);
                                            MyCartRecyclerAdapter
                                                    .this
                                                    .notifyDataSetChanged();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                    );
            // set the edit text for the coupon code
            try {
                // The previous coupon watcher is removed first so one watcher runs per edit. Every
                // edit ends in setDefaultsToPromoCodeCouponData, so any change re-enables the
                // apply button and zeroes a non-empty discount. A length change, say "SAVE10" to
                // "SAVE1", also resets status and applied to "0" and stores the new text. An
                // equal-length change such as "SAVE10" to "SAVE20" leaves couponCode unchanged.
                footerHolder.editText_coupon_code.removeTextChangedListener(footerHolder.couponWatcher);
                footerHolder.editText_coupon_code.
                        addTextChangedListener(footerHolder.couponWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s,
                                                          int start,
                                                          int count,
                                                          int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s,
                                                      int start,
                                                      int before,
                                                      int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                try {
                                    if (couponCode.length() > 0 &&
                                            couponCode.length() != s.length()
                                            && isCouponApplied.equalsIgnoreCase("1")) {
                                        couponCodeStatus = "0";
                                        isCouponApplied = "0";
                                        couponCode = s.toString();
                                        ((CartActivity) activity).couponCode = s.toString();
                                        ((CartActivity) activity).couponCodeStatus = couponCodeStatus;
                                        ((CartActivity) activity).isCouponApplied = isCouponApplied;
                                        setDefaultsToPromoCodeCouponData(footerHolder);
                                    }
                                    if (couponCode.length() != s.length()) {
                                        couponCodeStatus = "0";
                                        isCouponApplied = "0";
                                        // update the coupon code even for un-applied
                                        ((CartActivity) activity).couponCode = s.toString();
                                        couponCode = s.toString();
                                        ((CartActivity) activity).couponCodeStatus = couponCodeStatus;
                                        ((CartActivity) activity).isCouponApplied = isCouponApplied;
                                        setDefaultsToPromoCodeCouponData(footerHolder);
                                    } else {
                                        setDefaultsToPromoCodeCouponData(footerHolder);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // set the click listener for the apply button
            footerHolder.button_promocode_apply
                    .setOnClickListener(new ClickHandler(footerHolder, originalTot));
            // now set the button clicks for the loyality points
            try {
                // Re-attaches the points listener removed during the earlier setChecked calls. The
                // apply button above was given a ClickHandler holding this footer and the raw
                // server total.
                footerHolder.toggleButton_points
                        .setOnCheckedChangeListener(
                                new CheckedChangeHandler(footerHolder));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both animators have zero duration, so each change lands in one step. getAnimatedFraction
     * reports progress rather than the int value, so alpha ends at 1 in both branches. Hiding ends
     * with GONE; showing ends with VISIBLE after making the view non-focusable.
     */
    private void animateVisibilityFor(final View view, boolean isHide) {
        if (isHide) {
            ValueAnimator va = ValueAnimator.ofInt(1, 0).setDuration(0);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    view.setAlpha(animation.getAnimatedFraction());
                }
            });
            va.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            va.start();
        } else {
            ValueAnimator va = ValueAnimator.ofInt(0, 1).setDuration(0);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    view.setAlpha(animation.getAnimatedFraction());
                }
            });
            va.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // A non-focusable address field can't gain focus, so its focus listener stops
                    // firing and taps reach it only through the click listener.
                    view.setFocusable(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            va.start();
        }
    }

    /**
     * Restores the coupon button's enabled "apply" look and hides the discount rows. Writing "0.0"
     * into a non-empty discount makes the next footer bind on the same cart data take the
     * not-applied branch.
     */
    private void setDefaultsToPromoCodeCouponData( final FooterViewHolder footerHolder) {
        footerHolder.textView_discount_price.setVisibility(View.GONE);
        footerHolder.textView_discounts_static.setVisibility(View.GONE);
        footerHolder.button_promocode_apply.setEnabled(true);
        footerHolder.button_promocode_apply.setBackgroundResource(R.drawable.coupon_button_pressed);
        footerHolder.button_promocode_apply.setTextColor(ContextCompat.getColor(activity, R.color.coupon_text_color_selector));
        footerHolder.button_promocode_apply.setText(activity.getString(R.string.apply));
        if (cartDetails.getData().getDiscount() != null && cartDetails.getData().getDiscount().length() > 0) {
            cartDetails.getData().setDiscount("0.0");
        }
    }

    /**
     * Starts verification through phoneNumberLogin and swallows any failure. A successful login is
     * expected back through onLoginDone, the PhoneVerifyCallback this adapter registers in its
     * constructor.
     */
    private void checkName(HeaderViewHolder holder) {
        try {
            phoneNumberLogin(name, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity receives the chosen address in its result for REQUEST_ADDRESS; nothing here
     * reads it.
     */
    private void switchToActivity() {
        Intent intent = new Intent();
        intent.setClass(activity, AddAddressActivity.class);
        activity.startActivityForResult(intent, Constant.REQUEST_ADDRESS);

    }

    /**
     * With 3 items, getItemCount is 5: position 0 is the header, 1 to 3 are items and 4 is the
     * footer. With an empty list, position 1 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER :
                isPositionFooter(position) ? TYPE_FOOTER : TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private boolean isPositionFooter(int position) {
        return position == menuArrays.size() + 1;
    }

    @Override
    public int getItemCount() {
        return menuArrays.size() + 2;
    }

    /**
     * Clearing the text runs the coupon watcher, which resets the coupon state and the button.
     * Throws if no footer holder exists yet.
     */
    public void clearCouponCode() throws Exception {
        isCouponApplied = "0";
        footerHolder.editText_coupon_code.setText("");
    }

    /**
     * Writing back the stored code runs the watcher with equal lengths, so only the button
     * defaults are reset.
     */
    public void restoreCouponCode() throws Exception {
        footerHolder.editText_coupon_code.setText(couponCode);
    }

    /**
     * Bound to the points switch; the id check ignores any other button it might be attached to.
     */
    private class CheckedChangeHandler
            implements CompoundButton.OnCheckedChangeListener {
        FooterViewHolder footerViewHolder;

        public CheckedChangeHandler(FooterViewHolder footerViewHolder) {
            this.footerViewHolder = footerViewHolder;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (R.id.toggleButton_points == compoundButton.getId()) {
                redeemPoints(footerViewHolder);
            }
        }
    }

    /**
     * Copies the switch state into the cart data's pointApplied flag and
     * CartActivity.isLoyaltyPointsUsed ("1" or "0"). It then asks for fresh cart details with "0"
     * as the second argument, and the result arrives through swap.
     */
    private void redeemPoints(FooterViewHolder footerViewHolder) {
        try {
            cartDetails.getData().setPointApplied(footerViewHolder.toggleButton_points.isChecked());
            if(cartDetails.getData().isPointApplied()){
                ((CartActivity) activity).isLoyaltyPointsUsed = "1";
            }else {
                ((CartActivity) activity).isLoyaltyPointsUsed = "0";
            }
            ((CartActivity) activity)
                    .getCartDetails(Utility.toJson(cartHolder.getCart()), "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a network connection the activity's no-internet alert is shown. Otherwise the
     * request map from RetrofitRequest.applyCouponCode is handed to couponCodeApply.
     */
    private void applyCouponCode(FooterViewHolder footerViewHolder,
                                 String couponCode,
                                 String totalPrice) {
        try {

            if (NetworkUtil.checkNetworkStatus(activity)) {
                Map<String, String> map = RetrofitRequest
                        .applyCouponCode(couponCode, totalPrice);
                couponCodeApply(footerViewHolder, map);
            } else {
                ((CartActivity) activity).showAlertNoInternet();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void couponCodeApply(FooterViewHolder footerViewHolder,
                                 Map<String, String> map) {
    }



    /**
     * Opens PhoneVerificationActivity for REQUEST_VERIFY_PHONE; neither argument is read here.
     */
    public void phoneNumberLogin(String name, HeaderViewHolder headerViewHolder) {
        Intent verifyIntent = new Intent(activity, PhoneVerificationActivity.class);
        activity.startActivityForResult(verifyIntent, Constant.REQUEST_VERIFY_PHONE);
    }

    /**
     * Builds the user-update request from the device id, "Android", the Firebase instance token
     * (passed twice), "0", the activity's name, the new phone number and the restaurant id.
     * Offline, it shows the activity's no-internet alert instead.
     */
    private void updateUser(String phoneNumber) {
        if (NetworkUtil.checkNetworkStatus(activity)) {
            Map<String, String> map = RetrofitRequest
                    .updateUser(Utility.getDeviceID(activity),
                            "Android",
                            FirebaseInstanceId.getInstance().getToken(),
                            "0",
                            FirebaseInstanceId.getInstance().getToken(),
                            ((CartActivity) activity).name,
                            phoneNumber,
                            ERApp.restaurantId);
            updateUserDetails(map);
        } else {
            ((CartActivity) activity).showAlertNoInternet();
        }
    }

    /**
     * A non-cancelable dialog blocks the screen until the presenter answers. Success rebinds all
     * rows and dismisses it. On failure, an EatRepeatException also signs the user out of
     * Firebase, and the dialog is dismissed either way.
     */
    private void updateUserDetails(final Map<String, String> map) {
        try {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            mPresenter
                    .updateUserDetails(map, new CartPresenter.UserDetailsUpdateListener() {
                        @Override
                        public void onUpdateUserDetailsSuccessful(SkipUser user) {
                            MyCartRecyclerAdapter
                                    .this
                                    .notifyDataSetChanged();
                            try {
                                progressDialog.dismiss();
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onUpdateUserDetailsFailed(Exception e) {
                            if (e instanceof EatRepeatException) {
                                try {
                                    FirebaseAuth.getInstance().signOut();
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                progressDialog.dismiss();
                            } catch (Exception exe) {

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doLogin(Map<String, String> map, final HeaderViewHolder headerViewHolder) {
        try {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list argument only gates the update; this adapter keeps its existing list reference.
     * Address, cart details, name, mode, coupon fields and phone number are replaced only for a
     * non-null list, but every row is rebound in both cases.
     */
    public void swap(ArrayList<MenuItemDictionary> menuArrays,
                     CartDetails cartDetails, String address,
                     String name,
                     boolean isTakeAway,
                     String couponCode,
                     String phoneNumberSelected,
                     String couponCodeStatus,
                     String isCouponApplied) {
        if (menuArrays != null) {
            this.address = address;
            this.cartDetails = cartDetails;
            this.name = name;
            this.isTakeAway = isTakeAway;
            this.couponCode = couponCode;
            this.couponCodeStatus = couponCodeStatus;
            this.isCouponApplied = isCouponApplied;
            this.phoneNumberSelected = phoneNumberSelected;
        }
        notifyDataSetChanged();
    }

    /**
     * Without a network connection the no-internet alert is shown; otherwise the customisation
     * request map goes to getCustomisationList along with the position.
     */
    private void getCustomizationsItems(String id, int position) {
        try {
            if (NetworkUtil.checkNetworkStatus(activity)) {
                Map<String, String> con = RetrofitRequest
                        .getCustomisationData(id);
                getCustomisationList(con, position);
            } else {
                ((CartActivity) activity).showAlertNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCustomisationList(Map<String, String> con,
                                      final int position) {
    }

    /**
     * Handles one click per view id. The position constructor turns an adapter position into a
     * list index, so position 3 becomes index 2. The footer constructor stores the holder and the
     * server total instead. After the switch, saveSelectedItems runs unless a branch returned
     * early.
     */
    private class ClickHandler implements View.OnClickListener {
        String totalPrice = "";
        FooterViewHolder footerViewHolder;
        int position = 0;

        public ClickHandler(int position) {
            this.position = position - 1;
        }

        public ClickHandler(FooterViewHolder footerViewHolder, String totalPrice) {
            this.footerViewHolder = footerViewHolder;
            this.totalPrice = totalPrice;
        }

        @Override
        public void onClick(View view) {
            boolean hasPhoneNumber = true;
            try {
                switch (view.getId()) {
                    case R.id.imageView_minus:
                        try {

                            // A quantity of "0" returns at once, skipping saveSelectedItems. From
                            // 1 the item would reach zero, so a confirmation is shown: "no"
                            // rebinds and "yes" removes it. From a higher value, say "3",
                            // performRemoveItem brings qty to 2 and quantity to "2", then the item
                            // joins removedList and Constant.isUpdateMenu is set to "1".
                            int qty = Integer
                                    .parseInt(menuArrays.get(position).getQuantity());
                            if (qty == 0) {
                                return;
                            } else {
                                qty -= 1;
                                if (qty == 0) {
                                    try {
                                        Alert.alert(activity, "",
                                                activity.getString(R.string.remove_item_confirmation),
                                                activity.getString(R.string.no), activity.getString(R.string.yes),
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        MyCartRecyclerAdapter.this.notifyDataSetChanged();
                                                    }
                                                },
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        MenuItemDictionary cartModel;
                                                        if (menuArrays != null && menuArrays.size() > 0) {
                                                            // The item leaves the list before performRemoveItem,
                                                            // so the holder sees it with quantity 0 after it is
                                                            // gone from the rows. The activity's stored cart
                                                            // items are cleared and CART_CHANGED is set as the
                                                            // result.
                                                            cartModel = menuArrays.remove(position);
                                                            ((CartActivity) activity).clearCartItems();
                                                            cartChangedIntent.
                                                                    putExtra(Constant.AddOrRemove,
                                                                            Constant.CARTOPS
                                                                                    .CART_CHANGED.getId());
                                                            activity.setResult(android.app.Activity.RESULT_OK,
                                                                    cartChangedIntent);
                                                            performRemoveItem(cartModel);
                                                        }
                                                    }
                                                });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    MenuItemDictionary cartModel = menuArrays.get(position);
                                    performRemoveItem(cartModel);

                                    Constant.isUpdateMenu = "1";
                                    removedList.add(cartModel);
                                    // Logged after the decrement, so it shows the new quantity.
                                    Log.d("changeDisplayed removed", "id = " + menuArrays.get(position).getId() + ", qty" + menuArrays.get(position).getQty());
                                    cartChangedIntent.
                                            putExtra(Constant.AddOrRemove, Constant.CARTOPS.CART_CHANGED.getId());
                                    activity.setResult(android.app.Activity.RESULT_OK, cartChangedIntent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.imageView_add:
                        try {


                            Log.e("getQty", " add click before :" + menuArrays.get(position).getQty() + " quantity:" + menuArrays.get(position).getQuantity());

                            // A null or empty quantity string ignores the tap. The parsed qty here
                            // is not stored; performAddItem increments the model's int quantity,
                            // so quantity "2" with qty 2 becomes 3 and "3".
                            if (menuArrays.get(position).getQuantity() != null && menuArrays.get(position).getQuantity().length() > 0) {

                                int qty = Integer
                                        .parseInt(menuArrays.get(position).getQuantity());
                                qty += 1;
                                MenuItemDictionary cartModel = menuArrays.get(position);
                                performAddItem(cartModel);
                                Log.d("changeDisplayed add", "id = " + menuArrays.get(position).getId() + ", qty" + menuArrays.get(position).getQty());
                                cartChangedIntent.
                                        putExtra(Constant.AddOrRemove, Constant.CARTOPS.CART_CHANGED.getId());
                                activity.setResult(android.app.Activity.RESULT_OK, cartChangedIntent);
                                Log.e("getQty", " add click after :" + menuArrays.get(position).getQty() + " quantity:" + menuArrays.get(position).getQuantity());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // A stored phone number is required. In takeaway mode the address is cleared
                    // in the adapter and the activity and the method returns before
                    // saveSelectedItems. In delivery mode AddAddressActivity opens.
                    case R.id.editText_address:
                        try {
                            if (Utility.getPhoneNumberOfUser(activity).length() > 0) {
                                if (((CartActivity) activity).pickUpString.equalsIgnoreCase("TakeAway")) {
                                    Toast.makeText(activity,
                                            activity.getString(R.string.takeaway_error), Toast.LENGTH_SHORT).show();
                                    address = "";
                                    ((CartActivity) activity).address = address;
                                    ((CartActivity) activity).addressId = "";
                                    return;
                                } else {
                                    switchToActivity();
                                }
                            } else {
                                Toast.makeText(activity,
                                        "Please enter contact number!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // The apply button works only once "phoneNumberOfUser" is stored. With it, a
                    // non-empty trimmed code is copied to the activity, both coupon flags become
                    // "1", and cart details are requested with "1". Without it, touch focus is
                    // blocked and the keyboard hidden until the alert's OK restores focusability.
                    case R.id.button_promocode_apply:
                        try {
                            if (EatRepeatPref.getInstance().getString(activity, "phoneNumberOfUser", "").isEmpty()) {
                                hasPhoneNumber = false;
                            }
                            if (hasPhoneNumber) {
                                Log.e("footerViewHolder", ":" + footerViewHolder.editText_coupon_code.getText().toString().trim());
                                if (footerViewHolder.editText_coupon_code.getText().toString().trim().length() > 0) {
                                    ((CartActivity) activity).couponCode = footerViewHolder.editText_coupon_code.getText().toString().trim();
                                    isCouponApplied = "1";
                                    ((CartActivity) activity).couponCodeStatus = "1";

                                    ((CartActivity) activity).getCartDetails(Utility.toJson(cartHolder.getCart()), isCouponApplied);
                                } else {
                                    Toast.makeText(activity,
                                            activity.getString(R.string.coupon_code_error), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                footerViewHolder.editText_coupon_code.setFocusableInTouchMode(false);
                                Alert.alert(activity,
                                        activity.getString(R.string.add_delivery_details),
                                        activity.getString(R.string.add_phone_number_before_applying_code),
                                        null, activity.getString(R.string.ok), null,
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                footerViewHolder.editText_coupon_code.clearFocus();
                                                footerViewHolder.editText_coupon_code.getParent()
                                                        .clearChildFocus(footerViewHolder.editText_coupon_code);
                                                footerViewHolder.editText_coupon_code.setFocusableInTouchMode(true);
                                            }
                                        });

                                InputMethodManager imm = (InputMethodManager) activity.
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(footerViewHolder.editText_coupon_code.getWindowToken(), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Only reached if a ClickHandler is attached to the points switch; the switch
                    // bound in the footer uses CheckedChangeHandler instead.
                    case R.id.toggleButton_points:
                        redeemPoints(footerViewHolder);
                        break;
                }
                ((CartActivity) activity).saveSelectedItems();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Raises the int quantity, copies it to the string quantity the rows display, updates the
     * holder and rebinds all rows.
     */
    private void performAddItem(MenuItemDictionary cartModel) {
        try {
            cartModel.setQty(cartModel.getQty() + 1);
            cartModel.setQuantity(String.valueOf(cartModel.getQty()));
            cartHolder.updateCart(cartModel);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lowers both quantity forms before calling deleteFromCart, so the holder receives the already
     * reduced count.
     */
    private void performRemoveItem(MenuItemDictionary cartModel) {
        try {
            cartModel.setQty(cartModel.getQty() - 1);
            cartModel.setQuantity(String.valueOf(cartModel.getQty()));
            cartHolder.deleteFromCart(cartModel);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The header's contact field gets a focus listener that starts phone verification when it
     * gains focus, matching its click listener. The listener is also kept in the adapter's
     * focusChangeListener field, and a later header holder replaces it.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        EditText editText_address,
                editText_name,
                editText_contact_number;
        TextView textView_order_number, textView_pickup;
        SwitchButton toggleButton_pickup;
        /**
         * Kept so the next bind can remove the old name watcher before adding a new one.
         */
        TextWatcher nameWatcher;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            editText_address = (EditText) itemView.findViewById(R.id.editText_address);
            editText_name = (EditText) itemView.findViewById(R.id.editText_name);
            editText_contact_number = (EditText) itemView.findViewById(R.id.editText_contact_number);
            textView_order_number = (TextView) itemView.findViewById(R.id.textView_order_number);
            textView_pickup = (TextView) itemView.findViewById(R.id.textView_pickup);
            toggleButton_pickup = (SwitchButton) itemView.findViewById(R.id.toggleButton_pickup);
            focusChangeListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        try {
                            checkName(HeaderViewHolder.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            };
            editText_contact_number.setOnFocusChangeListener(focusChangeListener);
            try {
                editText_address.clearFocus();
                editText_name.clearFocus();
                editText_contact_number.clearFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private HeaderViewHolder headerHolder;

    /**
     * Holds the views of one cart item row; onBindViewHolder fills them and attaches the +/-
     * handlers.
     */
    class GenericViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView_food_type, imageView_minus, imageView_add;
        TextView textView_food_description,
                textView_food_name,
                textView_customize_dish,
                textView_number_qty,
                textView_order_price;
        LinearLayout linearLayout_menu_details,
                linearLayout_top_menu;
        LinearLayout relative_layout_qty_container;

        public GenericViewHolder(View view) {
            super(view);

            imageView_food_type = (ImageView) view.findViewById(R.id.imageView_food_type);
            imageView_minus = (ImageView) view.findViewById(R.id.imageView_minus);
            imageView_add = (ImageView) view.findViewById(R.id.imageView_add);
            linearLayout_menu_details = (LinearLayout) view.findViewById(R.id.linearLayout_menu_details);
            textView_food_description = (TextView) view.findViewById(R.id.textView_food_description);
            textView_food_name = (TextView) view.findViewById(R.id.textView_food_name);
            textView_customize_dish = (TextView) view.findViewById(R.id.textView_customize_dish);
            textView_number_qty = (TextView) view.findViewById(R.id.textView_number_qty);
            textView_order_price = (TextView) view.findViewById(R.id.textView_order_price);
            relative_layout_qty_container = (LinearLayout) view.findViewById(R.id.relative_layout_qty_container);
            linearLayout_top_menu = (LinearLayout) view.findViewById(R.id.linearLayout_top_menu);
        }
    }

    /**
     * Holds the bill, coupon, points, payment and note views. noteWatcher and couponWatcher are
     * stored so each bind can swap out the previous watcher.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        PasteListnerEditText editText_coupon_code;
        RelativeLayout relative_layout_points;
        TextView textView_points_static, textView_points_price, textView_static_bill_summary,
                textView_total_price, textView_sub_total_static, textView_sub_total_price,
                textView_delivery_charge_static, textView_delivery_price, textView_tax_static,
                textView_tax_percent, textView_tax_price, textView_static_loyality_points,
                textView_discounts_static, textView_discount_price;
        RadioButton radioButton_cash_on_delivery, radioButton_online;
        SwitchButton toggleButton_points;
        Button button_promocode_apply;
        LinearLayout linear_layout_bill_summary, linear_layout_footer, linear_layout_note;
        EditText editText_note;
        TextWatcher noteWatcher, couponWatcher;


        public FooterViewHolder(View itemView) {
            super(itemView);
            editText_coupon_code = (PasteListnerEditText) itemView.findViewById(R.id.editText_coupon_code);
            relative_layout_points = (RelativeLayout) itemView.findViewById(R.id.relative_layout_points);
            textView_points_static = (TextView) itemView.findViewById(R.id.textView_points_static);
            textView_points_price = (TextView) itemView.findViewById(R.id.textView_points_price);
            textView_static_bill_summary = (TextView) itemView.findViewById(R.id.textView_static_bill_summary);
            textView_total_price = (TextView) itemView.findViewById(R.id.textView_total_price);
            textView_sub_total_static = (TextView) itemView.findViewById(R.id.textView_sub_total_static);
            textView_sub_total_price = (TextView) itemView.findViewById(R.id.textView_sub_total_price);
            textView_delivery_charge_static = (TextView) itemView.findViewById(R.id.textView_delivery_charge_static);
            textView_delivery_price = (TextView) itemView.findViewById(R.id.textView_delivery_price);
            textView_tax_static = (TextView) itemView.findViewById(R.id.textView_tax_static);
            textView_tax_percent = (TextView) itemView.findViewById(R.id.textView_tax_percent);
            textView_tax_price = (TextView) itemView.findViewById(R.id.textView_tax_price);
            textView_static_loyality_points = (TextView) itemView.findViewById(R.id.textView_static_loyality_points);
            textView_discounts_static = (TextView) itemView.findViewById(R.id.textView_discounts_static);
            textView_discount_price = (TextView) itemView.findViewById(R.id.textView_discount_price);
            radioButton_cash_on_delivery = (RadioButton) itemView.findViewById(R.id.radioButton_cash_on_delivery);
            radioButton_online = (RadioButton) itemView.findViewById(R.id.radioButton_online);
            toggleButton_points = (SwitchButton) itemView.findViewById(R.id.toggleButton_points);
            button_promocode_apply = (Button) itemView.findViewById(R.id.button_promocode_apply);
            linear_layout_bill_summary = (LinearLayout) itemView.findViewById(R.id.linear_layout_bill_summary);
            linear_layout_note = (LinearLayout) itemView.findViewById(R.id.linear_layout_note);
            // The note field is looked up by the id textView_note, although it is cast to
            // EditText.
            editText_note = (EditText) itemView.findViewById(R.id.textView_note);
        }
    }

    /**
     * Returns the live list rather than a copy, so clearRemovedItems also empties what callers
     * hold.
     */
    public ArrayList<MenuItemDictionary> getRemovedList() {
        return removedList;
    }

    public void clearRemovedItems() {
        removedList.clear();
    }


    @Override
    public void onCartDataInvalidated() {

    }

    /**
     * Any holder change asks the activity for fresh cart details with "0" as the second argument;
     * only the apply button passes "1".
     */
    @Override
    public void onCartDataChanged() {
        ((CartActivity) activity)
                .getCartDetails(Utility.toJson(cartHolder.getCart()), "0");
    }

    /**
     * Stores the verified number under "phoneNumberOfUser", the key the apply button checks, and
     * copies it to the activity and the header field before updating the user on the server. If
     * the header was never bound, the null holder throws before updateUser runs.
     */
    @Override
    public void onLoginDone(String phoneNumber, LoginUserDetail user) {
        try {
            EatRepeatPref.getInstance().saveString(activity, "phoneNumberOfUser", phoneNumber);
            phoneNumberSelected = phoneNumber;
            ((CartActivity) activity).contact = phoneNumber;
            headerHolder.editText_contact_number.setText(phoneNumber);
            headerHolder.editText_contact_number.setSelection(phoneNumber.length());
            updateUser(phoneNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs the failure; the header and stored number stay unchanged.
     */
    @Override
    public void onLoginFailed(Exception e) {
        Log.d("Digits", "Sign in with Firebase failure", e);
    }
}
