package com.evsatro.res.largeimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evsatro.res.largeimage.factory.BitmapDecoderFactory;

import java.io.IOException;

/**
 * Decodes the image of a BitmapDecoderFactory sampled down so that neither side passes maxSide,
 * which keeps a very large picture within what a view can draw.
 */
public class BlockImageLoader {

    /** Load events of a LargeImageView. */
    public interface OnImageLoadListener {
        void onLoadImageSize(int imageWidth, int imageHeight);

        void onBlockImageLoadFinished();

        void onLoadFail(Exception e);
    }

    /** The image's full size: {width, height}. */
    public static int[] imageSize(BitmapDecoderFactory factory) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        factory.decode(options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static Bitmap load(BitmapDecoderFactory factory, int width, int height, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (width / options.inSampleSize > maxSide || height / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = factory.decode(options);
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        return bitmap;
    }
}
