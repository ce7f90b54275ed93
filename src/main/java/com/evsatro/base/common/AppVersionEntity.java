package com.evsatro.base.common;

/**
 * The newest app version: its code, download url and md5, what changed, and whether updating is forced.
 */
public class AppVersionEntity {

    private String versionCode;
    private String appUrl;
    private String md5Code;
    private String updateDesc;
    private boolean forceUpdate;

    public String getVersionCode() {
        return versionCode;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getMd5Code() {
        return md5Code;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
