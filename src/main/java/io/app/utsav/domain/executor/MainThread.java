/*
 * Takes runnables through post and leaves when and where they run to implementations.
 */
package io.app.utsav.domain.executor;

public interface MainThread {
    void post(final Runnable runnable);
}
