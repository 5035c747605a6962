package io.app.utsav.presentation.ui;

/**
 * BaseView : Common view for all other view
 */
public interface BaseView {

    /**
     * Show progress dialog
     */
    void showProgress();

    /**
     * Hide progress dialog
     */
    void hideProgress();

    /**
     * Show the network/application error
     *
     * @param message
     */
    void showError(final String message);
}
