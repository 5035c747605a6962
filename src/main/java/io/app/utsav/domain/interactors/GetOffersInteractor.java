/*
 * Declares an interactor whose callback delivers the fetched Offer or the failure exception.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.Offer;

public interface GetOffersInteractor extends Interactor {
    interface Callback{
        void onOffersDataFetched(Offer offer);
        void onOffersDataFailed(Exception ex);
    }
}
