/*
 * Declares an interactor whose callback reports the result of a cancel-order request or the
 * exception that ended it.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.CancelOrderResult;

public interface CancelOrdersInteractor extends Interactor {
    interface Callback {
        void onCancelOrderRequestSuccess(CancelOrderResult cancelResult);

        void onCancelOrderRequestFailed(Exception e);
    }
}
