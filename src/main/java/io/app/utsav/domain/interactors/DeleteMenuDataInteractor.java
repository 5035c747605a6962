/*
 * Declares an interactor with a single boolean callback that reports whether the deletion
 * happened.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;

public interface DeleteMenuDataInteractor extends Interactor {
    interface Callback{
        void onMenuDataDelete(boolean isDeleted);
    }
}
