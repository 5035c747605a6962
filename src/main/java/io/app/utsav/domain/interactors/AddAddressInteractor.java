/*
 * Declares an interactor whose callback reports either the added address details or the exception
 * that stopped it.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.AddressDetails;

public interface AddAddressInteractor extends Interactor {
    interface Callback {
        void onAddAddressSuccess(AddressDetails address);

        void onAddAddressFailed(Exception e);
    }
}
