/*
 * Declares an interactor whose callback delivers the fetched Price or the failure exception.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.Price;

public interface GetPriceInteractor extends Interactor {
    interface Callback{
        void onPriceDataFetched(Price price);
        void onPriceDataFailed(Exception ex);
    }
}
