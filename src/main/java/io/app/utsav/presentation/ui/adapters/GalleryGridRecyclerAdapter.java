/*
 * Shows a grid of image URLs, or one error cell once setAndShowError has been called. The error
 * flag drives both getItemViewType, which then gives the error type for every position, and
 * getItemCount, which then returns 1, so the two stay consistent. Cells load their image with
 * Picasso. A tap opens a full-screen gallery with the whole URL list and the tapped position.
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
import io.app.utsav.presentation.ui.adapters.viewHolders.GalleryGridViewHolders;
import io.app.utsav.presentation.utils.RoundedTransformation;

import java.util.ArrayList;

public class GalleryGridRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Once set to true nothing in this class sets it back, so the grid stays in error mode.
	 */
	private boolean isErrorView = false;
	final int TYPE_ERROR = -1;
	final int TYPE_CELL = 1;
	final int TYPE_FULL_CELL = 2;
	ArrayList<String> imageUrls;
	Context currContext;
	private LayoutInflater mLayoutInflater;
	Activity currActivity;

	public GalleryGridRecyclerAdapter(Activity currActivity, ArrayList<String> imageUrls) {
		this.mLayoutInflater = LayoutInflater.from(currActivity);
		this.currActivity = currActivity;
		this.imageUrls = imageUrls;
	}

	public void setAndShowError() {
		isErrorView = true;
		// Redraws the list so the grid is replaced by the single error cell.
		GalleryGridRecyclerAdapter.this.notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		return isErrorView ? TYPE_ERROR : TYPE_CELL;
	}

	@Override
	public int getItemCount() {
		int count = 0;
		// A null URL list throws inside the try and leaves the count at 0.
		try {
			count = imageUrls.size();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isErrorView ? 1 : (count);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		View itemView;
		switch (viewType) {
			case TYPE_CELL:
				itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gallery, parent, false);
				viewHolder = new GalleryGridViewHolders(itemView, currActivity);
				break;
			case TYPE_ERROR:
				itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflator_error_listview, parent, false);
				viewHolder = new ErrorViewHolders(itemView);
				break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		// Dispatches on getItemViewType, which reads the same flag used when the holder was
		// created.
		switch (getItemViewType(position)) {
			case TYPE_CELL:
				GalleryGridViewHolders mVHolder = (GalleryGridViewHolders) viewHolder;
				populateAdapterView(mVHolder, position);
				break;
			case TYPE_ERROR:
				break;
		}
	}

	private void populateAdapterView(GalleryGridViewHolders holders, final int position) {
		try {
			// The stored URL goes through Utility.getFormattedURL; a null or empty result hides
			// the image view, but the click handler is still attached below.
			String imageUrl = Utility.getFormattedURL(imageUrls.get(position));
			if (imageUrl != null && imageUrl.length() > 0) {
				// Rounds the corners, scales the image to fill the view's bounds, and shows the
				// placeholder both while loading and when the load fails.
				Picasso.with(currActivity).load(imageUrl).transform(new RoundedTransformation(5, 0)).fit().centerCrop().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(holders.imageView_gallery);
				holders.imageView_gallery.setVisibility(View.VISIBLE);
			} else {
				holders.imageView_gallery.setVisibility(View.GONE);
			}

			holders.imageView_gallery.setOnClickListener(new ClickHandler(position));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private class ClickHandler implements View.OnClickListener {
		int position = 0;

		public ClickHandler(int position) {
			this.position = position;
		}

		@Override
		public void onClick(final View v) {
			switch (v.getId()) {
				case R.id.imageView_gallery:
					Intent intent = new Intent(currActivity, FullScreenImageGalleryActivity.class);
					// Passing the full list plus the position opens the gallery at the tapped
					// image; tapping the third cell passes position 2.
					intent.putExtra("images", imageUrls);
					intent.putExtra("position", position);
					currActivity.startActivity(intent);
					break;
			}
		}
	}
}
