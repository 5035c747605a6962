package io.app.utsav.presentation.presenters.base;

public interface BasePresenter {

    /**
     * Method indicates presenter is ready.
     */
    public void resume();

    /**
     * Method indicates presenter is suspended.
     */
    public void pause();

    /**
     * Method indicates presenter is stopped; no implementation shown here does anything on it.
     */
    public void stop();

    /**
     * Method indicates presenter is being torn down; no implementation shown here releases
     * anything on it.
     */
    public void destroy();

    /**
     * Method indicates error has occurred
     *
     * @param message the error message
     */
    void onError(String message);

}
