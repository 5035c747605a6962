package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.CartDetails;

public interface GetCartDetailsInteractor extends Interactor {
    /**
     * Delivers the cart together with the coupon flag the interactor was given.
     */
    interface Callback{
        void onCartDetailsFetched(CartDetails cartDetails,String isCouponCodeApplied);
        void onCartDetailsFailed(Exception ex);
    }
}
