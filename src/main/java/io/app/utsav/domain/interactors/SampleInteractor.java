/*
 * Declares an interactor whose callback interface has no methods at all.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;

public interface SampleInteractor extends Interactor {
    interface Callback {
    }
}
