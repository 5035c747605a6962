package io.app.utsav.presentation.ui.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.app.utsav.BackendTest;
import io.app.utsav.R;
import io.app.utsav.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J1: the splash registers the device and routes to branch selection, then to the dashboard. */
public class SplashActivityTest extends BackendTest {

    @Test
    public void firstRunRegistersAndSelectsBranchThenLaterRunOpensDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(BranchSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Utility.getUserId(splash).isEmpty());

        BranchSelectionActivity branches = launch(next);
        RecyclerView list = (RecyclerView) branches.findViewById(R.id.recyclerView_select_branch);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.linear_layout_branch_selection).performClick();
        assertEquals(RestaurantDashboardActivity.class.getName(), nextStarted(branches).getComponent().getClassName());

        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(RestaurantDashboardActivity.class.getName(), nextStarted(later).getComponent().getClassName());
    }
}
