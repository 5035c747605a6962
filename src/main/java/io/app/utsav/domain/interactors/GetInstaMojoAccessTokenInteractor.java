/*
 * Declares an interactor whose callback returns the InstaMojo access response or the exception
 * that stopped the request.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.InstaMojoResponse;

public interface GetInstaMojoAccessTokenInteractor extends Interactor {
    interface Callback{
        void onInstaMojoAccessSuccess(InstaMojoResponse response);
        void onInstaMojoAccessFailed(Exception ex);
    }
}
