/*
 * Drives the branch picker against the test backend: it waits for both branches to appear, types
 * "jersey" to narrow them to one and taps it. It then checks that the dashboard starts and that
 * the branch id and currency were stored, and that the About screen shows that branch's address.
 */
package io.app.utsav.presentation.ui.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.app.utsav.BackendTest;
import io.app.utsav.R;
import io.app.utsav.Utility;

import static org.junit.Assert.assertEquals;

/** J2: typing narrows the branches by location; a tap selects the branch tapped and opens its dashboard. */
public class BranchSelectionActivityTest extends BackendTest {

    @Test
    public void typingFiltersAndTapSelectsTheTappedBranch() {
        BranchSelectionActivity branches = Robolectric.buildActivity(BranchSelectionActivity.class).setup().get();
        RecyclerView list = (RecyclerView) branches.findViewById(R.id.recyclerView_select_branch);
        // Both branches must be drawn before the search is typed, or the filter could run against
        // an empty list.
        waitFor(() -> list.getChildCount() == 2);

        ((EditText) branches.findViewById(R.id.edittext_search_branch)).setText("jersey");
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("Jersey City", text(branches, R.id.textView_branch_name));
        // The tap lands on row 0 of the filtered list, so the stored id must belong to the tapped
        // Jersey City branch and not to whatever was first in the unfiltered list.
        list.getChildAt(0).findViewById(R.id.linear_layout_branch_selection).performClick();

        Intent next = nextStarted(branches);
        assertEquals(RestaurantDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", Utility.getBranchId(branches));
        assertEquals("USD", Utility.getCurrency(branches));

        // the About screen reads the stored position against the full branch list
        AboutUsActivity about = launch(new Intent(branches, AboutUsActivity.class));
        assertEquals("34 Fictional Avenue, Jersey City, NJ", text(about, R.id.textView_address_details));
    }
}
