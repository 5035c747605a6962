/*
 * Declares an interactor whose callback delivers the fetched Notification data or the exception
 * raised.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.Notification;

public interface GetNotificationsInteractor extends Interactor {
    interface Callback{
        void onNotificationDataFetched(Notification notification);
        void onNotificationDataFailed(Exception ex);
    }
}
