/*
 * Builds the splash screen in different states. A first run creates a user id and goes to branch
 * selection, and a later run after a branch is picked goes to the dashboard. Runs carrying an
 * isOffer extra route to offers, orders or notifications, and back from each leads to the
 * dashboard.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.app.utsav.BackendTest;
import io.app.utsav.R;
import io.app.utsav.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J1: the splash registers the device and routes to branch selection, then to the dashboard; J17: it routes a push. */
public class SplashActivityTest extends BackendTest {

    @Test
    public void firstRunRegistersAndSelectsBranchThenLaterRunOpensDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(BranchSelectionActivity.class.getName(), next.getComponent().getClassName());
        // A non-empty user id shows that registration finished during setup.
        assertFalse(Utility.getUserId(splash).isEmpty());

        BranchSelectionActivity branches = launch(next);
        RecyclerView list = (RecyclerView) branches.findViewById(R.id.recyclerView_select_branch);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.linear_layout_branch_selection).performClick();
        assertEquals(RestaurantDashboardActivity.class.getName(), nextStarted(branches).getComponent().getClassName());

        // A second splash, built after a branch has been picked, skips selection.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(RestaurantDashboardActivity.class.getName(), nextStarted(later).getComponent().getClassName());
    }

    /** J17: a push opened with isOffer "1", "2" or another value shows offers, orders or notifications; back leads home. */
    @Test
    public void pushOpensItsScreenAndBackLeadsToTheDashboard() {
        // Completes a first run with the branch at index 0, so the pushes below arrive after a
        // branch is chosen.
        firstRun(0);

        // Each pair holds the isOffer value and the screen it must start; "3" is any value other
        // than "1" or "2".
        String[][] pushes = {{"1", OffersActivity.class.getName()}, {"2", OrderActivity.class.getName()}, {"3", NotificationActivity.class.getName()}};
        for (String[] push : pushes) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("isOffer", push[0])).setup().get();
            Intent next = nextStarted(splash);
            assertEquals(push[1], next.getComponent().getClassName());
            Activity screen = launch(next);
            // Back from a pushed screen must start the dashboard, not just close the screen.
            screen.onBackPressed();
            assertEquals(RestaurantDashboardActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        }
    }
}
