/*
 * Contract for the login step: doLogin takes a request map, and the View receives the
 * LoginUserDetail on success or the Exception on failure.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.LoginUserDetail;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

import java.util.Map;

public interface VerificationPresenter extends BasePresenter {

    void doLogin(Map<String, String> map);

    interface View extends BaseView {
        void onLoginDone(LoginUserDetail loginUserDetail);

        void onLoginFailed(Exception e);
    }
}
