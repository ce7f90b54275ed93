/*
 * Decodes an image file on disk with the given options, so the same file can be read once for its
 * bounds and again sampled down.
 */
package com.evsatro.res.largeimage.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * An image file as a BitmapDecoderFactory.
 */
public class FileBitmapDecoderFactory implements BitmapDecoderFactory {
    private final File file;

    public FileBitmapDecoderFactory(File file) {
        this.file = file;
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) throws FileNotFoundException {
        // A missing path or a directory is reported as FileNotFoundException instead of yielding a
        // null bitmap.
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
