// Small working replacement of the imagegallery library: it is not served by any registry.
// Written from its callers, AboutUsActivity, GalleryGridRecyclerAdapter and VenuePhotosRecyclerAdapter.
package com.etiennelawlor.imagegallery.library.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.etiennelawlor.imagegallery.library.adapters.FullScreenImageGalleryAdapter;

import java.util.ArrayList;

/**
 * Shows one image of a list full screen, through the loader the app set. Extras: KEY_IMAGES (the image URLs,
 * a string ArrayList) and KEY_POSITION (the index to show). Built in code, no layout.
 */
public class FullScreenImageGalleryActivity extends Activity {

    public static final String KEY_IMAGES = "images";
    public static final String KEY_POSITION = "position";

    private static FullScreenImageGalleryAdapter.FullScreenImageLoader sFullScreenImageLoader;

    public static void setFullScreenImageLoader(FullScreenImageGalleryAdapter.FullScreenImageLoader loader) {
        sFullScreenImageLoader = loader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout background = new LinearLayout(this);
        background.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        background.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(background);

        ArrayList<String> images = getIntent().getStringArrayListExtra(KEY_IMAGES);
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        if (images != null && position >= 0 && position < images.size() && sFullScreenImageLoader != null) {
            // Only this one image is shown here. The library's screen pages through the whole
            // list.
            sFullScreenImageLoader.loadFullScreenImage(imageView, images.get(position),
                    getResources().getDisplayMetrics().widthPixels, background);
        }
    }
}
