/*
 * Declares an interactor with a single callback, notifyObservers, that passes no data.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;

public interface MenuToCartInteractor extends Interactor{
    interface Callback{
        void notifyObservers();
    }
}
