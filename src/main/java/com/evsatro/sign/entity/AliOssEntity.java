/*
 * Read-only OSS upload grant from the server: temporary credentials, the endpoint and bucket, the
 * access domain and the object paths to upload to. It has no setters or constructor, so callers
 * only read it after it has been filled from a response.
 */
package com.evsatro.sign.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 阿里云OSS上传凭证（STS临时凭证及服务端分配的上传路径）
 */
public class AliOssEntity implements Serializable {
    private String accessKeyId;
    /**
     * The secret half of the temporary key pair, used together with accessKeyId and securityToken.
     */
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String bucketName;
    /**
     * 上传成功后访问地址的域名
     */
    private String domain;
    /**
     * 服务端分配的上传路径，与申请时的 objectNames 一一对应
     */
    private List<String> objectList;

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

    public List<String> getObjectList() {
        return objectList;
    }
}
