/*
 * Contract for loading notifications: getNotificationsData takes a request map, and the View
 * receives a Notification on success or the Exception on failure.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.Notification;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

import java.util.Map;

public interface NotificationPresenter extends BasePresenter {

    void getNotificationsData(Map<String, String> map);

    interface View extends BaseView {
        void onNotificationDataFetched(Notification notification);

        void onNotificationDataFailed(Exception e);
    }
}
