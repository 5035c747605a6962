/*
 * Opens the notifications screen from the dashboard's notifications link and checks the loaded
 * list: the first row's title and the second row's description.
 */
package io.app.utsav.presentation.ui.activities;

import android.widget.ListView;

import org.junit.Test;

import io.app.utsav.R;

import static org.junit.Assert.assertEquals;

/** J13: the dashboard's notifications link lists the branch's notifications, newest first. */
public class NotificationActivityTest extends FromDashboardTest {

    @Test
    public void listsTheBranchNotifications() {
        RestaurantDashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.textView_notifications).performClick();
        // nextStarted takes the intent the click started and launch runs that screen, so the list
        // below belongs to the new activity.
        NotificationActivity notifications = launch(nextStarted(dashboard));
        ListView list = (ListView) notifications.findViewById(R.id.listView_common);
        // The list fills asynchronously, so rows are read only once exactly two child views exist.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("New: Mango Lassi", text(list.getChildAt(0), R.id.textView_notification_title));
        assertEquals("Use UTSAV20 for 20% off your first order.", text(list.getChildAt(1), R.id.textView_notification_description));
    }
}
