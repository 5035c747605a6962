package io.app.utsav.presentation.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.app.utsav.R;
import io.app.utsav.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10: the orders tile (once the phone is known) lists the user's orders newest first, or its empty state;
 * pull to refresh reloads the first page, scrolling to the end loads the next.
 */
public class OrderActivityTest extends FromDashboardTest {

    @Test
    public void listsPlacedOrdersAndRefreshesWithoutDuplicates() throws Exception {
        RestaurantDashboardActivity dashboard = dashboard();
        tapTile(dashboard, 3);
        // Without a known phone the tile only toasts and starts no screen.
        assertEquals(dashboard.getString(R.string.no_order_placed), ShadowToast.getTextOfLatestToast()); // no phone yet
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        verifyPhone(dashboard);
        OrderActivity orders = tile(dashboard, 3);
        orders.stop(); // its 15 s reload would race the refreshes below on a slow machine
        View empty = orders.findViewById(R.id.relativeLayout_empty_top);
        waitFor(() -> empty.getVisibility() == View.VISIBLE && !orders.isRefreshing); // a refresh or scroll waits for no fetch
        assertEquals(orders.getString(R.string.no_order), text(orders, R.id.textView_empty_title));

        // Eleven orders are one more than a page of 10, so page 2 holds one order and page 3 is
        // empty.
        for (int i = 0; i < 11; i++) {
            placeOrder(orders, "101", 2);
        }
        orders.onRefresh(); // pull to refresh
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.recyclerView_crm_details);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        View newest = row(list, 0);
        assertEquals("#1011", text(newest, R.id.textView_order_no));
        assertEquals("Awaiting Confirmation", text(newest, R.id.textView_status_of_order));
        assertEquals("COD", text(newest, R.id.textView_payment_tag));
        assertEquals("18.9", text(newest, R.id.textView_order_points).split(" ")[0]); // 5% of 378 (360 + 5% tax)
        assertEquals(View.GONE, empty.getVisibility());

        // Order ids count from 1 and show as 1000 plus the id: id 11 is #1011.
        Backend.setOrderStatus("11", "Confirmed"); // the newest
        orders.onRefresh();
        waitFor(() -> "Confirmed".equals(status(list, 0)));
        // A refresh replaces the first page instead of appending to it, so there are still 10
        // rows.
        assertEquals(10, list.getAdapter().getItemCount());

        waitFor(() -> !orders.isRefreshing);
        // Binding the last row reaches the end of the list and asks for the next page.
        row(list, 9); // the loading row, then page 2 in its place
        waitFor(() -> "#1001".equals(text(row(list, 10), R.id.textView_order_no)));
        waitFor(() -> !orders.isRefreshing);
        row(list, 0);
        row(list, 10); // the end again: page 3 is asked for
        // isStopLoadMore becomes 1 once a page comes back empty.
        waitFor(() -> orders.isStopLoadMore == 1); // page 3 is empty: paging stops
        row(list, 0);
        row(list, 10);
        // All 11 orders and nothing else.
        assertEquals(11, list.getAdapter().getItemCount()); // no loading row again
        orders.onBackPressed();
    }

    @Test
    public void closingTheScreenOtherwiseThanBackStopsItsReload() {
        ActivityController<OrderActivity> orders = Robolectric.buildActivity(OrderActivity.class).setup();
        orders.destroy();
        // Destroying the screen without a back press must still clear its reload timer.
        assertNull(orders.get().timer);
    }
}
