/*
 * Resolves a Uri to a file path and checks whether a path exists. Both accept null and answer with
 * null or false.
 */
package com.evsatro.core.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file path behind a file:// or content:// uri; null when the provider names none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri without a scheme is treated like a file uri, and its path is returned as is.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Queries only the DATA column. Try-with-resources closes the cursor, which may be
            // null, and an empty result or absent column falls through to null.
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                // Runtime exceptions from the provider give null instead of reaching the caller.
                return null;
            }
        }
        // Any other scheme, such as http, also yields null.
        return null;
    }

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }
}
