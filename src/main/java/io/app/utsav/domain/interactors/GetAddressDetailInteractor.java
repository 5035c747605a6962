/*
 * Declares an interactor whose callback returns login user details along with an int type, or the
 * failure exception.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.LoginUserDetail;

public interface GetAddressDetailInteractor extends Interactor {
    interface Callback{
        void onAddressDetailsFetched(LoginUserDetail loginUserDetail, int type);
        void onAddressDetailsFailed(Exception ex);
    }
}
