/*
 * Holds the id, title, cover, view number and publish time of one list row as strings:
 * GameInformationDetailEntity's id, title, viewNumber and publishTime, plus cover. The two classes
 * share no supertype, so moving values between them means copying each field.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class GameInformationListEntity implements Serializable {
    private String id;
    private String title;
    private String cover;
    private String viewNumber;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

