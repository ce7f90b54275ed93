// Stand-in for the Aliyun SLS producer: its settings; the stand-in uses the persistent ones and nothing is sent anywhere.
package com.aliyun.sls.android.producer;

import android.content.Context;

public class LogProducerConfig {

    public enum CompressType {
        LZ4
    }

    boolean persistent;
    String persistentFilePath;
    int persistentMaxFileSize;
    boolean callbackFromSenderThread = true;

    /**
     * The endpoint, project, logstore and keys are ignored here, whereas the SLS SDK uses them to
     * send logs to that logstore.
     */
    public LogProducerConfig(Context context, String endpoint, String project, String logstore, String accessKeyId, String accessKeySecret) {
    }

    /** 1 keeps the logs in persistentFilePath, 0 only in memory. */
    public void setPersistent(int persistent) {
        this.persistent = persistent == 1;
    }

    public void setPersistentFilePath(String path) {
        this.persistentFilePath = path;
    }

    public void setCallbackFromSenderThread(boolean fromSenderThread) {
        this.callbackFromSenderThread = fromSenderThread;
    }

    public void setCompressType(CompressType type) {
    }

    public void setPacketLogBytes(int value) {
    }

    public void setPacketLogCount(int value) {
    }

    public void setPacketTimeout(int value) {
    }

    public void setMaxBufferLimit(int value) {
    }

    public void setSendThreadCount(int value) {
    }

    public void setConnectTimeoutSec(int value) {
    }

    public void setSendTimeoutSec(int value) {
    }

    public void setDestroyFlusherWaitSec(int value) {
    }

    public void setDestroySenderWaitSec(int value) {
    }

    public void setNtpTimeOffset(int value) {
    }

    public void setMaxLogDelayTime(int value) {
    }

    public void setDropDelayLog(int value) {
    }

    public void setDropUnauthorizedLog(int value) {
    }

    public void setPersistentForceFlush(int value) {
    }

    public void setPersistentMaxFileCount(int value) {
    }

    public void setPersistentMaxFileSize(int value) {
        this.persistentMaxFileSize = value;
    }

    public void setPersistentMaxLogCount(int value) {
    }
}
