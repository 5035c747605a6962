package io.app.utsav.data.network.models;

/**
 * A CommonResponse whose payload is the branch notification list in data.
 */
public class Notification extends CommonResponse {

    /**
     * Null until set, so the list is reached only after a null check.
     */
    private NotificationData data;

    public NotificationData getData() {
        return data;
    }

    public void setData(NotificationData data) {
        this.data = data;
    }
}
