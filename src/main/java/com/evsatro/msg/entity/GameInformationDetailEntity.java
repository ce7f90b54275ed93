/*
 * Holds six string fields (id, title, content, createUserName, viewNumber and publishTime) with
 * plain accessors.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class GameInformationDetailEntity implements Serializable {
    private String id;
    private String title;
    private String content;
    private String createUserName;
    /**
     * viewNumber is text, not a number, so adding to it or comparing two counts needs parsing
     * first; compared as strings, "9" sorts after "10".
     */
    private String viewNumber;
    /**
     * publishTime is stored as given, with no parsing or time zone handling here.
     */
    private String publishTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(String viewNumber) {
        this.viewNumber = viewNumber;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}

