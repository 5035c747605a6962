/*
 * Lets a user enter a restaurant bill, shows the discount set for the chosen branch, and takes
 * payment for the discounted amount. initView binds the views, and initData needs them for
 * resetStates before it builds the presenter and asks it for branch data. The branch callback
 * stores branchArray, which CurrencyTextWatcher reads on every edit to recompute
 * totalAmountPayable and enable the pay button. onClick then either asks the presenter for an
 * Instamojo order when the currency is INR, or passes a pay-at-restaurant request to
 * PaymentActivity. For INR, the order goes to InstaMojoHandler, its result comes back through
 * onActivityResult, and a successful payment is reported to the presenter with the payment ID.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.models.BranchArray;
import io.app.utsav.domain.models.InstaMojoResponse;
import io.app.utsav.domain.models.InstaMojoResponseData;
import io.app.utsav.domain.models.PaymentResult;
import io.app.utsav.integrations.InstaMojoHandler;
import io.app.utsav.presentation.presenters.PayDirectPresenter;
import io.app.utsav.presentation.presenters.impl.PayDirectPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.utils.Constant;
import io.app.utsav.threading.MainThreadImpl;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

/**
 * Acts as its own click listener, as the presenter's view callback target and as the loader target
 * for InstaMojoHandler, so all three feed the same dialog, toasts and amount state.
 */
public class PayDirectActivity extends BaseActivity implements View.OnClickListener, PayDirectPresenter.View, InstaMojoHandler.LoaderInterface {
    /**
     * This activity is for
     * Pay At Restaurant
     */
    /**
     * common views
     */
    Button button_proceed_to_pay;

    /**
     * views for Pay at Restaurant only
     */
    EditText editText_bill_amount;
    /**
     * Panel holding the discount and total; it stays invisible until a bill amount has been
     * parsed.
     */
    LinearLayout linear_layout_amount_pay;
    TextView textView_discount, textView_total;
    AutofitTextView textView_offer_text;
    TextView textView_offer_conditions;
    DecimalFormat decimalFormat;
    DecimalFormat decimalFormat1;

    /**
     * Mvp variables
     */
    private PayDirectPresenter mPresenter;
    /**
     * Set only by CurrencyTextWatcher and read when paying, so it keeps the last value that
     * parsed, and stays 0 until a bill is entered.
     */
    double totalAmountPayable;
    private ProgressDialog progressDialog;
    /**
     * Null until branch data has been handled; CurrencyTextWatcher dereferences it, so edits made
     * before the data arrives throw inside the watcher's catch and change nothing.
     */
    BranchArray branchArray;

    /***
     * Instamojo variables
     */
    private InstaMojoResponse instaMojoModel;



    /**
     * Instamojo Payment handler
     */
    private InstaMojoHandler paymentHandler;

    @Override
    protected void initView() {
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.activity_pay_direct);
        setToolbar(true, R.drawable.app_logo, true, getString(R.string.pay_small));
        textView_offer_text = (AutofitTextView) findViewById(R.id.textView_offer_text);
        textView_offer_conditions = (TextView) findViewById(R.id.textView_offer_conditions);
        textView_total = (TextView) findViewById(R.id.textView_total);
        textView_discount = (TextView) findViewById(R.id.textView_discount);
        editText_bill_amount = (EditText) findViewById(R.id.editText_bill_amount);
        button_proceed_to_pay = (Button) findViewById(R.id.button_proceed_to_pay);
        linear_layout_amount_pay = (LinearLayout) findViewById(R.id.linear_layout_amount_pay);
    }

    @Override
    protected void initData() {

        //get instance of Instamojo payment library
        paymentHandler = ERApp.getInstance().getInstaMojoHandler();

        // "#.#" drops a trailing ".0" and keeps at most one decimal, so 225.0 is shown as 225 and
        // 12.34 as 12.3.
        decimalFormat = new DecimalFormat("#.#");
        decimalFormat1 = new DecimalFormat("0.0");
        // Touches the button, field and panel, so initView must already have run.
        resetStates();
        //initiate the presenter
        mPresenter = new PayDirectPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, ERApp.restaurantId, this);
        // The returned map is the request body for the branch lookup that ends in
        // onRestaurantDataFetched or onRestaurantDataFailed.
        Map<String, String> getBranch = RetrofitRequest.getRestaurantBranches(ERApp.restaurantId);
        /**
         * Get branch data
         */
        mPresenter.getBranchData(getBranch);
    }

    @Override
    protected void bindEvent() {

        // One watcher instance holds the re-entry flag, so it must not be shared between fields.
        editText_bill_amount.addTextChangedListener(new CurrencyTextWatcher());
        button_proceed_to_pay.setOnClickListener(this);
    }


    /**
     * Restores the empty-bill state: a disabled grey button, a hint with the currency in
     * parentheses, and a hidden totals panel. It runs at start-up and whenever the field holds no
     * amount.
     */
    private void resetStates() {
        button_proceed_to_pay.setEnabled(false);
        button_proceed_to_pay.setBackgroundResource(R.drawable.both_side_semi_rounded_solid_backgound_dark_grey);
        button_proceed_to_pay.setText(getString(R.string.proceed_to_pay));
        String hint = getString(R.string.enter_bill_amount) + " (" + Utility.getCurrency(this) + ")";
        editText_bill_amount.setHint(hint);
        linear_layout_amount_pay.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.button_proceed_to_pay:
                    /**
                     * Pay At Restaurant for Indian user
                     * should call instamojo payment
                     */
                    String currency = Utility.getCurrency(this) ;
                    // The currency is trimmed and compared without case; a null or empty currency
                    // falls through to the pay-at-store branch.
                    if(currency!=null && currency.length()>0 && currency.trim().equalsIgnoreCase("INR"))
                    {
                        // The amount is sent as the double's string form, so 225 travels as
                        // "225.0".
                        Map<String, String> request = RetrofitRequest.makePaymentInstamojo(Constant.Android, Utility.getUserName(PayDirectActivity.this), "" + totalAmountPayable, Utility.getPhoneNumberOfUser(this), Utility.getBranchId(this));
                        mPresenter.makePaymentInstamojo(request);
                    }else{
                        /**
                         * Pay at Store for other currencies
                         */
                        String secretToken = "";
                        // No request is sent from here; the map travels to PaymentActivity with
                        // isPayAtRestaurant set to 1. The Serializable cast throws if the map type
                        // isn't serializable, and the catch below then leaves the user on this
                        // screen.
                        Map<String, String> request = RetrofitRequest.payAtRestaurant(Utility.getBranchId(this), Utility.getUserId(PayDirectActivity.this),"" + totalAmountPayable, secretToken);
                        Intent intent = new Intent();
                        intent.putExtra(Constant.isPayAtRestaurant, 1);
                        intent.putExtra(Constant.paymentRequestAtRestaurant, (Serializable) request);
                        intent.setClass(PayDirectActivity.this, PaymentActivity.class);
                        startActivity(intent);
                    }
                    break;
            }

        } catch (Exception e) {
            // Any failure in either path only prints a trace; the user gets no message.
            e.printStackTrace();
        }

    }

    /**
     * Reuses one dialog and also makes the activity window ignore touches, so the button can't be
     * pressed twice while a request runs; hideProgress clears the flag.
     */
    @Override
    public void showProgress() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(PayDirectActivity.this);
            }
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {

        }

    }

    @Override
    public void hideProgress() {
        try {
            // If showProgress never ran, progressDialog is null and the exception is swallowed;
            // the touch flag was never set in that case, so nothing is left blocked.
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        } catch (Exception e) {

        }
    }

    @Override
    public void showError(String message) {
        // Also used for presenter errors and InstaMojoHandler toasts, so all user messages are
        // short toasts.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens OrderActivity with the extra "back" set to "1", then empties the stored "cartItems"
     * preference; the result model itself is not read.
     */
    @Override
    public void onPaymentSuccess(PaymentResult model) {
        try {
            Intent intent = new Intent();
            intent.putExtra("back","1");
            intent.setClass(PayDirectActivity.this, OrderActivity.class);
            startActivity(intent);
            Toast.makeText(this, getString(R.string.your_payment_done), Toast.LENGTH_SHORT).show();
            EatRepeatPref.getInstance().saveString(this, "cartItems", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPaymentFailed(Exception e) {

        // Only EatRepeatException messages reach the user; any other error goes to the crash log
        // and nothing is shown.
        if (e instanceof EatRepeatException) {
            showError(e.getMessage());
        } else {
            ERApp.firebaseCrashLog("PayDirectActivity onPaymentFailed", e);
        }
        e.printStackTrace();
    }

    @Override
    public void onRestaurantDataFetched(Branch model) {
        handleRestaurantData(model);
    }

    /**
     * Picks the branch at the saved branch position and fills the offer texts. If the data or
     * branch list is missing, branchArray keeps its previous value, and the first time that is
     * null, so the calls below throw and the catch leaves the offer views untouched.
     */
    private void handleRestaurantData(Branch branch) {
        try {
            if (branch!=null && branch.getData() != null &&
                    branch.getData().getRestaurantDictionary().getBranchArray() != null &&
                    branch.getData().getRestaurantDictionary().getBranchArray().size() > 0) {
                // An out-of-range saved position throws here and is caught, leaving branchArray
                // unchanged.
                branchArray = branch.getData().getRestaurantDictionary().getBranchArray().get(Utility.getBranchPosition(PayDirectActivity.this));
            }

            if (branchArray.getDiscountForPayAtRestaurant() != null &&
                    branchArray.getDiscountForPayAtRestaurant().length() > 0) {
                // A discount field of "10" gives "GET 10% OFF".
                String text = "GET " + branchArray.getDiscountForPayAtRestaurant() + "% OFF";
                textView_offer_text.setText(text);
                textView_offer_text.setVisibility(View.VISIBLE);
            } else {
                textView_offer_text.setVisibility(View.INVISIBLE);
            }

            // With no maximum, the conditions view keeps whatever text the layout gave it.
            if (branchArray.getMaximumDiscountAmount() != null &&
                    branchArray.getMaximumDiscountAmount().length() > 0) {
                // Currency and amount are joined without a space, so "INR" and "100" show as
                // "INR100".
                String text = "Maximum discount per order: " + Utility.getCurrency(PayDirectActivity.this) + branchArray.getMaximumDiscountAmount();
                textView_offer_conditions.setText(text);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestaurantDataFailed(Exception e) {
        if (e instanceof EatRepeatException) {
            showError(e.getMessage());
        } else {
            ERApp.firebaseCrashLog("PayDirectActivity onRestaurantDataFailed", e);
        }
        e.printStackTrace();
    }

    @Override
    public void onInstaMojoAccessSuccess(InstaMojoResponse model) {
        instaMojoModel = model;
        InstaMojoResponseData data = model.getData();
        try {
            paymentHandler.fetchOrder(this, data.getAccessToken(), data.getOrderID(), this);

        } catch (Exception e) {
            e.printStackTrace();
            // Dismisses any open dialog so the window stops ignoring touches after the hand-off
            // fails.
            hideProgress();
        }
    }

    @Override
    public void onInstaMojoAccessFailed(Exception exception) {
        // Same split as the other failure callbacks: readable server errors are toasted, anything
        // else is only logged.
        if (exception instanceof EatRepeatException) {
            showError(exception.getMessage());
        } else {
            ERApp.firebaseCrashLog(
                    CartActivity.class.getSimpleName() + " onInstaMojoAccessFailed", exception);
        }
        exception.printStackTrace();
    }

    /**
     * showLoader, hideLoader and showToast let InstaMojoHandler drive this activity's own dialog
     * and toasts.
     */
    @Override
    public void showLoader() {
        showProgress();
    }

    @Override
    public void hideLoader() {
        hideProgress();
    }

    @Override
    public void showToast(String s) {
        showError(s);
    }

    /**
     * Every activity result goes to InstaMojoHandler, which decides whether it belongs to a
     * payment and calls back one of the four listener methods.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * Response received in activity
         */
        paymentHandler.handleActivityResult(this, requestCode, resultCode, data, this, new InstaMojoHandler.FinalResponseListener() {
            @Override
            public void onSuccess(String accessToken, String transactionID, String
                    orderID, String finalPaymentID) {
                /**
                 * payment success
                 */
                Toast.makeText(PayDirectActivity.this, "Successfully Paid",Toast.LENGTH_LONG).show();
                // Builds the same pay-at-restaurant request as the non-INR path, but with the
                // Instamojo payment ID in the token slot and the amount computed before paying.
                Map<String, String> request = RetrofitRequest.payAtRestaurant(Utility.getBranchId(PayDirectActivity.this),
                        Utility.getUserId(PayDirectActivity.this), "" + totalAmountPayable, finalPaymentID);
                // Records the paid bill through the presenter; onPaymentSuccess or onPaymentFailed
                // follows from that request.
                mPresenter.payAtRestaurantRequest(request);
            }

            // Pending and cancelled payments only hide the loader, so the user stays here and can
            // pay again; a refund does nothing.
            @Override
            public void onPending(String transactionID, String orderId, String finalPaymentID) {
                /**
                 * payment pending
                 */
                hideLoader();
            }

            @Override
            public void onRefund(String finalAmount, String finalPaymentID) {
                /**
                 * Payment refunded
                 */

            }

            @Override
            public void onCancelPayment(String transactionID, String orderId) {
                /**
                 * Payment cancelled
                 */
                hideLoader();

            }
        });
    }

    /**
     * Keeps the bill field in the form of the currency prefix plus the typed number, and
     * recomputes the discount, total and button state after each edit.
     */
    class CurrencyTextWatcher implements TextWatcher {
        /**
         * Guards against re-entry: setText inside afterTextChanged fires this watcher again, and
         * the flag makes that nested call return at once.
         */
        boolean mEditing;

        public CurrencyTextWatcher() {
            mEditing = false;
        }

        public synchronized void afterTextChanged(Editable s) {
            if (!mEditing) {
                // Set before any setText below so the nested callbacks are skipped.
                mEditing = true;

                try {
                    if (s.toString().length() > 0) {
                        try {
                            // The field shows the currency prefix in its own text, so the prefix
                            // is stripped before parsing. Any other non-numeric text makes the
                            // parse throw, which leaves the previous payable amount and button state
                            // in place.
                            String billAmount = editText_bill_amount.getText().toString().replace(Utility.getCurrency(PayDirectActivity.this), "");
                            billAmount = billAmount.trim();
                            // Only the prefix is left once the user deletes every digit, so the
                            // field is cleared and the empty-bill state restored.
                            if (billAmount.length() > 0) {
                                double totalAmount = Double.parseDouble(billAmount);
                                // Both discount fields are parsed on every keystroke; an empty one
                                // counts as 0 (no discount, no cap). If the branch data has not
                                // arrived yet, or either field is not numeric, this throws and the
                                // inner catch leaves the totals and the stored payable amount
                                // unchanged.
                                double discountAmountProvided = TextUtils.isEmpty(branchArray.getDiscountForPayAtRestaurant()) ? 0 : Double.parseDouble(branchArray.getDiscountForPayAtRestaurant());
                                double maxDiscountAmountProvided = TextUtils.isEmpty(branchArray.getMaximumDiscountAmount()) ? 0 : Double.parseDouble(branchArray.getMaximumDiscountAmount());
                                // With a bill of 1000, 10% off and a cap of 50, the discount is
                                // 100, capped to 50, and 950 is payable; a cap of 0 means no cap.
                                double discountApplied = (totalAmount * discountAmountProvided) / 100;
                                if (maxDiscountAmountProvided > 0 && discountApplied >= maxDiscountAmountProvided) {
                                    discountApplied = maxDiscountAmountProvided;
                                }
                                totalAmountPayable = totalAmount - discountApplied;
                                // Rounds the payable amount to at most one decimal place by
                                // parsing the text from the "#.#" format back with the same format
                                // (so in the device's own decimal separator), so the value sent for
                                // payment matches what is shown. For example 250 with 10% off
                                // gives 225.0, shown as 225, and 99.99 with 5% off gives 94.9905,
                                // which becomes 95.
                                totalAmountPayable = decimalFormat.parse(decimalFormat.format(totalAmountPayable)).doubleValue();


                                String discount = "" + Utility.getCurrency(PayDirectActivity.this) + decimalFormat.format(discountApplied);
                                String total = "" + Utility.getCurrency(PayDirectActivity.this) + decimalFormat.format(totalAmountPayable);

                                textView_discount.setText(discount);
                                textView_total.setText(total);
                                // The button label carries the same total as the totals panel.
                                button_proceed_to_pay.setText(getString(R.string.proceed_to_pay) + " (" + textView_total.getText().toString() + ")");
                                // The button is enabled only once the payable amount has been
                                // worked out from this bill.
                                if (!button_proceed_to_pay.isEnabled()) {
                                    button_proceed_to_pay.setEnabled(true);
                                    button_proceed_to_pay.setBackgroundResource(R.drawable.button_pressed_round_corner);
                                }
                                linear_layout_amount_pay.setVisibility(View.VISIBLE);
                                // Rewrites the field as prefix plus trimmed digits and moves the
                                // cursor to the end. With currency "INR", typing 25 shows "INR25",
                                // and the next key gives "INR253", stripped back to 253.
                                String formattedText = "" + Utility.getCurrency(PayDirectActivity.this) + billAmount;
                                editText_bill_amount.setText(formattedText);
                                editText_bill_amount.setSelection(formattedText.length());

                            } else {
                                editText_bill_amount.setText("");
                                resetStates();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        resetStates();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after both catches, so a failed parse never leaves the watcher stuck
                // ignoring edits.
                mEditing = false;
            }

        }

        /**
         * Not needed: all work happens in afterTextChanged, once the text is final.
         */
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }
    }
}
