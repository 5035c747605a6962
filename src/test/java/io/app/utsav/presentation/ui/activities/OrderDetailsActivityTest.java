/*
 * Places three orders from the dashboard and opens each from the orders list, newest first, so
 * rows 0, 1 and 2 are orders 3, 2 and 1. The newest is confirmed on the backend and shows its bill
 * with only a dial action. The middle one, once 56 s have passed since it was placed, is cancelled
 * through two dialogs. The oldest is confirmed just before its cancel and stays open with the
 * refusal toast. The private open helper clicks a row and launches the details screen it started.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.app.utsav.R;
import io.app.utsav.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11: an order's details show its tracker, dishes and bill; an order awaiting confirmation can be cancelled
 * (once the restaurant has left it unconfirmed for 55 s), a confirmed one only offers the call; a cancel the
 * server refuses leaves the screen open with its message.
 */
public class OrderDetailsActivityTest extends FromDashboardTest {

    @Test
    public void cancelsAnAwaitingOrderAndOffersOnlyTheCallOnceConfirmed() throws Exception {
        RestaurantDashboardActivity dashboard = dashboard();
        verifyPhone(dashboard);
        placeOrder(dashboard, "106", 1);
        placeOrder(dashboard, "101", 2);
        // The clock is read right after the second order, the one later opened at row 1, because
        // the wait below is measured from it.
        long placed = System.currentTimeMillis();
        placeOrder(dashboard, "104", 1);
        OrderActivity orders = tile(dashboard, 3);
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.recyclerView_crm_details);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Id "3" is the last order placed, the one titled #1003 at row 0.
        Backend.setOrderStatus("3", "Confirmed");
        waitFor(() -> "Confirmed".equals(status(list, 0))); // the timed refresh
        OrderDetailsActivity confirmed = open(orders, list, 0);
        assertEquals("#1003", text(confirmed, R.id.textView_toolbar_title));
        assertEquals("Order confirmed", text(confirmed, R.id.textView_order_status));
        assertEquals(View.VISIBLE, confirmed.findViewById(R.id.textView_time1).getVisibility());
        assertEquals("Butter Chicken", text(confirmed, R.id.textView_food_name));
        // Dish 104 costs 260; with 5% tax the bill is 273.
        assertEquals("INR273", text(confirmed, R.id.textView_total_price));
        assertEquals(View.GONE, confirmed.findViewById(R.id.button_cancel_order).getVisibility());
        confirmed.findViewById(R.id.button_call_to_cancel).performClick();
        Intent dial = nextStarted(confirmed);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+918000000001", dial.getDataString());

        // Sleeps in 100 ms steps until 56 s have passed since the second order, just past the 55 s
        // the restaurant is given to confirm it.
        while (System.currentTimeMillis() < placed + 56000) { // the restaurant leaves it unconfirmed
            waitFor(() -> true);
            Thread.sleep(100);
        }
        OrderDetailsActivity awaiting = open(orders, list, 1);
        // Opening an order past that time first raises an alert titled action_needed, which is
        // accepted before the cancel button is used.
        assertEquals(awaiting.getString(R.string.action_needed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaiting.findViewById(R.id.button_cancel_order).performClick();
        // The cancel asks for confirmation; accepting it must end with the screen finishing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(awaiting::isFinishing);

        OrderDetailsActivity late = open(orders, list, 2);
        // The status changes after the screen has opened, so the screen still offers cancel and
        // only the server's answer shows the change.
        Backend.setOrderStatus("1", "Confirmed"); // confirmed meanwhile: the server refuses the cancel
        late.findViewById(R.id.button_cancel_order).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Order can no longer be cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(late.isFinishing());

        orders.onRefresh();
        // Row 1 is brought on screen so that status can read its view after the refresh.
        list.scrollToPosition(1);
        waitFor(() -> "Cancelled".equals(status(list, 1)));
        orders.onBackPressed();
    }

    /**
     * Clicks the clickable layout inside the row at the position and launches the activity the
     * orders screen started, typed as the caller expects.
     */
    private static OrderDetailsActivity open(OrderActivity orders, RecyclerView list, int position) {
        row(list, position).findViewById(R.id.relative_layout_active_order_list).performClick();
        return launch(nextStarted(orders));
    }
}
