// Billing stand-in for the Instamojo SDK 1.x callback (see com.instamojo.android.Instamojo for why).
package com.instamojo.android.callbacks;

import com.instamojo.android.models.Order;

/**
 * Receives the order a Request created or fetched, or the error.
 */
public interface OrderRequestCallBack {
    void onFinish(Order order, Exception error);
}
