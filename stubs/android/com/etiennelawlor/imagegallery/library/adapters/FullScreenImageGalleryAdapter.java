// Small working replacement of the imagegallery library: it is not served by any registry.
// Written from its callers, AboutUsActivity, GalleryGridRecyclerAdapter and VenuePhotosRecyclerAdapter.
package com.etiennelawlor.imagegallery.library.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Holds the loader type of the full-screen gallery's images.
 */
public final class FullScreenImageGalleryAdapter {

    private FullScreenImageGalleryAdapter() {
    }

    /** Loads one image at the given width; may colour the background layout behind it. */
    public interface FullScreenImageLoader {
        void loadFullScreenImage(ImageView iv, String imageUrl, int width, LinearLayout bglinearLayout);
    }
}
