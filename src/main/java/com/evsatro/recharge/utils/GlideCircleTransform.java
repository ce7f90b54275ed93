/*
 * Glide bitmap transformation that center-crops the loaded picture to a square the size of the
 * smaller requested side. It paints that square as a filled circle and, when borderWidth is
 * positive, strokes a ring just inside the edge. Equality, hashCode and the disk cache key all
 * derive from the border width and colour. Glide therefore reuses a cached result only for a
 * transform with the same border.
 */
package com.evsatro.recharge.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops a picture to a circle and rings it with a border of the given width and colour (a
 * selected game's icon).
 */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * Prefix of the cache key, so this transformation's entries cannot match another
     * transformation's key that happens to use the same numbers.
     */
    private static final String ID = "com.evsatro.recharge.utils.GlideCircleTransform";

    private final int borderWidth;
    private final int borderColor;

    public GlideCircleTransform(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A 200 by 120 request gives a 120 pixel circle; the bitmap is square, not the requested
        // shape.
        int size = Math.min(outWidth, outHeight);
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, size, size);
        // ARGB_8888 keeps an alpha channel, so the corners outside the circle stay transparent.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP only matters at the bitmap edges, because the square exactly covers the circle's
        // bounds.
        paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // A stroke is centred on its path, so shrinking the radius by half the width keeps the
            // ring inside: size 100 and width 4 give radius 50 and a path at 48, so the ring spans
            // 46 to 50.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Must agree with hashCode and updateDiskCacheKey, or Glide's memory and disk caches would
        // disagree on which results are interchangeable.
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).borderWidth == borderWidth
                && ((GlideCircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Built from the same string as the disk key, so equal transforms hash alike; width 4 with
        // colour -1 hashes ID followed by "4/-1".
        return (ID + borderWidth + "/" + borderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Any field that changes the output must be in this string; otherwise transforms with
        // different borders would share disk cache entries.
        messageDigest.update((ID + borderWidth + "/" + borderColor).getBytes(StandardCharsets.UTF_8));
    }
}
