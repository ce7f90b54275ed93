/*
 * Read-only set of temporary OSS credentials, with the endpoint, bucket and access domain. It has
 * the same fields as AliOssEntity but no list of server-assigned object paths.
 */
package com.evsatro.sign.entity;

import java.io.Serializable;

/**
 * 阿里云OSS临时凭证
 */
public class OSSEntity implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String bucketName;
    private String domain;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getDomain() {
        return domain;
    }
}
