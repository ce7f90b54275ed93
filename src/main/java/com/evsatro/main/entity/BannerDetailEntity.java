package com.evsatro.main.entity;

import java.io.Serializable;

/**
 * A banner's detail: its name and rich text content, shown as an article.
 */
public class BannerDetailEntity implements Serializable {

    private long id;
    private String name;
    private String content;
    private String createTime;
    private String jumpTypeName;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getJumpTypeName() {
        return jumpTypeName;
    }
}
