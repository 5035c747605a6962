package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.CartDetails;

public interface GetCartDetailsInteractor extends Interactor {
    /**
     * Delivers the cart together with its total as a string.
     */
    interface Callback{
        void onCartDetailsFetched(CartDetails cartDetails,String cartTotal);
        void onCartDetailsFailed(Exception ex);
    }
}
