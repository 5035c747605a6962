/*
 * Holder for a list of NotificationArray entries; the getter returns the stored list itself, so a
 * caller's edits change this object.
 */
package io.app.utsav.data.network.models;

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
