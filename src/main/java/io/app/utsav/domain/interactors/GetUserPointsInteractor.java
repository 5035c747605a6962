/*
 * Declares an interactor whose callback delivers the user's LoyaltyPoint or the exception from the
 * fetch.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.LoyaltyPoint;

public interface GetUserPointsInteractor extends Interactor {
    interface Callback{
        void onUserPointsFetched(LoyaltyPoint point);
        void onUserPointsFailed(Exception ex);
    }
}
