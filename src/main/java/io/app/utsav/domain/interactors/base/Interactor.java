/*
 * Contract for a unit of work that is started by calling execute.
 */
package io.app.utsav.domain.interactors.base;

public interface Interactor {
    void execute();
}
