/*
 * Declares an interactor whose callback returns customisations together with the category and item
 * positions passed back to the caller.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.Customisations;

public interface GetCustomizationsInteractor extends Interactor{
    interface Callback{
        void onCustomizationsFetched(Customisations customisations, int categoryPosition, int itemPosition);
        void onCustomizationsFailed(Exception ex);
    }
}
