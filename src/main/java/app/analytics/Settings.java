/*
 * A single process-wide instance holds the context, flags, callback, channel and client
 * configuration. The enabled, check and sys flags and the client are filled with a default on
 * first read, then cached. init must run before getCheckFlag or getSysFlag, because both pass the
 * stored context to DeviceUtils.
 */
package app.analytics;

import android.content.Context;

import sdk.core.config.Configuration;

/**
 * 渠道信息等
 */
public class Settings {

    private static final Settings INSTANCE = new Settings();

    private Context context;

    private Boolean enabledFlag;

    private Boolean sysFlag;

    private Boolean checkFlag;

    private Runnable callback;

    private String channel;

    private Configuration client;

    private Settings() {
    }

    public static Settings getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Stores the application context, not the caller's, so an activity is not held beyond its
        // lifetime.
        this.context = context.getApplicationContext();
    }

    public void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setCheckFlag(Boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClient(Configuration client) {
        this.client = client;
    }

    public Context getContext() {
        return context;
    }

    public Boolean getEnabledFlag() {
        if (enabledFlag == null) {
            // An unset flag means enabled; setEnabledFlag(null) restores this default on the next
            // read.
            enabledFlag = true;
        }
        return enabledFlag;
    }

    public Boolean getCheckFlag() {
        if (checkFlag == null) {
            // Read once and cached; setCheckFlag(null) forces a fresh read next time.
            checkFlag = DeviceUtils.readCheckFlag(context);
        }
        return checkFlag;
    }

    public Boolean getSysFlag() {
        if (sysFlag == null) {
            // sysFlag has no setter, so the first value read is kept for the process.
            sysFlag = DeviceUtils.readSysFlag(context);
        }
        return sysFlag;
    }

    public Runnable getCallback() {
        return callback;
    }

    public String getChannel() {
        return channel;
    }

    public Configuration getClient() {
        if (client == null) {
            client = Configuration.getDefault();
        }
        return client;
    }

}
