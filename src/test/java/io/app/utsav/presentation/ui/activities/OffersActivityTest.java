/*
 * Drives the offers screen opened from the dashboard tile at index 1. One test checks the loaded
 * rows and that copying a coupon code puts it on the system clipboard. The other makes the offers
 * call fail with status 404 and waits for the generic error toast.
 */
package io.app.utsav.presentation.ui.activities;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.app.utsav.R;
import io.app.utsav.backend.Backend;

import static org.junit.Assert.assertEquals;

/** J12: the offers tile lists the branch's offers; tapping "click to copy" puts the coupon code on the clipboard. */
public class OffersActivityTest extends FromDashboardTest {

    @Test
    public void listsOffersAndCopiesTheCode() {
        OffersActivity offers = tile(dashboard(), 1);
        ListView list = (ListView) offers.findViewById(R.id.listView_common);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("20% off", text(list.getChildAt(0), R.id.textView_offer_title));
        assertEquals("FLAT50", text(list.getChildAt(1), R.id.textView_coupon_code));

        // Clicking the second row's copy link must put that row's own code, FLAT50, in the first
        // item of the primary clip.
        list.getChildAt(1).findViewById(R.id.textView_click_to_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) offers.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FLAT50", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void offersAnsweredWithAnErrorStatusShowTheGenericError() {
        RestaurantDashboardActivity dashboard = dashboard();
        // The failure is set after the dashboard is built and before the tile opens the offers
        // screen, so the 404 applies when that screen asks for its offers.
        Backend.failCalls("getOffers", 404);
        OffersActivity offers = tile(dashboard, 1);
        waitFor(() -> offers.getString(R.string.error_generic).equals(ShadowToast.getTextOfLatestToast()));
    }
}
