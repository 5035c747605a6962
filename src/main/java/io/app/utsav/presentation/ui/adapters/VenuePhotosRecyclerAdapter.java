/*
 * Shows a row of photo thumbnails loaded from URLs, limited to a set number of cells. When the
 * limit is reached, the last cell shows a "+N more" count. Tapping any cell opens a full-screen
 * gallery with the whole URL list, starting at the tapped index. Calling setAndShowError switches
 * the adapter to a single error row until it is recreated.
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;
import com.squareup.picasso.Picasso;

import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.presentation.ui.adapters.viewHolders.ErrorViewHolders;
import io.app.utsav.presentation.ui.adapters.viewHolders.PhotosSpaViewHolders;
import io.app.utsav.presentation.utils.RoundedTransformation;

import java.util.ArrayList;

public class VenuePhotosRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<String> listItem;
    /**
     * The maximum number of cells shown. The constructor always replaces the default with the
     * caller's value.
     */
    int ADAPTER_VIEW_LIMIT = 4;

    Activity currActivity;
    Context currContext;
    private boolean isErrorView = false;
    final int TYPE_ERROR = -1, TYPE_CELL = 1;
    private LayoutInflater mLayoutInflater;

    public VenuePhotosRecyclerAdapter(Activity activity, ArrayList<String> tListItem, int adapterViewLimit) {
        mLayoutInflater = LayoutInflater.from(activity);
        currActivity = activity;
        currContext = activity;
        this.listItem = tListItem;
        this.ADAPTER_VIEW_LIMIT = adapterViewLimit;
    }

    /**
     * Nothing here resets the flag, so once it is set, every position uses the error layout.
     */
    public void setAndShowError() {
        isErrorView = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (isErrorView)
            return TYPE_ERROR;
        else
            return TYPE_CELL;
    }

    @Override
    public int getItemCount() {
        // For example, 10 URLs with a limit of 4 give 4 cells. A null list gives 0. Error mode
        // gives 1 unless the limit is below 1.
        int numOfRows = 0;
        if (listItem != null) {
            numOfRows = listItem.size();
        }
        if (isErrorView)
            numOfRows = 1;
        if (numOfRows > ADAPTER_VIEW_LIMIT) {
            return ADAPTER_VIEW_LIMIT;
        }
        return numOfRows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;
        switch (viewType) {
            case TYPE_ERROR:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflator_error_listview, parent, false);
                vh = new ErrorViewHolders(v);
                break;
            case TYPE_CELL:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_photos, parent, false);
                vh = new PhotosSpaViewHolders(v);
                break;
            default:
                vh = null;
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Error rows use their layout as it is inflated, so only photo cells need binding.
        switch (getItemViewType(position)) {
            case TYPE_CELL:
                PhotosSpaViewHolders mVHolder = (PhotosSpaViewHolders) holder;
                populateAdapterView(mVHolder, position);
                break;

            default:
                break;
        }
    }

    private String getItem(int position) {
        return listItem.get(position);
    }

    private void populateAdapterView(PhotosSpaViewHolders mVHolder, int position) {
        String imageURL = getItem(position);
        // The click handler keeps its own copy of the position and does not read this tag back.
        mVHolder.relativeLayout_photo.setTag(position);
        mVHolder.relativeLayout_photo.setOnClickListener(new ClickHandler(position));

        try {
            if (imageURL != null && imageURL.length() > 0) {
                mVHolder.imageView_post_tag.setVisibility(View.VISIBLE);
                // Loads asynchronously into a recycled view. fit and centerCrop scale the image to
                // the view's size, and the placeholder is shown both while loading and when
                // loading fails.
                Picasso.with(currContext)
                        .load(Utility.getFormattedURL(imageURL))
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .transform(new RoundedTransformation(5, 0))
                        .into(mVHolder.imageView_post_tag);

                // Only the cell at index limit-1 shows the label. With fewer URLs than the limit,
                // that index never exists, so no label is shown.
                if ((position + 1) != ADAPTER_VIEW_LIMIT) {
                    mVHolder.tvViewAll.setVisibility(View.GONE);
                } else {
                    mVHolder.tvViewAll.setVisibility(View.VISIBLE);
                    int noOfPhotos = 1;
                    try {
                        if (listItem.size() > (ADAPTER_VIEW_LIMIT - 1)) {
                            // The count includes the labelled cell itself plus the hidden ones.
                            // For example, 10 URLs with a limit of 4 gives 10-4+1 = 7, and exactly
                            // 4 URLs gives 1.
                            noOfPhotos = (listItem.size() - ADAPTER_VIEW_LIMIT) + 1;
                        }
                        mVHolder.tvViewAll.setText("+" + noOfPhotos + " " + currActivity.getString(R.string.more));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // An empty or null URL hides the image and the "view all" label, which a recycled
                // holder may still show.
                mVHolder.imageView_post_tag.setVisibility(View.GONE);
                mVHolder.tvViewAll.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private class ClickHandler implements View.OnClickListener {
        int position;

        public ClickHandler(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.relativeLayout_photo: {
                    Intent intent = new Intent(currActivity, FullScreenImageGalleryActivity.class);
                    // The gallery receives the full list, including photos beyond the visible
                    // limit, so it can page through all of them from the tapped index.
                    intent.putStringArrayListExtra("images", listItem);
                    intent.putExtra("position", position);
                    currActivity.startActivity(intent);
                    break;
                }
            }
        }
    }
}
