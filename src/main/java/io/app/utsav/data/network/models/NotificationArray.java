/*
 * Plain holder whose five private string fields are each set and read through one getter and
 * setter pair. Nothing is parsed, checked or defaulted, so every field is null until it is set.
 */
package io.app.utsav.data.network.models;

/**
 * One notification: title, description, tag and creation time, all raw strings.
 */
public class NotificationArray {

    private String notificationDescription;
    private String tag;
    private String notificationTitle;
    private String id;
    /**
     * Kept as raw text, so any date parsing or formatting has to be done by the caller.
     */
    private String createdAt;

    public String getNotificationDescription() {
        return notificationDescription;
    }

    public void setNotificationDescription(String notificationDescription) {
        this.notificationDescription = notificationDescription;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
