/*
 * Holds one litigation document record as plain fields behind getter and setter pairs, with no
 * checks. It stores a case id, a compensation amount, a defendant, two image references, a status
 * code with its display name, and create and update times.
 */
package com.evsatro.main.entity;

import java.io.Serializable;

public class LitigationDocumentEntity implements Serializable {

    private String caseId;
    /**
     * compensateAmount is a String, so any sum or comparison needs parsing by the caller, and an
     * unset amount is null.
     */
    private String compensateAmount;
    private String createTime;
    private String defendant;
    /**
     * id is an int, narrower than the long ids in the other entities; it reads 0 until set.
     */
    private int id;
    private String imgUrl;
    private String sentenceImage;
    /**
     * status and statusName are set separately, and nothing here keeps the name matching the code.
     */
    private String status;
    private String statusName;
    private String updateTime;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCompensateAmount() {
        return compensateAmount;
    }

    public void setCompensateAmount(String compensateAmount) {
        this.compensateAmount = compensateAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDefendant() {
        return defendant;
    }

    public void setDefendant(String defendant) {
        this.defendant = defendant;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSentenceImage() {
        return sentenceImage;
    }

    public void setSentenceImage(String sentenceImage) {
        this.sentenceImage = sentenceImage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
