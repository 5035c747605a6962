/*
 * Declares an interactor whose callback delivers the fetched Zone or the failure exception.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.Zone;

public interface GetZoneInteractor extends Interactor {
    interface Callback{
        void onZoneDataFetched(Zone zone);
        void onZoneDataFailed(Exception ex);
    }
}
