/*
 * Writes a bitmap as a full-quality JPEG in one of two ways. saveImage goes through MediaStore
 * into the shared Pictures collection and shows a toast with the outcome. saveImageToSD writes
 * straight to a path the caller names and throws on errors instead.
 */
package com.evsatro.core.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.evsatro.core.utils.toast.Toaster;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saving pictures.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Saves the bitmap as a JPEG into the gallery (Pictures) and says whether it worked.
     */
    public static void saveImage(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            Toaster.showShort("保存失败了！");
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The name uses the current milliseconds, so repeated saves get separate names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // insert creates the gallery entry first; the bitmap is written into it afterwards through
        // an output stream.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            Toaster.showShort("保存失败了！");
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("not written");
            }
            Toaster.showShort("图片已保存到相册");
        } catch (IOException e) {
            // Deleting the half-made entry keeps an empty or broken picture out of the gallery
            // when writing fails.
            resolver.delete(uri, null, null);
            Toaster.showShort("保存失败了！");
        }
    }

    /**
     * Writes the bitmap as a JPEG to path.
     */
    public static void saveImageToSD(Context context, String path, Bitmap bitmap) throws IOException {
        // FileOutputStream creates or truncates the file at path. A false from compress becomes an
        // IOException, and the stream is closed either way.
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("not written: " + path);
            }
        }
    }
}
