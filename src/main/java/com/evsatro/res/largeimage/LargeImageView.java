/*
 * Shows an image given as a resource, a Drawable, a Bitmap or a BitmapDecoderFactory, records the
 * image's full size and whether an image is shown, and reports progress to an OnImageLoadListener.
 * For a factory, it reads the bounds, reports them, then decodes a sampled-down copy on the
 * calling thread, keeping the placeholder if that fails.
 */
package com.evsatro.res.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evsatro.res.largeimage.factory.BitmapDecoderFactory;

/**
 * Shows a picture of any size: a BitmapDecoderFactory is decoded sampled down to at most
 * MAX_SIDE pixels a side, with the placeholder shown until then.
 */
public class LargeImageView extends AppCompatImageView implements ILargeImageView {
    /**
     * Longest side of the decoded bitmap. A 10000 x 3000 image is decoded at inSampleSize 4 to
     * 2500 x 750, while getImageWidth still reports 10000.
     */
    private static final int MAX_SIDE = 4096;
    private int imageWidth;
    private int imageHeight;
    private boolean loaded;
    /**
     * Last value passed to setScale, applied as the view's own scaleX and scaleY.
     */
    private float scale = 1f;
    private BlockImageLoader.OnImageLoadListener loadListener;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImage(int drawableResId) {
        setImage(getContext().getDrawable(drawableResId));
    }

    @Override
    public void setImage(Drawable drawable) {
        setImageDrawable(drawable);
        // A null drawable clears the view but leaves the previous size and loaded flag unchanged.
        if (drawable != null) {
            shown(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
        if (bitmap != null) {
            shown(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    @Override
    public void setImage(BitmapDecoderFactory bitmapFactory) {
        setImage(bitmapFactory, null);
    }

    @Override
    public void setImage(BitmapDecoderFactory bitmapFactory, Drawable placeholder) {
        // Cleared first, so hasLoad is false while the placeholder shows, and stays false if
        // decoding fails.
        loaded = false;
        setImageDrawable(placeholder);
        try {
            int[] size = BlockImageLoader.imageSize(bitmapFactory);
            if (loadListener != null) {
                // The size is reported before the slower full decode.
                loadListener.onLoadImageSize(size[0], size[1]);
            }
            setImageBitmap(BlockImageLoader.load(bitmapFactory, size[0], size[1], MAX_SIDE));
            shown(size[0], size[1]);
        } catch (Exception e) {
            if (loadListener != null) {
                loadListener.onLoadFail(e);
            }
        }
    }

    /**
     * Shared end of every successful setImage: records the full image size, sets the loaded flag
     * and tells the listener.
     */
    private void shown(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        loaded = true;
        if (loadListener != null) {
            loadListener.onBlockImageLoadFinished();
        }
    }

    @Override
    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    public int getImageHeight() {
        return imageHeight;
    }

    @Override
    public BlockImageLoader.OnImageLoadListener getOnImageLoadListener() {
        return loadListener;
    }

    @Override
    public void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean hasLoad() {
        return loaded;
    }
}
