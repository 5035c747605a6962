/*
 * Scroll listener for a linear RecyclerView that calls onHide or onShow when the user scrolls more
 * than a few pixels against the controls' current state. On each scroll it also calls onLoadMore
 * while the last visible row is within visibleThreshold of the end, then passes the raw scroll on
 * to onScrolledListener.
 */
package io.app.utsav.presentation.ui.listeners;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Pixels of same-direction scrolling needed before controls toggle.
     */
    private static final int HIDE_THRESHOLD = 4;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;
    /**
     * Static, so one flag is shared by all instances; setLoaded clears it.
     */
    public static boolean isLoading;
    private int visibleThreshold = 1, lastVisibleItem, totalItemCount;

    public HidingScrollListener() {

    }

    public HidingScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The check runs before this dy is added; for example, three scrolls of dy 3 give 3, then
        // 6, and hiding fires on the third call.
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }

        // Distance grows only in the direction that would change state: down while visible, up
        // while hidden.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }



        // The layout manager must be a LinearLayoutManager or subclass, or this cast throws.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        totalItemCount = linearLayoutManager.getItemCount();
        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

        // Load more if we have reach the end to the recyclerView
        if (lastVisibleItem > 0 && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
            onLoadMore();
        }

        onScrolledListener(recyclerView, dx, dy);
    }

    public static void setLoaded() {
        isLoading = false;
    }

    public abstract void onHide();

    public abstract void onShow();

    public abstract void onLoadMore();

    public abstract void onScrolledListener(RecyclerView recyclerView, int dx, int dy);

}
