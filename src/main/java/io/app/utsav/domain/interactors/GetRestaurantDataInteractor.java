/*
 * Declares an interactor whose callback delivers the fetched branch data or the exception that
 * stopped it.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.Branch;

public interface GetRestaurantDataInteractor extends Interactor {
    interface Callback{
        void onRestaurantDataFetched(Branch restaurantData);
        void onRestaurantDataFailed(Exception ex);
    }
}
