/*
 * Declares an interactor whose callback delivers the user's ActiveOrders or the exception from the
 * fetch.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.ActiveOrders;

public interface GetUserOrdersInteractor extends Interactor {
    interface Callback{
        void onUserOrdersFetched(ActiveOrders activeOrders);
        void onUserOrdersFailed(Exception ex);
    }
}
