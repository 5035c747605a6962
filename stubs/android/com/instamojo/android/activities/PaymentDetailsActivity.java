// Billing stand-in for the Instamojo SDK 1.x payment screen (see com.instamojo.android.Instamojo for why).
// It answers unpaid: it finishes at once with RESULT_CANCELED and no transactionID/paymentID, which
// InstaMojoHandler.handleActivityResult reads as a cancelled payment. Only a test's own call to
// setPaidForTest(true) makes it answer paid (RESULT_OK with the order's transactionID and a paymentID made here).
package com.instamojo.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.instamojo.android.models.Order;

import java.util.UUID;

/**
 * Takes the payment of the order in the Intent extra "order" and finishes with extras "orderId",
 * "transactionID" and "paymentID".
 */
public class PaymentDetailsActivity extends Activity {

    private static volatile boolean sPaidForTest;

    /**
     * Test hook: a test that wants payments to go through calls this with true.
     */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Order order = getIntent().getParcelableExtra("order");
        Intent result = new Intent();
        if (order != null) {
            result.putExtra("orderId", order.getId());
        }
        if (sPaidForTest && order != null) {
            result.putExtra("transactionID", order.getTransactionID());
            result.putExtra("paymentID", "MOJO" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase());
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED, result);
        }
        finish();
    }
}
