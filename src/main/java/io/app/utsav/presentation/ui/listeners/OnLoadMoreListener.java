/*
 * Callback for asking a list's owner to fetch its next page.
 */
package io.app.utsav.presentation.ui.listeners;

public interface OnLoadMoreListener {
    void onLoadMore();
}
