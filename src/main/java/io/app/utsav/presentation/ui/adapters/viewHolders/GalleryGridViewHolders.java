/*
 * Row holder for a gallery grid cell; it looks up the cell's image view once, when the holder is
 * created, so binding code can reuse it.
 */
package io.app.utsav.presentation.ui.adapters.viewHolders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import io.app.utsav.R;

public class GalleryGridViewHolders extends RecyclerView.ViewHolder {
    public ImageView imageView_gallery;
    public GalleryGridViewHolders(View itemView, Activity activity) {
        super(itemView);
        // The layout must have an ImageView with id imageView_gallery; otherwise this field is
        // null or the cast throws.
        imageView_gallery = (ImageView)itemView.findViewById(R.id.imageView_gallery);
    }

}
