/*
 * Runs a given interactor, leaving the threading policy to each implementation.
 */
package io.app.utsav.domain.executor;

import io.app.utsav.domain.interactors.base.AbstractInteractor;

public interface Executor {
    void execute(final AbstractInteractor interactor);
}
