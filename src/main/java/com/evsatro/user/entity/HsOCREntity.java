package com.evsatro.user.entity;

/**
 * Temporary parameters of a face verification on the Volcano Engine SDK: the signing keys, the
 * verification token and the client configuration, plus the certifyId whose result is queried.
 */
public class HsOCREntity {
    private String sessionToken;
    private String accessKeyId;
    private String secretAccessKey;
    private String bytedToken;
    private String certifyId;
    private String clientConfig;

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public void setSecretAccessKey(String secretAccessKey) {
        this.secretAccessKey = secretAccessKey;
    }

    public String getBytedToken() {
        return bytedToken;
    }

    public void setBytedToken(String bytedToken) {
        this.bytedToken = bytedToken;
    }

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public String getClientConfig() {
        return clientConfig;
    }

    public void setClientConfig(String clientConfig) {
        this.clientConfig = clientConfig;
    }
}
