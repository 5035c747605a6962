/*
 * Draws the source through a clamped shader into a same-sized transparent bitmap, filling only a
 * rounded rectangle inset by the margin, then recycles the source.
 */
package io.app.utsav.presentation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds an image's corners, inset by a margin.
 */
public class RoundedTransformation implements Transformation {

    private final int mRadius;
    private final int mMargin;

    public RoundedTransformation(int radius, int margin) {
        mRadius = radius;
        mMargin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap rounded = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader is not shifted, so the margin crops the image's edges rather than shrinking
        // it. A 100x100 image with margin 10 keeps pixels 10 to 90 on each axis, with a
        // transparent border and corners.
        new Canvas(rounded).drawRoundRect(new RectF(mMargin, mMargin, source.getWidth() - mMargin,
                source.getHeight() - mMargin), mRadius, mRadius, paint);
        source.recycle();
        return rounded;
    }

    @Override
    public String key() {
        // Both settings are in the key, so images with a different radius or margin are cached
        // apart.
        return "rounded(radius=" + mRadius + ", margin=" + mMargin + ")";
    }
}
