/*
 * Declares an interactor whose callback delivers the fetched RestaurantStatus or the exception
 * from the fetch.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.RestaurantStatus;

public interface GetRestaurantStatusInteractor extends Interactor {
    interface Callback{
        void onStatusFetched(RestaurantStatus status);
        void onStatusFetchFailed(Exception ex);
    }
}
