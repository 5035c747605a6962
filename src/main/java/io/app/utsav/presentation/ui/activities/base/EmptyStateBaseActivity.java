package io.app.utsav.presentation.ui.activities.base;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base of the list screens that show an empty block (image, title, message) when their list has
 * no rows. Subclasses set the empty views in initView and give their adapter and empty texts.
 */
public abstract class EmptyStateBaseActivity extends BaseActivity {
    /**
     * Filled in by subclasses in initView; showEmptyState and hideEmptyState assume they are set.
     */
    protected TextView textView_emptyTitle, textView_emptyMessage;
    protected ImageView imageView_empty;
    protected RelativeLayout relativeLayout_emptyTop;

    /**
     * The adapter the observer is attached to; onChanged reads its count.
     */
    private BaseAdapter mObservedAdapter;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mObservedAdapter.getCount() == 0) {
                showEmptyState();
            } else {
                hideEmptyState();
            }
        }
    };

    protected abstract BaseAdapter getListViewAdapter();

    protected abstract EmptyScreenConfig getEmptyScreenConfiguration();

    /**
     * Watches the list adapter so the empty block follows its row count; called on every fetch,
     * it registers only once per adapter.
     */
    protected void registerDatasetObserver() {
        BaseAdapter adapter = getListViewAdapter();
        // A null adapter is ignored and the old one stays watched. Re-registering the same
        // observer on the same adapter would make the adapter's observable throw, so a repeat call
        // must do nothing.
        if (adapter != null && adapter != mObservedAdapter) {
            if (mObservedAdapter != null) {
                // Detached first so changes in a replaced adapter no longer toggle the empty
                // block.
                mObservedAdapter.unregisterDataSetObserver(mDataSetObserver);
            }
            mObservedAdapter = adapter;
            adapter.registerDataSetObserver(mDataSetObserver);
        }
    }

    protected void showEmptyState() {
        // The config is read on each show, so the subclass may return different texts over time.
        EmptyScreenConfig config = getEmptyScreenConfiguration();
        imageView_empty.setImageResource(config.emptyImageRes);
        textView_emptyTitle.setText(config.emptyTitle);
        textView_emptyMessage.setText(config.emptyMessage);
        relativeLayout_emptyTop.setVisibility(View.VISIBLE);
    }

    protected void hideEmptyState() {
        relativeLayout_emptyTop.setVisibility(View.GONE);
    }

    /**
     * Image, title and message of the empty block.
     */
    public static class EmptyScreenConfig {
        int emptyImageRes;
        String emptyTitle, emptyMessage;

        public EmptyScreenConfig withEmptyImageRes(int emptyImageRes) {
            this.emptyImageRes = emptyImageRes;
            return this;
        }

        public EmptyScreenConfig withEmptyTitle(String emptyTitle) {
            this.emptyTitle = emptyTitle;
            return this;
        }

        public EmptyScreenConfig withEmptyMessage(String emptyMessage) {
            this.emptyMessage = emptyMessage;
            return this;
        }
    }
}
