// Small working replacement of the imagegallery library: it is not served by any registry.
// Written from its callers, AboutUsActivity, GalleryGridRecyclerAdapter and VenuePhotosRecyclerAdapter.
package com.etiennelawlor.imagegallery.library.adapters;

import android.widget.ImageView;

/**
 * Holds the loader type of the gallery's thumbnails (the app draws its own grid).
 */
public final class ImageGalleryAdapter {

    private ImageGalleryAdapter() {
    }

    /** Loads one thumbnail, a square of the given size. */
    public interface ImageThumbnailLoader {
        void loadImageThumbnail(ImageView iv, String imageUrl, int dimension);
    }
}
