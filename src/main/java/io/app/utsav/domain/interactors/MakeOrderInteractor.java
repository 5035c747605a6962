/*
 * Declares an interactor whose callback reports a boolean outcome or the exception that stopped
 * it.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;

public interface MakeOrderInteractor extends Interactor {
    interface Callback{
        void onMakeOrderSuccess(boolean success);
        void onMakeOrderFailed(Exception ex);
    }
}
