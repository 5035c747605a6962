/*
 * Takes card details from a credit-card form, turns them into a Checkout card token in a
 * background task, and sends the token inside the payment request map to the presenter. The
 * request is either a pay-at-restaurant payment or an order. initData reads the request map and
 * the routing flag from the intent extras and prefills a saved card. The form's valid-card
 * callback copies the card into the string fields and calls checkData, which asks for confirmation
 * and then starts RetrieveFeedTask. The presenter reports back through the View callbacks, which
 * open OrderActivity and blank the stored cart data. The card fields, the request map and
 * progressDialog are shared between the UI thread and the task.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.checkout.CheckoutKit;
import com.checkout.exceptions.CardException;
import com.checkout.exceptions.CheckoutException;
import com.checkout.httpconnector.Response;
import com.checkout.models.Card;
import com.checkout.models.CardTokenResponse;
import com.devmarvel.creditcardentry.fields.CreditCardText;
import com.devmarvel.creditcardentry.fields.ExpDateText;
import com.devmarvel.creditcardentry.fields.SecurityCodeText;
import com.devmarvel.creditcardentry.library.CardValidCallback;
import com.devmarvel.creditcardentry.library.CreditCard;
import com.devmarvel.creditcardentry.library.CreditCardForm;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.PaymentResult;
import io.app.utsav.integrations.InstaMojoHandler;
import io.app.utsav.presentation.presenters.PaymentPresenter;
import io.app.utsav.presentation.presenters.impl.PaymentPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.utils.Alert;
import io.app.utsav.presentation.utils.Constant;
import io.app.utsav.presentation.utils.NetworkUtil;
import io.app.utsav.threading.MainThreadImpl;

import java.io.IOException;
import java.util.Map;

public class PaymentActivity extends BaseActivity implements View.OnClickListener, PaymentPresenter.View, InstaMojoHandler.LoaderInterface {
    /**
     * Filled by cardValidCallback and read by RetrieveFeedTask on its background thread; they
     * start as empty strings, so checkData's length checks work even before the form reports a
     * card.
     */
    String name = "";
    String number = "";
    String cvv = "";
    String month = "";
    String year = "";
    Spinner spinnerM;
    Spinner spinnerY;

    /**
     * Created by RetrieveFeedTask.onPreExecute and also used by showProgress and hideProgress; it
     * stays null until the first task runs.
     */
    ProgressDialog progressDialog;

    EditText editText_name, editText_number, edittext_cvv;

    /**
     * Parameters of the payment; the task adds "secretToken" to this same map before it goes to
     * the presenter, and it stays null when neither request extra was passed.
     */
    Map<String, String> request;

    private PaymentPresenter mPresenter;
    /**
     * A value of 1 routes the tokenised request to payAtRestaurantRequest; any other value,
     * including the default 0, routes it to makeOrderDetails.
     */
    int isPayAtRestaurant = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_payment);
        setToolbar(true, R.drawable.cart_small, true, getResources().getString(R.string.online_payment));

        editText_name = (EditText) findViewById(R.id.editText_name);
        editText_number = (EditText) findViewById(R.id.editText_number);
        edittext_cvv = (EditText) findViewById(R.id.edittext_cvv);
        spinnerM = (Spinner) findViewById(R.id.spinnerMonth);
        spinnerY = (Spinner) findViewById(R.id.spinnerYear);
    }

    @Override
    protected void initData() {
        mPresenter = new PaymentPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                this, this);

        try {
            Bundle bundle = this.getIntent().getExtras();
            // An online order passes its parameters under "paymentRequest".
            if (bundle != null && bundle.containsKey("paymentRequest")) {
                request = (Map<String, String>) bundle.getSerializable("paymentRequest");
            }
            // The at-restaurant check runs second, so when both keys are present its map replaces
            // the plain one. The flag is read from its own key, Constant.isPayAtRestaurant, and
            // getInt gives 0 if that key is missing.
            if (bundle != null && bundle.containsKey(Constant.paymentRequestAtRestaurant)) {
                isPayAtRestaurant = bundle.getInt(Constant.isPayAtRestaurant);
                request = (Map<String, String>) bundle.getSerializable(Constant.paymentRequestAtRestaurant);
            }

        } catch (Exception exc) {
            // A bad extra or a failed cast ends up here, and the screen carries on with request
            // possibly still null.
            exc.printStackTrace();
            ERApp.firebaseCrashLog("onCreate getbundle PaymentActivity", exc);
        }


        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.months, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerM.setAdapter(adapter);


        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.years, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerY.setAdapter(adapter2);


        // The cardholder name is the stored user name, not a typed value; cardValid reads it
        // again.
        name = Utility.getUserName(this);

        CreditCardForm form_no_zip = (CreditCardForm) findViewById(R.id.form_no_zip);


        form_no_zip.setFocusable(true);
        form_no_zip.requestFocus();

        // When a card number was saved earlier, the form is filled with it and its expiry, and
        // focus goes to the security code so only the CVV has to be typed. Otherwise focus goes to
        // the card-number field.
        String cardNumber = Utility.getCardNumber(this);
        if (cardNumber != null && cardNumber.length() > 0) {
            try {
                form_no_zip.setCardNumber(cardNumber, true);


                ExpDateText expDateText = (ExpDateText) findViewById(R.id.cc_exp);
                expDateText.setText(Utility.getCardExpDate(this));

                SecurityCodeText securityCodeText = (SecurityCodeText) findViewById(R.id.cc_ccv);
                securityCodeText.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(securityCodeText, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception exc) {
                // A failure while prefilling is only printed, and the form stays open for manual
                // entry.
                exc.printStackTrace();
            }

        } else {
            CreditCardText ccCardText = (CreditCardText) findViewById(R.id.cc_card);
            ccCardText.requestFocus();

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(ccCardText, InputMethodManager.SHOW_IMPLICIT);
        }

        // Payment starts from this callback, not from a button: bindEvent and onClick are empty.
        form_no_zip.setOnCardValidCallback(cardValidCallback);

        form_no_zip.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {


            }
        });


    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * showLoader, hideLoader and showToast implement InstaMojoHandler.LoaderInterface by
     * forwarding to showProgress, hideProgress and showError.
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
    public void showToast(String message) {
        showError(message);
    }

    CardValidCallback cardValidCallback = new CardValidCallback() {
        @Override
        public void cardValid(CreditCard card) {
            name = Utility.getUserName(PaymentActivity.this);
            number = card.getCardNumber();
            cvv = card.getSecurityCode();

            // The expiry values are turned into strings, so a month of 7 becomes "7" with no
            // leading zero.
            month = card.getExpMonth() + "";
            year = card.getExpYear() + "";
            checkData();
        }
    };

    /**
     * Tests number (trimmed), cvv, month and year in that order and toasts only the first empty
     * one; only when all four are non-empty does it show the confirmation alert.
     */
    private void checkData() {
        try {

            if (number.trim().length() == 0) {

                Toast.makeText(this, "Please enter card number!", Toast.LENGTH_SHORT).show();
            } else if (cvv.length() == 0) {

                Toast.makeText(this, "Please enter cvv code!", Toast.LENGTH_SHORT).show();
            } else if (month.length() == 0) {

                Toast.makeText(this, "Please enter month!", Toast.LENGTH_SHORT).show();
            } else if (year.length() == 0) {

                Toast.makeText(this, "Please enter year!", Toast.LENGTH_SHORT).show();
            } else {
                // The task is started only from the Runnable passed to Alert.alert with the Cancel
                // and Order choices; at that point the fields set by cardValidCallback are used.
                Alert.alert(this, "", getString(R.string.are_you_sure), "Cancel",
                        "Order", null, new Runnable() {
                            @Override
                            public void run() {
                                new RetrieveFeedTask().execute();
                            }
                        });


            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * The token request needs the network, so it runs in doInBackground. Outcomes are: an error
     * response toasts at once; a non-empty token goes to the presenter on the UI thread; an empty
     * token shows an alert; any exception is stored in exception for onPostExecute.
     */
    class RetrieveFeedTask extends AsyncTask<Void, Void, Void> {

        private Exception exception;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new non-cancellable dialog replaces the field on each run; each failure branch
            // dismisses it through hideProgress.
            progressDialog = new ProgressDialog(PaymentActivity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();

        }

        protected Void doInBackground(Void... urls) {
            try {
                try {
                    // Built from the shared fields, with the stored user name as the cardholder.
                    Card card = new Card(number, name, month, year, cvv);
                    CheckoutKit checkoutKit = null;


                    // Uses the key from R.string.publicKeyCheckout against the LIVE environment.
                    checkoutKit = CheckoutKit.getInstance(getString(R.string.publicKeyCheckout), CheckoutKit.Environment.LIVE);
                    com.checkout.httpconnector.Response<CardTokenResponse> resp = null;
                    try {
                        resp = checkoutKit.createCardToken(card);
                    } catch (IOException exc) {
                        // A network failure returns early with exception set, so onPostExecute
                        // shows error_generic.
                        exc.printStackTrace();
                        ERApp.firebaseCrashLog("createCardToken PaymentActivity", exc);
                        exception = exc;
                        return null;
                    }

                    // An error response is shown through a UI-thread toast and leaves exception
                    // null, so onPostExecute adds nothing.
                    if (resp.hasError == true) {
                        System.out.println(resp.error.message);
                        // Toasts must be shown from the UI thread
                        final String errorMessage = "" + resp.error.message;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                Toast.makeText(PaymentActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        resp.model.getCard();
                        String token = resp.model.getCardToken();
                        // The token is put into request on this background thread before the
                        // Runnable posts the map to the presenter.
                        if (token != null && token.length() > 0) {
                            request.put("secretToken", token);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The network is checked again just before sending; when
                                    // offline, showAlertNoInternet runs instead.
                                    if (NetworkUtil.checkNetworkStatus(PaymentActivity.this)) {

                                        if (isPayAtRestaurant == 1) {
                                            payAtRestaurantRequest(request);
                                        } else {
                                            makeOrderDetails(request);
                                        }
                                    } else {
                                        showAlertNoInternet();
                                    }

                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgress();
                                    Alert.alert(PaymentActivity.this, getString(R.string.card_title_error),
                                            getString(R.string.card_msg_error), null, getString(R.string.ok), null, null);
                                }
                            });
                        }

                    }
                } catch (CardException | CheckoutException ce) {
                    // Card or Checkout failures are stored without logging; onPostExecute then
                    // picks card_msg_error for a CardException.
                    exception = ce;
                }
            } catch (Exception exc) {
                // Any other failure is logged and stored, for example a NullPointerException from
                // request.put when no request extra was passed.
                exc.printStackTrace();
                ERApp.firebaseCrashLog("createCardToken RetrieveFeedTask PaymentActivity", exc);
                exception = exc;
            }

            return null;
        }

        protected void onPostExecute(Void feed) {
            // A card that was refused, or a token that could not be asked for, ends the wait here
            if (exception != null) {
                hideProgress();
                // A CardException shows card_msg_error; every other stored exception shows
                // error_generic.
                showError(getString(exception instanceof CardException ? R.string.card_msg_error : R.string.error_generic));
            }
        }
    }

    /**
     * Sends the tokenised map to the presenter as a pay-at-restaurant payment.
     */
    private void payAtRestaurantRequest(Map<String, String> inputParams) {
        mPresenter.payAtRestaurantRequest(inputParams);
    }

    //Keep no card number or expiry on the device: clear any that an earlier payment left
    private void clearCardData() {
        EatRepeatPref.getInstance().saveString(this, "cardNumber", "");
        EatRepeatPref.getInstance().saveString(this, "cardMonth", "");
        EatRepeatPref.getInstance().saveString(this, "cardYear", "");
    }

    /**
     * Sends the tokenised map to the presenter as an order.
     */
    private void makeOrderDetails(Map<String, String> inputParams) {
        mPresenter.makeOrderDetails(inputParams);
    }


    /**
     * The dialog is rebuilt only when one already exists and is hidden; while progressDialog is
     * null, before any task has run, nothing is shown.
     */
    @Override
    public void showProgress() {
        try {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * A null dialog throws here, and the exception is caught and printed.
     */
    @Override
    public void hideProgress() {
        try {
            progressDialog.dismiss();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Blanks the saved card fields, opens OrderActivity with "back" set to "1", then blanks
     * "cartItems"; this activity is not finished.
     */
    @Override
    public void onPaymentSuccess(PaymentResult paymentResult) {
        try {
            clearCardData();
            Intent intent = new Intent();
            intent.putExtra("back", "1");
            intent.setClass(PaymentActivity.this, OrderActivity.class);
            startActivity(intent);
            Toast.makeText(this, getString(R.string.your_payment_done), Toast.LENGTH_SHORT).show();

            //Clear cart items once payment done successfully
            EatRepeatPref.getInstance().saveString(this, "cartItems", "");
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Only an EatRepeatException message reaches the user; any other error is sent to
     * ERApp.firebaseCrashLog with no message shown, and the stack trace is printed either way.
     */
    @Override
    public void onPaymentFailed(Exception error) {
        if (error instanceof EatRepeatException) {
            showError(error.getMessage());
        } else {
            ERApp.firebaseCrashLog(CartActivity.class.getSimpleName() + " onPaymentFailed", error);
        }
        error.printStackTrace();
    }

    /**
     * Same navigation as onPaymentSuccess, but it blanks "itemJson" and leaves the saved card data
     * alone.
     */
    @Override
    public void onMakeOrderSuccess(boolean isMakeOrder) {
        try {
            Intent intent = new Intent();
            intent.putExtra("back", "1");
            intent.setClass(PaymentActivity.this, OrderActivity.class);
            startActivity(intent);
            Toast.makeText(this, getString(R.string.order_successfully), Toast.LENGTH_SHORT).show();

            //Clear cart items once the order is placed
            EatRepeatPref.getInstance().saveString(this, "itemJson", "");
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Handled the same way as onPaymentFailed, with the same log tag.
     */
    @Override
    public void onMakeOrderFailed(Exception error) {
        if (error instanceof EatRepeatException) {
            showError(error.getMessage());
        } else {
            ERApp.firebaseCrashLog(CartActivity.class.getSimpleName() + " onPaymentFailed", error);
        }
        error.printStackTrace();
    }

}
