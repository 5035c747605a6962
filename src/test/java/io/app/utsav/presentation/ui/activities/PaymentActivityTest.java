package io.app.utsav.presentation.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvatro.CheckoutKit;
import com.google.gson.JsonObject;
import com.instamojo.android.activities.PaymentDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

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

/** J9 online: from the cart, Instamojo for an INR branch, the card form for the others. */
public class PaymentActivityTest extends BackendTest {

    @After
    public void unpaid() {
        PaymentDetailsActivity.setPaidForTest(false);
        CheckoutKit.setPaidForTest(false);
    }

    @Test
    public void instamojoPlacesTheOrderOnlyWhenPaid() {
        CartActivity cart = openCart(0, "Paneer Tikka");
        String items = EatRepeatPref.getInstance().getString(cart, "itemJson", "");

        Intent pay = placeOrder(cart);
        assertEquals(PaymentDetailsActivity.class.getName(), pay.getComponent().getClassName());
        payAndReturn(cart, pay);
        assertEquals("Oops!! Payment was cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(paidOrders().isEmpty());
        assertEquals(items, EatRepeatPref.getInstance().getString(cart, "itemJson", ""));

        PaymentDetailsActivity.setPaidForTest(true);
        Intent paid = payAndReturn(cart, placeOrder(cart));
        assertEquals(OrderActivity.class.getName(), nextStarted(cart).getComponent().getClassName());
        assertEquals(paid.getStringExtra("paymentID"), paidOrders().get(0).get("secretToken").getAsString());
    }

    @Test
    public void cardFormRefusesAnInvalidCardAndPlacesTheOrderOnlyWhenPaid() {
        CartActivity cart = openCart(1, "Butter Chicken");
        Intent pay = placeOrder(cart);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        PaymentActivity form = launch(pay);
        Dialog before = ShadowDialog.getLatestDialog();
        typeCard(form, "4242424242424241");
        assertSame(before, ShadowDialog.getLatestDialog());

        orderWithCard(form);
        waitFor(() -> "Card payment was not accepted".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(paidOrders().isEmpty());

        CheckoutKit.setPaidForTest(true);
        PaymentActivity paying = launch(placeOrder(cart));
        orderWithCard(paying);
        assertEquals(OrderActivity.class.getName(), nextStarted(paying).getComponent().getClassName());
        assertEquals(paying.request.get("secretToken"), paidOrders().get(0).get("secretToken").getAsString());
        assertEquals("", EatRepeatPref.getInstance().getString(cart, "itemJson", ""));
    }

    /** Types a valid card and confirms the order. */
    private static void orderWithCard(PaymentActivity form) {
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The backend's records of online orders paid. */
    private static List<JsonObject> paidOrders() {
        List<JsonObject> orders = Backend.payments();
        orders.removeIf(payment -> !"Order".equals(payment.get("type").getAsString()));
        return orders;
    }

    /** Chooses online payment, places the order and returns the payment screen the cart starts. */
    private static Intent placeOrder(CartActivity cart) {
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.reclerview_cart);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> cart.findViewById(R.id.radioButton_online) != null);
        cart.findViewById(R.id.radioButton_online).performClick();
        waitFor(() -> cart.isCod == 0);
        cart.findViewById(R.id.button_place_order).performClick();
        return nextStarted(cart);
    }

    /** Runs the payment screen the activity started for a result and hands its answer back. */
    static Intent payAndReturn(Activity activity, Intent pay) {
        Activity screen = launch(pay);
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
        RestaurantDashboardActivity dashboard = launch(firstRun(branch));
        waitFor(() -> text(dashboard, R.id.textView_restaurant_status).length() > 0);
        MenuActivity menu = tile(dashboard, 0);
        waitFor(() -> addDish(menu.getWindow().getDecorView(), dish));
        waitFor(() -> menu.findViewById(R.id.linearLayout_bottom_cart).isShown());
        menu.findViewById(R.id.linearLayout_bottom_cart).performClick();
        CartActivity cart = launch(nextStarted(menu));
        waitFor(() -> cart.findViewById(R.id.editText_contact_number) != null);
        ((EditText) cart.findViewById(R.id.editText_name)).setText("Asha");
        cart.findViewById(R.id.editText_contact_number).performClick();
        Intent verify = nextStarted(cart);
        shadowOf(cart).receiveResult(verify, Activity.RESULT_OK, new Intent().putExtra("phone_number", "+919800000001"));
        cart.findViewById(R.id.toggleButton_pickup).performClick();
        waitFor(() -> cart.isTakeAway);
        return cart;
    }

    /** Taps "Add" on the menu row of the named dish; false while no such row is shown. */
    private static boolean addDish(View view, String name) {
        if (view.getId() == R.id.textView_food_name && name.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.findViewById(R.id.relative_layout_qty_container) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.relative_layout_qty_container).performClick();
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (addDish(((ViewGroup) view).getChildAt(i), name)) {
                return true;
            }
        }
        return false;
    }
}
