/*
 * Watches the shared image collection of the media store for a new screenshot. startListen
 * registers a content observer on the main thread, and each change makes checkNewest read the
 * newest image. That image is reported only if it was added within the last ten seconds, has
 * "screenshot" in its path, and differs from the last path reported. One shared instance serves
 * the whole app.
 */
package com.evsatro.base.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Tells a listener when the user takes a screenshot: a picture whose path names a screenshot is
 * added to the media store while listening, within a few seconds of its making.
 */
public class ScreenShotListenManager {

    /** Hears of each screenshot taken while listening. */
    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    /**
     * In seconds, because DATE_ADDED is stored in seconds.
     */
    private static final long MAX_AGE_SECONDS = 10;
    private static ScreenShotListenManager instance;

    private final Context context;
    /**
     * Because this handler uses the main looper, both onChange and the listener run on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ContentObserver observer;
    private OnScreenShotListener listener;
    private String lastPath;

    private ScreenShotListenManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenShotListenManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenShotListenManager(context);
        }
        return instance;
    }

    public void startListen(OnScreenShotListener listener) {
        // Stopping first means only one observer is ever registered. stopListen also clears the
        // listener, so the new listener is set after it.
        stopListen();
        this.listener = listener;
        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkNewest();
            }
        };
        // true makes changes to single image URIs under the collection count as well.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
        listener = null;
    }

    private void checkNewest() {
        String[] columns = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // For example, an image added at 1000 s seen at 1008 s is 8 s old and counts; seen at
            // 1012 s it is 12 s old and is ignored.
            boolean recent = System.currentTimeMillis() / 1000 - added <= MAX_AGE_SECONDS;
            // One new image can cause several change callbacks, so lastPath makes sure the same
            // path is reported only once. It persists across stop and start.
            if (path != null && recent && path.toLowerCase().contains("screenshot") && !path.equals(lastPath)) {
                lastPath = path;
                if (listener != null) {
                    listener.onShot(path);
                }
            }
        } catch (SecurityException e) {
            // no permission to read the pictures: no screenshot is seen
        }
    }
}
