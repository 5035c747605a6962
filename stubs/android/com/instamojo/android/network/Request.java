// Billing stand-in for the Instamojo SDK 1.x Request (see com.instamojo.android.Instamojo for why).
// There is no gateway: creating an order checks it and gives it an id made here; fetching an order by its id
// (the id the app's own backend issued) gives that order back. Answers arrive on the main thread, as the
// SDK's do, after execute() returns. Written from InstaMojoHandler.
package com.instamojo.android.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.instamojo.android.callbacks.OrderRequestCallBack;
import com.instamojo.android.models.Errors;
import com.instamojo.android.models.Order;

import java.util.UUID;

/**
 * Creates an order, or fetches one by its id, and answers on the callback.
 */
public class Request {

    private final Order mOrder;
    private final String mAccessToken;
    private final String mOrderID;
    private final OrderRequestCallBack mCallBack;

    /** Creates the given order. */
    public Request(Order order, OrderRequestCallBack callBack) {
        this(order, order.getAuthToken(), null, callBack);
    }

    /** Fetches the order with the given id. */
    public Request(String accessToken, String orderID, OrderRequestCallBack callBack) {
        this(null, accessToken, orderID, callBack);
    }

    private Request(Order order, String accessToken, String orderID, OrderRequestCallBack callBack) {
        mOrder = order;
        mAccessToken = accessToken;
        mOrderID = orderID;
        mCallBack = callBack;
    }

    public void execute() {
        Order order = null;
        Exception error = null;
        if (TextUtils.isEmpty(mAccessToken)) {
            error = new Errors.AuthenticationError("Access token is missing");
        } else if (mOrder != null) {
            if (mOrder.isValid()) {
                order = mOrder;
                order.setId(UUID.randomUUID().toString());
            } else {
                error = new Errors.ValidationError(mOrder.isValidTransactionID(), mOrder.isValidRedirectURL(),
                        mOrder.isValidWebhook());
            }
        } else if (TextUtils.isEmpty(mOrderID)) {
            error = new Errors.ServerError("No order id");
        } else {
            // Only the id and token are filled here. The SDK fetches the order's other fields from
            // the gateway.
            order = new Order(mAccessToken, null, null, null, null, null, null);
            order.setId(mOrderID);
        }
        final Order finalOrder = order;
        final Exception finalError = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mCallBack.onFinish(finalOrder, finalError);
            }
        });
    }
}
