// Small working replacement of the imagegallery library: it is not served by any registry.
// Written from its callers, AboutUsActivity, GalleryGridRecyclerAdapter and VenuePhotosRecyclerAdapter.
package com.etiennelawlor.imagegallery.library.activities;

import com.etiennelawlor.imagegallery.library.adapters.ImageGalleryAdapter;

/**
 * The gallery grid's loader setting. The app shows its own grid and never opens the library's grid screen,
 * so the loader the app hands over is not needed.
 */
public final class ImageGalleryActivity {

    private ImageGalleryActivity() {
    }

    /**
     * Ignored here, whereas the library keeps this loader for its grid.
     */
    public static void setImageThumbnailLoader(ImageGalleryAdapter.ImageThumbnailLoader loader) {
    }
}
