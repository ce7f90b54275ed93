/*
 * Serializable bean for one news or bulletin list item: an int id, title, content, cover, a type
 * code and its display name, creation and display times as strings, and a read flag. Values pass
 * straight through their accessors with no parsing or checks.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class NewsBulletionEntity implements Serializable {
    private int id;
    private String title;
    private String content;
    private String cover;
    private String type;
    private String typeName;
    /**
     * Both times are kept as strings; this class does no date parsing or ordering.
     */
    private String createTime;
    private String showTime;
    /**
     * A primitive boolean, so an item reads as unread until it is set to true.
     */
    private boolean read;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}

