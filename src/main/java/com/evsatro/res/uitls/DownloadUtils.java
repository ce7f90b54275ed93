/*
 * One shared instance holds one OkHttp client and a Handler on the main thread. download enqueues
 * the request. OkHttp's callback thread writes the body into saveDir under the name from
 * getNameFromUrl, and every listener call is posted to the main thread. The downloading flag is
 * set when a download starts and cleared when any download ends, on success or failure.
 */
package com.evsatro.res.uitls;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file at a time into a folder, under the name the address ends with; progress,
 * success and failure are told on the main thread.
 */
public class DownloadUtils {
    private static final DownloadUtils INSTANCE = new DownloadUtils();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Volatile because OkHttp's thread writes it while other threads read it.
     */
    private volatile boolean downloading;

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** Percent done, 0 to 100. */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    public static DownloadUtils get() {
        return INSTANCE;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /** The file name an address ends with: what follows its last '/', without a query. */
    public static String getNameFromUrl(String url) {
        // A null address gives an empty name. Example: ".../files/app.apk?x=1" gives "app.apk"; an
        // address ending in '/' gives "".
        String path = url == null ? "" : url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public void download(String url, String saveDir, OnDownloadListener listener) {
        downloading = true;
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloading = false;
                main.post(() -> listener.onDownloadFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(saveDir);
                File file = new File(dir, getNameFromUrl(url));
                // Try-with-resources closes the response body on every path, including the thrown
                // ones.
                try (ResponseBody body = response.body()) {
                    // A status outside 2xx or a missing body becomes an IOException, so it reaches
                    // the same failure path as a write error.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    // contentLength is -1 when the server does not send it; then the reported
                    // progress stays 0 until success.
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // Example: total 2000, done 500 gives 25. Posting only when the whole
                            // percent changes keeps it to at most 101 posts.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                main.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    // Cleared before success is posted, so the listener already sees isDownloading
                    // as false.
                    downloading = false;
                    main.post(() -> listener.onDownloadSuccess(file));
                } catch (IOException e) {
                    downloading = false;
                    main.post(() -> listener.onDownloadFailed(e));
                }
            }
        });
    }
}
