/*
 * Declares an interactor whose callback delivers the fetched Menu or the failure exception.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.Menu;

public interface GetMenuDataInteractor extends Interactor {
    interface Callback{
        void onMenuDataFetched(Menu menu);
        void onMenuDataFailed(Exception ex);
    }
}
