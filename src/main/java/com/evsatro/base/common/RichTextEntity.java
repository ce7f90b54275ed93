/*
 * Holds an article's id, title, content, time, type and video as plain values with a getter and
 * setter for each, so it can be built field by field. Every field is a long or a String, so
 * default Java serialization carries the whole object.
 */
package com.evsatro.base.common;

import java.io.Serializable;

/**
 * An article or rich text page: title, HTML content, date, type (VIDEO, HelepCenter, ...) and its video.
 */
public class RichTextEntity implements Serializable {

    private long id;
    private String title;
    /**
     * Kept as raw text; this class neither parses nor changes the HTML.
     */
    private String content;
    private String createTime;
    private String type;
    private String typeName;
    private String video;

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
