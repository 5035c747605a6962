/*
 * Places cart orders with online payment on two branches and checks that an order reaches the
 * backend only after the payment reports success. The branch at index 0 hands the cart to the
 * Instamojo details screen. The branch at index 1 opens the card form, which raises no
 * confirmation dialog for a number that fails its check. The static helpers orderWithCard and
 * payAndReturn are also used by the pay-at-restaurant test. openCart and placeOrder build on
 * CartActivityTest to reach the place-order button.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.checkout.CheckoutKit;
import com.instamojo.android.activities.PaymentDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.app.utsav.BackendTest;
import io.app.utsav.R;
import io.app.utsav.backend.Backend;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9 online: from the cart, Instamojo for an INR branch, the card form for the others. A screen tall enough for the whole cart. */
@Config(qualifiers = "h1500dp")
public class PaymentActivityTest extends BackendTest {

    @Test
    public void instamojoPlacesTheOrderOnlyWhenPaid() {
        CartActivity cart = openCart(0, "Paneer Tikka");
        // The saved cart JSON is kept to show that a cancelled payment leaves the cart unchanged.
        String items = EatRepeatPref.getInstance().getString(cart, "itemJson", "");

        Intent pay = placeOrder(cart);
        assertEquals(PaymentDetailsActivity.class.getName(), pay.getComponent().getClassName());
        // Without setPaidForTest, the payment screen answers as cancelled.
        payAndReturn(cart, pay);
        assertEquals("Oops!! Payment was cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Backend.payments("Order").isEmpty());
        assertEquals(items, EatRepeatPref.getInstance().getString(cart, "itemJson", ""));

        PaymentDetailsActivity.setPaidForTest(true);
        // With payment marked successful, placing again leads to the orders screen, and the stored
        // order carries the payment id as its secretToken.
        Intent paid = payAndReturn(cart, placeOrder(cart));
        assertEquals(OrderActivity.class.getName(), nextStarted(cart).getComponent().getClassName());
        assertEquals(paid.getStringExtra("paymentID"), Backend.payments("Order").get(0).get("secretToken").getAsString());
    }

    @Test
    public void cardFormRefusesAnInvalidCardAndPlacesTheOrderOnlyWhenPaid() {
        CartActivity cart = openCart(1, "Butter Chicken");
        Intent pay = placeOrder(cart);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        PaymentActivity form = launch(pay);
        Dialog before = ShadowDialog.getLatestDialog();
        // This number differs from the valid one only in its last digit and fails the Luhn
        // checksum, so no new dialog appears and the latest dialog is still the same object.
        typeCard(form, "4242424242424241");
        assertSame(before, ShadowDialog.getLatestDialog());

        // A valid card is declined until CheckoutKit is marked paid: the toast appears, the dialog
        // closes and no order is stored.
        orderWithCard(form);
        waitFor(() -> "Card payment was not accepted".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Backend.payments("Order").isEmpty());

        CheckoutKit.setPaidForTest(true);
        PaymentActivity paying = launch(placeOrder(cart));
        orderWithCard(paying);
        assertEquals(OrderActivity.class.getName(), nextStarted(paying).getComponent().getClassName());
        // The token the card form put in its request is the one stored on the order, and the
        // cart's item JSON is emptied once paid.
        assertEquals(paying.request.get("secretToken"), Backend.payments("Order").get(0).get("secretToken").getAsString());
        assertEquals("", EatRepeatPref.getInstance().getString(cart, "itemJson", ""));
    }

    /** Types a valid card and confirms the order. */
    static void orderWithCard(PaymentActivity form) {
        // The latest dialog is recorded so the confirmation can be shown to be a new one, raised
        // by the valid card.
        Dialog before = ShadowDialog.getLatestDialog();
        typeCard(form, "4242424242424242");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, confirm);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void typeCard(PaymentActivity form, String number) {
        ((EditText) form.findViewById(R.id.cc_card)).setText(number);
        ((EditText) form.findViewById(R.id.cc_exp)).setText("12/30");
        ((EditText) form.findViewById(R.id.cc_ccv)).setText("123");
        // Runs queued main-thread work so the form reacts to the typed fields before the caller
        // checks dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses online payment, places the order and returns the payment screen the cart starts. */
    private static Intent placeOrder(CartActivity cart) {
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.reclerview_cart);
        // The payment choice and button sit at the end of the cart list, so the list is scrolled
        // to its last item and the radio button is waited for until its row is bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> cart.findViewById(R.id.radioButton_online) != null);
        cart.findViewById(R.id.radioButton_online).performClick();
        // The order is placed only after isCod reads 0, the online choice.
        waitFor(() -> cart.isCod == 0);
        cart.findViewById(R.id.button_place_order).performClick();
        return nextStarted(cart);
    }

    /** Runs the payment screen the activity started for a result and hands its answer back. */
    static Intent payAndReturn(Activity activity, Intent pay) {
        Activity screen = launch(pay);
        // The result the screen set while launching is handed to the calling activity as a
        // startActivityForResult answer, then the looper is idled so its handling finishes.
        Intent answer = shadowOf(screen).getResultIntent();
        shadowOf(activity).receiveResult(pay, shadowOf(screen).getResultCode(), answer);
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    /**
     * Splash, the branch at the index, dashboard, menu: adds the dish and opens the cart, types a name, verifies
     * a phone (the verification screen's answer) and chooses takeaway.
     */
    private static CartActivity openCart(int branch, String dish) {
        CartActivity cart = CartActivityTest.openCart(branch, dish);
        waitFor(() -> cart.findViewById(R.id.editText_contact_number) != null);
        ((EditText) cart.findViewById(R.id.editText_name)).setText("Asha");
        cart.findViewById(R.id.editText_contact_number).performClick();
        Intent verify = nextStarted(cart);
        // Answers the verification request directly with RESULT_OK and a phone number instead of
        // running that screen.
        shadowOf(cart).receiveResult(verify, Activity.RESULT_OK, new Intent().putExtra("phone_number", "+919800000001"));
        cart.findViewById(R.id.toggleButton_pickup).performClick();
        // Takeaway is confirmed through isTakeAway before the cart is returned.
        waitFor(() -> cart.isTakeAway);
        return cart;
    }
}
