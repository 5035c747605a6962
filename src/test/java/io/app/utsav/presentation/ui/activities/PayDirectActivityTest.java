/*
 * Pays a restaurant bill through the dashboard tile at index 4 on two branches, checking the offer
 * text and the discount and total recomputed on each bill change. The first branch goes through
 * the Instamojo screen, first cancelled with nothing recorded, then paid. The second branch uses
 * the card form under a German locale. Each outcome is checked against the backend's
 * PayAtRestaurant payments.
 */
package io.app.utsav.presentation.ui.activities;

import android.content.Intent;
import android.widget.EditText;

import com.checkout.CheckoutKit;
import com.google.gson.JsonObject;
import com.instamojo.android.activities.PaymentDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.app.utsav.BackendTest;
import io.app.utsav.R;
import io.app.utsav.backend.Backend;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J15: pay a bill at the restaurant with its pay-at-restaurant discount (branch 1: 10% capped at 100). */
public class PayDirectActivityTest extends BackendTest {

    @Test
    public void billGetsTheCappedDiscountAndIsRecordedOnlyWhenPaid() {
        PayDirectActivity pay = tile(launch(firstRun(0)), 4);
        waitFor(() -> text(pay, R.id.textView_offer_text).length() > 0);
        assertEquals("GET 10% OFF", text(pay, R.id.textView_offer_text));
        assertEquals("Maximum discount per order: INR100", text(pay, R.id.textView_offer_conditions));

        EditText bill = (EditText) pay.findViewById(R.id.editText_bill_amount);
        bill.setText(".");
        assertFalse(pay.findViewById(R.id.button_proceed_to_pay).isEnabled()); // no amount to pay yet
        // 500 gives a 10% discount of 50, under the cap, so the total is 450.
        bill.setText("500");
        assertEquals("INR50", text(pay, R.id.textView_discount));
        assertEquals("INR450", text(pay, R.id.textView_total));
        // 2000 would give 200, so the cap of 100 applies and the total is 1900.
        bill.setText("2000");
        assertEquals("INR100", text(pay, R.id.textView_discount));
        assertEquals("INR1900", text(pay, R.id.textView_total));

        pay.findViewById(R.id.button_proceed_to_pay).performClick();
        // Before setPaidForTest(true), the payment screen answers as cancelled, so the latest
        // dialog must be closed and no bill stored.
        PaymentActivityTest.payAndReturn(pay, nextStarted(pay));
        assertEquals("Oops!! Payment was cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, Backend.payments("PayAtRestaurant").size());

        PaymentDetailsActivity.setPaidForTest(true);
        pay.findViewById(R.id.button_proceed_to_pay).performClick();
        // The answer's paymentID must come back as the stored bill's secretToken.
        Intent paid = PaymentActivityTest.payAndReturn(pay, nextStarted(pay));
        assertEquals(OrderActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        List<JsonObject> bills = Backend.payments("PayAtRestaurant");
        assertEquals("1900", bills.get(0).get("totalPrice").getAsString());
        assertEquals(paid.getStringExtra("paymentID"), bills.get(0).get("secretToken").getAsString());
    }

    /** Branch 2 (card payment) with no cap on its 5%, on a device that writes 9.5 as "9,5". */
    @Test
    @Config(qualifiers = "de")
    public void uncappedBillIsPaidByCardAtTheAmountShownAndNoCardIsKept() {
        // Clearing branch 2's maximum discount removes the cap, so the plain 5% applies.
        Backend.setMaximumDiscount("2", "");
        PayDirectActivity pay = tile(launch(firstRun(1)), 4);
        waitFor(() -> text(pay, R.id.textView_offer_text).length() > 0);
        ((EditText) pay.findViewById(R.id.editText_bill_amount)).setText("10");
        // 10 less 5% is 9.5, shown with the German decimal comma, while the recorded totalPrice
        // below keeps a dot.
        assertEquals("USD9,5", text(pay, R.id.textView_total));

        CheckoutKit.setPaidForTest(true);
        pay.findViewById(R.id.button_proceed_to_pay).performClick();
        PaymentActivity card = launch(nextStarted(pay));
        PaymentActivityTest.orderWithCard(card);
        assertEquals(OrderActivity.class.getName(), nextStarted(card).getComponent().getClassName());
        assertEquals("9.5", Backend.payments("PayAtRestaurant").get(0).get("totalPrice").getAsString());
        // After a paid card bill, no card number remains in preferences.
        assertEquals("", EatRepeatPref.getInstance().getString(card, "cardNumber", ""));
    }
}
