package io.app.utsav.presentation.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.graphics.Palette;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Transformation;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Picasso transformation that works out an image's {@link Palette} off the main thread; a
 * {@link PaletteCallback} hands that palette over once the image is shown.
 */
public final class PaletteTransformation implements Transformation {

    /**
     * There is one shared instance, matching its fixed cache key.
     */
    private static final PaletteTransformation INSTANCE = new PaletteTransformation();
    /**
     * Keys are weak, so a palette goes when Picasso drops its bitmap. The map is synchronized
     * because transform runs on Picasso's worker threads and onSuccess runs on the main thread.
     */
    private static final Map<Bitmap, Palette> PALETTES = Collections.synchronizedMap(new WeakHashMap<Bitmap, Palette>());

    private PaletteTransformation() {
    }

    public static PaletteTransformation instance() {
        return INSTANCE;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        PALETTES.put(source, Palette.from(source).generate());
        // The same bitmap is returned unchanged, so it must not be recycled.
        return source;
    }

    @Override
    public String key() {
        return "palette";
    }

    /**
     * Picasso callback that receives the palette of the image loaded into its ImageView.
     */
    public abstract static class PaletteCallback implements Callback {

        private final ImageView mImageView;

        public PaletteCallback(ImageView imageView) {
            mImageView = imageView;
        }

        public abstract void onSuccess(Palette palette);

        @Override
        public void onSuccess() {
            // Expects the ImageView to hold a BitmapDrawable whose bitmap is the one transformed.
            Bitmap bitmap = ((BitmapDrawable) mImageView.getDrawable()).getBitmap();
            Palette palette = PALETTES.get(bitmap);
            // If the entry is gone, the palette is computed here on the main thread.
            onSuccess(palette != null ? palette : Palette.from(bitmap).generate());
        }
    }
}
