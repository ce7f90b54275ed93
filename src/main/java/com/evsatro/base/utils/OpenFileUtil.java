package com.evsatro.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a downloaded file with an app that shows its type; when there is none, its url in the
 * browser.
 */
public class OpenFileUtil {

    private OpenFileUtil() {
    }

    /**
     * @param fileName the file's name, whose extension gives its type
     * @param file     the file's path
     * @param url      where it was downloaded from
     */
    public static void openFile(Context context, String fileName, Uri file, String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(file.getPath()));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            OutLinkUtils.jumpToBrowser(context, url);
        }
    }
}
