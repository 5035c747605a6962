/*
 * Declares an interactor whose callback reports a finished login with user details, or the
 * exception that made it fail.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.LoginUserDetail;

public interface VerificationInteractor extends Interactor {
    interface Callback {
        void onLoginFailed(Exception ex);

        void onLoginDone(LoginUserDetail loginUserDetail);


    }
}
