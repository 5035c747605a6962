/*
 * Declares an interactor whose callback returns the added skip user or the failure exception.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.SkipUser;

public interface AddSkipUserInteractor extends Interactor {
    interface Callback {
        void onAddSkipUserSuccess(SkipUser skipUser);

        void onAddSkipUserFailed(Exception e);
    }
}
