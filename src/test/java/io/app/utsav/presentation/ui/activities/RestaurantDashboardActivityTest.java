/*
 * Launches the dashboard for the branch at index 0, checks its header and notification, and checks
 * which screen each of six tiles starts. Tile 3, the orders tile, starts nothing and toasts until
 * a phone number is stored. The branch is then changed through the selection screen's result, and
 * the header and notifications must switch to the second branch. A second test gives the branch
 * equal opening and closing hours, so it reads closed and the menu tile raises the closed alert.
 * The helpers pick a row in the branch list and read the first notification's title.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.app.utsav.BackendTest;
import io.app.utsav.R;
import io.app.utsav.backend.Backend;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.presentation.utils.Constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J3: the dashboard shows the chosen branch and its status, its tiles open their screens, and a
 * branch change reloads it. A phone-sized screen, so that both rows of tiles are laid out.
 */
@Config(qualifiers = "w411dp-h731dp")
public class RestaurantDashboardActivityTest extends BackendTest {

    @Test
    public void showsBranchAndStatusOpensTilesAndReloadsOnBranchChange() {
        RestaurantDashboardActivity dashboard = launch(firstRun(0));
        // The status loads asynchronously, so the other fields are read only after it says open.
        waitFor(() -> text(dashboard, R.id.textView_restaurant_status).equals(dashboard.getString(R.string.open_now)));
        assertEquals("Indiranagar", text(dashboard, R.id.textView_branch_name));
        assertEquals("Flagship", text(dashboard, R.id.textView_tag));
        assertTrue(EatRepeatPref.getInstance().getString(dashboard, "coverImageUrl", "").endsWith("images/cover.png"));
        assertEquals("New: Mango Lassi", firstNotification(dashboard));

        // Expected screens by tile index; null means the tile must start no activity.
        Class<?>[] screens = {MenuActivity.class, OffersActivity.class, PointsActivity.class, null, PayDirectActivity.class, AboutUsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tapTile(dashboard, i);
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            // Both sides are compared as class names or null, so an expected null matches a tile
            // that started nothing.
            assertEquals(screens[i] == null ? null : screens[i].getName(), started == null ? null : started.getComponent().getClassName());
        }
        assertEquals(dashboard.getString(R.string.no_order_placed), ShadowToast.getTextOfLatestToast());
        // a verified number is kept as the cart keeps it (MyCartRecyclerAdapter)
        EatRepeatPref.getInstance().saveString(dashboard, "phoneNumberOfUser", "9800000000");
        tapTile(dashboard, 3);
        assertEquals(OrderActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        dashboard.findViewById(R.id.textView_change_branch).performClick();
        // The change link starts the selection screen for a result with REQUEST_BRANCH_CODE; the
        // same intent is then built and set up as its own activity.
        assertEquals(Constant.REQUEST_BRANCH_CODE, shadowOf(dashboard).getNextStartedActivityForResult().requestCode);
        Intent change = shadowOf(dashboard).getNextStartedActivity();
        BranchSelectionActivity branches = Robolectric.buildActivity(BranchSelectionActivity.class, change).setup().get();
        // With a calling activity set, picking a branch must end with a result carrying
        // ACTION_BRANCH_CHANGED.
        shadowOf(branches).setCallingActivity(dashboard.getComponentName());
        pickBranch(branches, 1);
        assertEquals(Constant.ACTION_BRANCH_CHANGED, shadowOf(branches).getResultIntent().getAction());
        // Delivering that result makes the dashboard reload, and its fields are checked right
        // after, with no wait.
        shadowOf(dashboard).receiveResult(change, shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        assertEquals("Jersey City", text(dashboard, R.id.textView_branch_name));
        assertEquals("New", text(dashboard, R.id.textView_tag));
        assertEquals("Now open in Jersey City", firstNotification(dashboard));
    }

    /** A closed branch: the dashboard says when it opens, and the Menu tile shows the closed alert instead of the menu. */
    @Test
    public void closedBranchShowsWhenItOpensAndKeepsTheMenuShut() {
        // Equal opening and closing times leave the first branch with no open period, so it reads
        // closed.
        Backend.setHours("1", "09:00:00", "09:00:00");
        RestaurantDashboardActivity dashboard = launch(firstRun(0));
        // The format with an empty argument gives the fixed prefix; the status must be longer, so
        // an opening time follows it.
        String closed = dashboard.getString(R.string.closed_opens_at, "");
        waitFor(() -> text(dashboard, R.id.textView_restaurant_status).length() > closed.length());
        assertTrue(text(dashboard, R.id.textView_restaurant_status).startsWith(closed));

        tapTile(dashboard, 0);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(dashboard.getString(R.string.restaurant_is_closed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Taps a row of the branch list and waits until the list has moved on. */
    private static void pickBranch(BranchSelectionActivity branches, int row) {
        RecyclerView list = (RecyclerView) branches.findViewById(R.id.recyclerView_select_branch);
        // Two rows are expected, one per branch, and the click waits until both are bound.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(row).findViewById(R.id.linear_layout_branch_selection).performClick();
        waitFor(branches::isFinishing);
    }

    /** Opens the notifications from the dashboard and returns the title of the first once loaded. */
    private static String firstNotification(Activity dashboard) {
        dashboard.findViewById(R.id.textView_notifications).performClick();
        NotificationActivity screen = launch(shadowOf(dashboard).getNextStartedActivity());
        ListView list = (ListView) screen.findViewById(R.id.listView_common);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The first row's view is built straight from the adapter, so it need not be laid out in
        // the list.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.textView_notification_title)).getText().toString();
    }
}
