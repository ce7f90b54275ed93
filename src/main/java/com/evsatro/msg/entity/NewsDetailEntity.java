/*
 * Serializable bean for a single news detail: an int id, title, content, a type code with its
 * display name and a creation time string. It shares most of NewsBulletionEntity's fields but has
 * no cover, show time or read flag.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class NewsDetailEntity implements Serializable {
    private int id;
    private String title;
    private String content;
    private String type;
    private String typeName;
    /**
     * Held as a string, not as a date type.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

