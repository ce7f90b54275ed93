package com.evsatro.core.http.download;

import java.io.File;

/**
 * Callbacks of one DownLoadManager download, which saves the body as destFileDir/destFileName.
 * All callbacks run on the main thread.
 */
public abstract class ProgressCallBack<T> {

    private final String destFileDir;
    private final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(T t);

    /**
     * Bytes written so far of total (-1 when the server gives no length).
     */
    public abstract void progress(long progress, long total);

    public abstract void onError(Throwable e);

    public File getDestFile() {
        return new File(destFileDir, destFileName);
    }
}
