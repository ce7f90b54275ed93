/*
 * Downloads a url over HTTP using an OkHttp client from HttpClientUtils, streaming the body into
 * the file from ProgressCallBack.getDestFile. The request runs on OkHttp's threads, and each
 * callback (progress, onSuccess, onError) is posted to the main thread through one shared Handler.
 * An unusable url is reported at once on the caller's thread instead. One instance serves all
 * downloads.
 */
package com.evsatro.core.http;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.evsatro.core.http.download.ProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url to the file that its ProgressCallBack names, on OkHttp's threads.
 */
public class DownLoadManager {

    private static final DownLoadManager INSTANCE = new DownLoadManager();

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread the
     * download used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownLoadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Progress, then onSuccess with the (consumed) body once the file is complete; onError on a
     * failed request, an unsuccessful status or a write error.
     */
    public void load(String downUrl, ProgressCallBack<ResponseBody> callBack) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a url it cannot parse; that
            // error reaches onError directly, on the caller's thread, before any request is made.
            request = new Request.Builder().url(downUrl).build();
        } catch (IllegalArgumentException e) {
            callBack.onError(e);
            return;
        }
        HttpClientUtils.createCustomHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body after the file is written or the write fails,
                // releasing the connection.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or an absent body is turned into an IOException, so it goes
                    // to onError like a network failure; example: a 404 gives "HTTP 404".
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(body, callBack);
                    // Posted only after save returns, so onSuccess follows every progress post for
                    // this download on the main thread.
                    mainHandler.post(() -> callBack.onSuccess(body));
                } catch (IOException e) {
                    mainHandler.post(() -> callBack.onError(e));
                }
            }
        });
    }

    private void save(ResponseBody body, ProgressCallBack<ResponseBody> callBack) throws IOException {
        File file = callBack.getDestFile();
        File dir = file.getParentFile();
        // Missing parent directories are created; failing to create them aborts the download with
        // onError before any byte is read.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // OkHttp returns -1 when the length is unknown, so progress may then report a total of -1.
        long total = body.contentLength();
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            // FileOutputStream without an append flag truncates an existing file, so each download
            // starts the file from zero.
            byte[] buffer = new byte[8192];
            long written = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                // A fresh effectively final copy for the lambda; written itself changes after the
                // post.
                long progress = written;
                // One main-thread post per chunk of up to 8192 bytes; a 1 MiB body gives at least
                // 128 progress calls.
                mainHandler.post(() -> callBack.progress(progress, total));
            }
        }
    }
}
