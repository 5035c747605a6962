/*
 * Wraps a list of NotificationArray entries. The getter returns the stored list and the setter
 * keeps the caller's reference, so both share one list.
 */
package io.app.utsav.domain.models;

import java.util.ArrayList;

public class NotificationData {

    private ArrayList<NotificationArray> notificationArray;

    public ArrayList<NotificationArray> getNotificationArray() {
        return notificationArray;
    }

    public void setNotificationArray(ArrayList<NotificationArray> notificationArray) {
        this.notificationArray = notificationArray;
    }
}
