package com.evsatro.res.largeimage.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/**
 * A source of one image that can be decoded again with other options (bounds only, sampled).
 */
public interface BitmapDecoderFactory {
    Bitmap decode(BitmapFactory.Options options) throws IOException;
}
