/*
 * Declares an interactor whose callback returns the updated SkipUser or the exception that stopped
 * the update.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.SkipUser;

public interface UpdateUserDetailsInteractor extends Interactor {
    interface Callback{
        void onUpdateUserDetailsSuccessful(SkipUser user);
        void onUpdateUserDetailsFailed(Exception ex);
    }
}
