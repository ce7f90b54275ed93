package com.evsatro.main.entity;

import java.io.Serializable;

/**
 * A document of a safe centre catalogue, opened as rich text.
 */
public class DocumentSortDetailListEntity implements Serializable {

    private long id;
    private String title;
    private String content;
    private String createTime;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
