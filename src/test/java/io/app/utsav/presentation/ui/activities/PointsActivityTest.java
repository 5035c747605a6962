package io.app.utsav.presentation.ui.activities;

import android.webkit.WebView;

import org.junit.Test;

import io.app.utsav.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: the points tile shows the balance the user's orders earned and opens the how-to-earn and how-to-redeem pages. */
public class PointsActivityTest extends FromDashboardTest {

    @Test
    public void showsTheBalanceTheOrdersEarned() throws Exception {
        RestaurantDashboardActivity dashboard = dashboard();
        verifyPhone(dashboard);
        placeOrder(dashboard, "101", 2); // 360 + 5% tax = 378, earns 5%: 18.9
        placeOrder(dashboard, "104", 1); // 260 + 5% tax = 273, earns 5%: 13.65
        PointsActivity points = tile(dashboard, 2);
        // 18.9 + 13.65 = 32.55.
        waitFor(() -> "32.55".equals(text(points, R.id.textView_points)));
        WebView page = (WebView) points.findViewById(R.id.webView_points);
        // The pages load from the api.base.url system property followed by the page name.
        assertEquals(System.getProperty("api.base.url") + "how-to-earn", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.isFocusableInTouchMode()); // the web view style lets a page's inputs take the keyboard

        points.findViewById(R.id.textView_how_to_redeem).performClick();
        assertEquals(System.getProperty("api.base.url") + "how-to-redeem", shadowOf(page).getLastLoadedUrl());
    }
}
