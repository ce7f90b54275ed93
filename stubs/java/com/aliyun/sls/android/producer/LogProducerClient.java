// Stand-in for the Aliyun SLS producer client: keeps every log it is given (in the persistent file when one is set, else in memory); none is sent to a log service.
package com.aliyun.sls.android.producer;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class LogProducerClient {

    /** Result of addLog and code of the callback when the log was kept. */
    private static final int RESULT_OK = 0;
    /** The persistent file could not be written; the log is kept in memory instead. */
    private static final int RESULT_PERSISTENT_ERROR = 1;

    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final List<String> kept = new ArrayList<>();

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    /**
     * Each log is kept as one line of JSON. With persistence on, lines are appended to the
     * configured file; when it would pass its maximum size it is moved to "<name>.1" and a new
     * one begun. The callback hears the kept size on the main thread, or on the caller's when
     * the config asks for the sender thread.
     */
    public synchronized int addLog(Log log, int flush) {
        String line = new JSONObject(log.getContent()).toString() + "\n";
        byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
        int result = RESULT_OK;
        if (config.persistent && config.persistentFilePath != null) {
            try {
                append(new File(config.persistentFilePath), bytes);
            } catch (IOException e) {
                kept.add(line);
                result = RESULT_PERSISTENT_ERROR;
            }
        } else {
            kept.add(line);
        }
        report(result, bytes.length);
        return result;
    }

    private void append(File file, byte[] bytes) throws IOException {
        if (config.persistentMaxFileSize > 0 && file.length() + bytes.length > config.persistentMaxFileSize) {
            File old = new File(file.getPath() + ".1");
            old.delete();
            file.renameTo(old);
        }
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(bytes);
        }
    }

    private void report(int result, int size) {
        if (callback == null) {
            return;
        }
        String error = result == RESULT_OK ? null : "persistent file not writable";
        Runnable call = () -> callback.onCall(result, null, error, size, size);
        if (config.callbackFromSenderThread) {
            call.run();
        } else {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }
}
