/*
 * Drives an Instamojo SDK payment from an Android activity: a backend call fetches an access token
 * and transaction ID, the SDK then creates or fetches an Order, and the SDK's payment screen is
 * launched for a result. One shared instance keeps the environment base URL and the last access
 * token, which status checks, refunds and result handling read. Replies arrive through OkHttp or
 * SDK callbacks and are posted to the activity's UI thread before any LoaderInterface call, so
 * each context passed in must be an Activity. checkPaymentStatus and refundTheAmount do nothing
 * until a token has been stored by a successful create reply or by fetchOrder.
 */
package io.app.utsav.integrations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.instamojo.android.Instamojo;
import com.instamojo.android.activities.PaymentDetailsActivity;
import com.instamojo.android.callbacks.OrderRequestCallBack;
import com.instamojo.android.models.Errors;
import com.instamojo.android.models.Order;

import io.app.utsav.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InstaMojoHandler {
    /**
     * Single shared instance; its accessToken and currentEnv fields are the state that all payment
     * calls share.
     */
    private static InstaMojoHandler ourInstance;

    /**
     * Context given to the SDK's initialize call; whatever the first getInstance caller passes is
     * kept for the life of the instance.
     */
    private Context mApplicationContext;

    /**
     * Passed to Order.setWebhook for every order built in createOrder, which stops with a toast if
     * the SDK judges it invalid.
     */
    private static final String YOUR_SERVER_DOMAIN_WEBHOOK = "http://your.server.com/webhook/";
    /**
     * Maps each API environment to its base URL; filled once by the static block below.
     */
    private static final HashMap<API, String> env_options = new HashMap<>();
    /**
     * Forced onto every URL from getHttpURLBuilder, even though the host string already carries a
     * scheme.
     */
    private static final String INSTAMOJO_SCHEME = "https";
    /**
     * Base for the create, status and refund calls; its trailing slash leaves an empty last path
     * segment that OkHttp's addPathSegment replaces, so adding create yields a path ending in
     * redirect/create.
     */
    private static final String INSTAMOJO_HOST = "https://www.instamojo.com/integrations/android/redirect/";

    static {
        env_options.put(API.TEST, "https://test.instamojo.com/");
        env_options.put(API.PRODUCTION, "https://api.instamojo.com/");
    }

    /**
     * Base URL of the chosen environment; the constructor always picks PRODUCTION. It is set as
     * the SDK base URL and also sent, lowercased, as the env parameter of every backend call.
     */
    private String currentEnv;
    /**
     * Token from the last successful create reply or from fetchOrder; while it is null,
     * checkPaymentStatus and refundTheAmount return silently and handleActivityResult never calls
     * onSuccess.
     */
    private String accessToken;

    /**
     * Builds the instance on first use, which initialises the SDK; later calls return the same
     * instance and ignore their context argument.
     */
    public static InstaMojoHandler getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new InstaMojoHandler(context);
        }
        return ourInstance;
    }

    /**
     * The SDK is initialised before its base URL is set, and both happen once since the
     * constructor is private.
     */
    private InstaMojoHandler(Context applicationContext) {
        mApplicationContext = applicationContext;
        currentEnv = env_options.get(API.PRODUCTION);
        Instamojo.initialize(mApplicationContext);
        Instamojo.setBaseUrl(currentEnv);
    }

    /**
     * Forwards straight to the SDK; it does not affect the OkHttp calls made in this class.
     */
    public void setLogLevel(int logLevel) {
        Instamojo.setLogLevel(logLevel);
    }

    /**
     * Starts the flow: POSTs only the env field to the create endpoint, and on a reply without an
     * error key stores the access token, copies orderParams, adds the token and transaction ID
     * under the InstaMojoOrderRequest keys, and hands that map to OrderRunnable on the UI thread,
     * which calls createOrder. For example, a five-entry map from
     * InstaMojoOrderRequest.createOrder grows to seven entries.
     */
    public void fetchTokenAndTransactionID(final Context context, final Map<String, String> orderParams,
                                           final LoaderInterface listener)
            throws Exception {
        // Shown on the caller's thread; every outcome below hides it again on the UI thread.
        listener.showLoader();

        OkHttpClient client = new OkHttpClient();
        HttpUrl.Builder builder = getHttpURLBuilder();
        builder.addPathSegment("create");
        HttpUrl url = builder.build();

        RequestBody body = new FormBody.Builder()
                .add(PARAMS.ENVIRONMENT, currentEnv.toLowerCase())
                .build();

        Request request = new Request.Builder()
                .url(url).post(body).build();

        // enqueue delivers both callbacks away from the caller, so each posts to the activity's UI
        // thread before touching the listener; a context that is not an Activity makes the cast
        // throw.
        client.newCall(request).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ((Activity) context).runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.hideLoader();
                                        listener.showToast(context.getString(
                                                R.string.failed_tokens));
                                    }
                                });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // string() reads the whole body; the HTTP status is not checked, so a
                        // reply is judged only by its JSON.
                        String reply = response.body().string();
                        response.body().close();
                        String errMsg = null;
                        // A copy, so the token and transaction ID can be added without changing
                        // the caller's map.
                        final HashMap<String, String> final_orderParams =
                                new HashMap<String, String>(orderParams);
                        try {
                            JSONObject jsonObject = new JSONObject(reply);
                            // A server-reported error wins: its text becomes the toast and no
                            // token is stored.
                            if (jsonObject.has("error")) {
                                errMsg = jsonObject.getString("error");
                            } else {
                                // Stored on the shared instance before the transaction ID is read,
                                // so a reply lacking transaction_id still leaves the new token in
                                // place while reporting failed_tokens.
                                accessToken = jsonObject.getString(JSON_PARAMS.ACCESS_TOKEN);
                                String transactionID = jsonObject.getString(
                                        JSON_PARAMS.TRANSACTION_ID);
                                final_orderParams.put(
                                        InstaMojoOrderRequest.ACTION_accessToken, accessToken);
                                final_orderParams.put(
                                        InstaMojoOrderRequest.ACTION_transactionID, transactionID);
                            }
                        } catch (JSONException e) {
                            // Covers non-JSON bodies and missing fields alike.
                            errMsg = context.getString(R.string.failed_tokens);
                        }
                        ((Activity) context).runOnUiThread(
                                new OrderRunnable(final_orderParams, listener, context,
                                        errMsg));
                    }
                });
    }

    /**
     * Finishes the create step on the UI thread: hides the loader, then either toasts finalErrMsg
     * or calls createOrder with the enriched map. Exceptions from createOrder are only printed.
     */
    private class OrderRunnable implements Runnable {
        HashMap<String, String> final_orderParams;
        private LoaderInterface listener;
        private Context context;
        private String finalErrMsg;

        public OrderRunnable(HashMap<String, String> final_orderParams,
                             LoaderInterface listener,
                             Context context, String finalErrMsg) {
            super();
            this.final_orderParams = final_orderParams;
            this.listener = listener;
            this.context = context;
            this.finalErrMsg = finalErrMsg;
        }

        @Override
        public void run() {
            listener.hideLoader();
            if (finalErrMsg != null) {
                listener.showToast(finalErrMsg);
            } else {
                try {
                    createOrder(context, final_orderParams, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Outcomes reported to the caller: onSuccess and onPending come from checkPaymentStatus,
     * onSuccess and onCancelPayment from handleActivityResult, and onRefund is not called anywhere
     * in this class.
     */
    public interface FinalResponseListener {
        void onSuccess(String accessToken, String transactionID, String orderID, String paymentID);

        void onPending(String transactionID, String orderID, String paymentID);

        void onCancelPayment(String transactionID, String orderID);

        void onRefund(String transactionID, String amount);
    }

    /**
     * Queries the status endpoint for one payment, keyed by transactionID when present, otherwise
     * by orderID sent as id. The first element of the reply's payments array decides the outcome:
     * a status equal to successful, ignoring case, calls onSuccess, and any other status calls
     * onPending. For example, Successful gives onSuccess and pending gives onPending.
     */
    public void checkPaymentStatus(final Context context, final String transactionID,
                                   final String orderID,
                                   final LoaderInterface listener,
                                   FinalResponseListener finalResponseListener) throws Exception {

        // Silent return, with no loader or toast, when no token is stored or neither identifier is
        // given.
        if (accessToken == null || (transactionID == null && orderID == null)) {
            return;
        }

        listener.showLoader();
        listener.showToast("checking transaction status");

        OkHttpClient client = new OkHttpClient();
        HttpUrl.Builder builder = getHttpURLBuilder();
        builder.addPathSegment("status");
        if (transactionID != null) {
            builder.addQueryParameter(PARAMS.TRANSACTION_ID, transactionID);
        } else {
            builder.addQueryParameter("id", orderID);
        }
        builder.addQueryParameter(PARAMS.ENVIRONMENT, currentEnv.toLowerCase());
        HttpUrl url = builder.build();

        // The stored token authorises the request as a Bearer header.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", "Bearer " + accessToken)
                .build();

        client.newCall(request).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ((Activity) context).runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.hideLoader();
                                        listener.showToast(context.getString(
                                                R.string.failed_status));
                                    }
                                });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        final String reply = response.body().string();
                        response.body().close();
                        String errMsg = null;
                        String paymentStatus = null;
                        String paymentID = null;

                        try {
                            JSONObject jsonObject = new JSONObject(reply);

                            // An empty or missing payments array throws JSONException here and
                            // ends in the failed_status toast.
                            JSONObject paymentObj = jsonObject.getJSONArray(JSON_PARAMS.PAYMENTS)
                                    .getJSONObject(0);
                            paymentStatus = paymentObj.getString(JSON_PARAMS.STATUS);
                            paymentID = paymentObj.getString(JSON_PARAMS.PAYMENT_ID);
                        } catch (JSONException e) {
                            errMsg = context.getString(R.string.failed_status);
                        }
                        // Copied into final locals so the UI-thread runnable can capture them.
                        final String finalErrMsg = errMsg;
                        final String finalPaymentID = paymentID;
                        final String finalPaymentStatus = paymentStatus;
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.hideLoader();

                                // A null status means parsing failed before the status was read,
                                // so only the error toast shows and neither listener callback
                                // fires.
                                if (finalPaymentStatus == null) {
                                    listener.showToast(finalErrMsg);
                                } else {
                                    if (!finalPaymentStatus.equalsIgnoreCase
                                            (JSON_PARAMS.PAYMENT_SUCCESS)) {
                                        listener.showToast("Transaction still pending");
                                        // finalResponseListener is used without a null check, so
                                        // it must be non-null whenever a status is parsed.
                                        finalResponseListener.onPending(transactionID,
                                                orderID, finalPaymentID);
                                    } else {
                                        listener.showToast(
                                                "Transaction Successful for id - " + finalPaymentID);
                                        finalResponseListener.onSuccess(accessToken, transactionID,
                                                orderID, finalPaymentID);

                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Asks the backend to refund amount for transactionID by a form POST carrying env,
     * transaction_id, amount, a fixed type and a fixed body text, authorised with the stored
     * token. Returns silently if the token or either argument is null. Success is judged only by a
     * 2xx HTTP code; the reply body is never read and onRefund is not called.
     */
    public void refundTheAmount(final Context context, final String transactionID,
                                final String amount,
                                final LoaderInterface listener) throws Exception {

        if (accessToken == null || transactionID == null || amount == null) {
            return;
        }
        listener.showLoader();
        listener.showToast("Initiating a refund for - " + amount);

        OkHttpClient client = new OkHttpClient();
        HttpUrl.Builder builder = getHttpURLBuilder();
        // The extra empty segment gives the path a trailing slash, so it ends in refund/.
        builder.addPathSegment("refund").addPathSegment("");
        HttpUrl url = builder.build();

        RequestBody body = new FormBody.Builder()
                .add(PARAMS.ENVIRONMENT, currentEnv.toLowerCase())
                .add(PARAMS.TRANSACTION_ID, transactionID)
                .add(PARAMS.AMOUNT, amount)
                .add(PARAMS.TYPE, "PTH")
                .add(PARAMS.BODY, "Refund the Amount")
                .build();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", "Bearer " + accessToken)
                .post(body)
                .build();

        client.newCall(request).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ((Activity) context).runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.hideLoader();
                                        listener.showToast(context.getString(
                                                R.string.failed_refund));
                                    }
                                });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String msg;
                                listener.hideLoader();
                                if (response.isSuccessful()) {
                                    msg = context.getString(R.string.success_refund);
                                } else {
                                    msg = context.getString(R.string.failed_refund);
                                }
                                listener.showToast(msg);
                            }
                        });
                    }
                });
    }

    /**
     * Starts from the fixed host with https forced; callers append the endpoint segment and
     * parameters. Each call returns a fresh builder.
     */
    public HttpUrl.Builder getHttpURLBuilder() {
        return HttpUrl.parse(INSTAMOJO_HOST).newBuilder().scheme(INSTAMOJO_SCHEME);
    }

    /**
     * Launches the SDK's payment screen with the Order under the extra order and request code 9;
     * handleActivityResult ignores any other code. A failure to start is only printed.
     */
    public void startPreCreatedUI(Activity activity, Order order) {
        try {
            Intent intent = new Intent(activity.getBaseContext(), PaymentDetailsActivity.class);
            intent.putExtra("order", order);
            activity.startActivityForResult(intent, 9);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creating an Order based on the parameters set earlier
     */
    private void createOrder(final Context context,
                             HashMap<String, String> params,
                             final LoaderInterface listener) throws Exception {


        // Reads the values put in by InstaMojoOrderRequest.createOrder and
        // fetchTokenAndTransactionID; a missing key gives null, which the Order validity checks
        // then see.
        String accessToken = params.get(InstaMojoOrderRequest.ACTION_accessToken);
        String transactionID = params.get(InstaMojoOrderRequest.ACTION_transactionID);
        String buyerName = params.get(InstaMojoOrderRequest.ACTION_name);
        String email = params.get(InstaMojoOrderRequest.ACTION_email);
        String phone = params.get(InstaMojoOrderRequest.ACTION_phone);
        String amount = params.get(InstaMojoOrderRequest.ACTION_amount);
        String description = params.get(InstaMojoOrderRequest.ACTION_description);


        // Creating an Order
        Order order = new Order(accessToken, transactionID, buyerName, email, phone, amount,
                description);
        // Set before the validity check, since the webhook is one of the checked fields.
        order.setWebhook(YOUR_SERVER_DOMAIN_WEBHOOK);

        // Invalid orders never reach the network. Each failing check among transaction ID,
        // redirect URL and webhook adds its own toast, so several may show; if isValid fails while
        // all three pass, the method returns with no toast.
        if (!order.isValid()) {

            if (!order.isValidTransactionID()) {
                listener.showToast(context.getString(R.string.invalid_transaction));
            }
            if (!order.isValidRedirectURL()) listener.showToast(
                    context.getString(R.string.invalid_redirection_URL));
            if (!order.isValidWebhook()) {
                listener.showToast("Webhook URL is invalid");
            }
            return;
        }

        // Shown only once the order is valid; onFinish hides it on every outcome.
        listener.showLoader();
        com.instamojo.android.network.Request orderRequest = new com.instamojo.android.network.Request(order,
                new OrderRequestCallBack() {
                    @Override
                    public void onFinish(final Order order, final Exception error) {
                        ((Activity) context).runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.hideLoader();
                                        if (error != null) {
                                            // Known SDK error types each get a fixed message; any
                                            // other type shows its own message.
                                            if (error instanceof Errors.ConnectionError) {
                                                listener.showToast("No internet connection");
                                            } else if (error instanceof Errors.ServerError) {
                                                listener.showToast("Server Error. Try again");
                                            } else if (error instanceof Errors.AuthenticationError) {
                                                listener.showToast(
                                                        "Access token is invalid or expired. " +
                                                                "Please Update the token!!");
                                            } else if (error instanceof Errors.ValidationError) {
                                                //Order is not valid. check for Validations
                                                Errors.ValidationError validationError = (Errors.ValidationError) error;
                                                // Only the first failing validation gets a toast; if
                                                // all three pass, a ValidationError shows nothing.
                                                if (!validationError.isValidTransactionID()) {
                                                    listener.showToast("Transaction ID is not " +
                                                            "Unique");
                                                } else if (!validationError.isValidRedirectURL()) {
                                                    listener.showToast("Redirect url is invalid");
                                                } else if (!validationError.isValidWebhook()) {
                                                    listener.showToast("Webhook url is invalid");
                                                }
                                            } else {
                                                listener.showToast(error.getMessage());
                                            }
                                            return;
                                        }
                                        //starting the pre created UI.
                                        startPreCreatedUI((Activity) context, order);
                                    }
                                });
                    }
                });
        // Sends the create request; the result arrives in onFinish, which posts to the UI thread
        // before touching the listener.
        orderRequest.execute();
    }

    /**
     * Fetches an existing Order by its OrderID and opens the payment UI
     *
     * @param orderID - OrderID
     */
    public void fetchOrder(final Context context,
                           String accessToken,
                           String orderID,
                           final LoaderInterface listener) throws Exception {

        // Logged at error level on every call, whatever the outcome.
        Log.e("Instamojo ", "orderId:" + orderID);
        // Stored before the request, so later status checks and handleActivityResult can use it
        // even if this fetch fails.
        this.accessToken = accessToken;
        com.instamojo.android.network.Request request = new com.instamojo.android.network.Request(accessToken, orderID, new OrderRequestCallBack() {
            @Override
            public void onFinish(final Order order, final Exception error) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike createOrder, errors here do not hide the loader, and a
                        // ValidationError gets no special case, showing error.toString().
                        if (error != null) {
                            if (error instanceof Errors.ConnectionError) {
                                listener.showToast("No internet connection");
                            } else if (error instanceof Errors.ServerError) {
                                listener.showToast("Server Error. Try again");
                            } else if (error instanceof Errors.AuthenticationError) {
                                listener.showToast(
                                        "Access token is invalid or expired. " +
                                                "Please Update the token!!");
                            } else {
                                listener.showToast(error.toString());
                            }
                            return;
                        }

                        // Shown on success and left showing while the payment screen runs;
                        // handleActivityResult hides it.
                        listener.showLoader();
                        startPreCreatedUI((Activity) context, order);
                    }
                });
            }
        });
        request.execute();
    }

    /**
     * Reads the SDK result extras orderId, transactionID and paymentID. With neither transactionID
     * nor paymentID the payment counts as cancelled. Otherwise, when a token is stored and
     * transactionID or orderID is present, onSuccess is called from the extras alone, without a
     * status request; for example paymentID p1, orderID o1, no transactionID and a stored token
     * give onSuccess(token, null, o1, p1).
     */
    public void handleActivityResult(Context context, int requestCode, int resultCode, Intent data,
                                     LoaderInterface listener,
                                     FinalResponseListener finalResponseListener) {

        //Check if the requestCode is equal to requestCode sent in the Intent
        if (requestCode != 9 || data == null) {
            return;
        }

        String orderID = data.getStringExtra("orderId");
        String transactionID = data.getStringExtra("transactionID");
        String paymentID = data.getStringExtra("paymentID");

        // The cancel path runs before the token check, so it fires even when no token is stored.
        if (transactionID == null && paymentID == null) {
            finalResponseListener.onCancelPayment(transactionID, orderID);
            listener.hideLoader();
            listener.showToast("Oops!! Payment was cancelled");
            return;
        }

        try {
            // No callback fires on this path; only the loader is hidden.
            if (accessToken == null || (transactionID == null && orderID == null)) {
                listener.hideLoader();
                return;
            }
            finalResponseListener.onSuccess(accessToken, transactionID, orderID, paymentID);
            listener.hideLoader();
        } catch (Exception e) {
            // Exceptions thrown by the listener callbacks end up here and are only printed.
            e.printStackTrace();
        }
    }

    /**
     * UI hooks used by every method; after a network call they run on the UI thread, but the first
     * showLoader and showToast of each call run on the caller's thread.
     */
    public interface LoaderInterface {
        void showToast(String message);

        void showLoader();

        void hideLoader();
    }

    /**
     * Form and query field names sent to the backend.
     */
    private interface PARAMS {
        String ENVIRONMENT = "env";
        String TRANSACTION_ID = "transaction_id";
        String AMOUNT = "amount";
        String TYPE = "type";
        String BODY = "body";
    }

    /**
     * Keys read from backend JSON replies; PAYMENT_SUCCESS is a status value compared against, not
     * a key.
     */
    private interface JSON_PARAMS {
        String ACCESS_TOKEN = "access_token";
        String TRANSACTION_ID = "transaction_id";
        String PAYMENTS = "payments";
        String STATUS = "status";
        String PAYMENT_SUCCESS = "successful";
        String PAYMENT_ID = "id";
    }

    /**
     * Key names for the order parameter map, written by the createOrder below and by
     * fetchTokenAndTransactionID and read by the outer createOrder.
     */
    public static class InstaMojoOrderRequest {
        public static String ACTION_accessToken = "accessToken";
        public static String ACTION_transactionID = "transactionID";
        public static String ACTION_name = "name";
        public static String ACTION_email = "email";
        public static String ACTION_phone = "phone";
        public static String ACTION_amount = "amount";
        public static String ACTION_description = "description";

        /**
         * Builds the five buyer fields; the token and transaction ID keys are added later by
         * fetchTokenAndTransactionID. Null values are stored as given.
         */
        public static Map<String, String> createOrder(String name, String email, String phone,
                                                      String amount, String description) {
            Map<String, String> params = new HashMap<>();
            params.put(ACTION_name, name);
            params.put(ACTION_email, email);
            params.put(ACTION_phone, phone);
            params.put(ACTION_amount, amount);
            params.put(ACTION_description, description);
            return params;
        }
    }

    /**
     * Selects the backend environment; the constructor always uses PRODUCTION.
     */
    public enum API {
        TEST(1), PRODUCTION(2);

        private int id;

        API(int id) {
            this.id = id;
        }

        /**
         * Linear search over the constants; an unmatched id falls back to TEST, so fromId(2) gives
         * PRODUCTION and fromId(5) gives TEST.
         */
        public static API fromId(int id) {
            for (API f : values()) {
                if (f.id == id) return f;
            }
            return TEST;
        }
    }
}
