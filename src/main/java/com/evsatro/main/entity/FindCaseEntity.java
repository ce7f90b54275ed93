/*
 * Carries one recovery case as a read-only value: every field has a getter and none has a setter,
 * and Serializable lets the whole object be written out as one unit.
 */
package com.evsatro.main.entity;

import java.io.Serializable;

/**
 * A recovery case: numbered, with a cover (outImage) and an article or video opened as rich text.
 */
public class FindCaseEntity implements Serializable {

    /**
     * A primitive, so it reads 0 when never assigned, while the String fields stay null.
     */
    private long id;
    private String caseNumber;
    private String title;
    private String content;
    private String createTime;
    private String outImage;
    private String type;
    private String video;

    public long getId() {
        return id;
    }

    public String getCaseNumber() {
        return caseNumber;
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

    public String getOutImage() {
        return outImage;
    }

    public String getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }
}
