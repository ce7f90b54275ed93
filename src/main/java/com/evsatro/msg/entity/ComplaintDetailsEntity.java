/*
 * Serializable record of one complaint: identifiers, nickname, reason, status, timestamps, result,
 * group ID, order number, a list of record entries and three optional follow-up values. Accessors
 * store and return values unchanged, with no checks.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;
import java.util.List;

public class ComplaintDetailsEntity implements Serializable {
    private String id;
    private String imNickName;
    private String reasonText;
    private String complainNo;
    /**
     * status is free text; no set of allowed values is enforced here.
     */
    private String status;
    /**
     * commitTime, dealTime, finishTime and cancelTime are strings held as received; no ordering
     * between them, such as commit before finish, is checked.
     */
    private String commitTime;
    private String dealTime;
    private String finishTime;
    private String cancelTime;
    private String dealResult;
    private String groupId;
    /**
     * setRecordList stores the caller's list reference and getRecordList hands back that same
     * reference, so changes made through either side show up in this object.
     */
    private List<ComplaintRecordEntity> recordList;
    /**
     * repeatComplain, evaluateScore and solveProblem are boxed types, so they may be null;
     * unboxing a null, as in if (getSolveProblem()), throws NullPointerException.
     */
    private Boolean repeatComplain;
    /**
     * An unset score stays null rather than 0, so callers can tell an absent score from a zero
     * score.
     */
    private Integer evaluateScore;
    private Boolean solveProblem;

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns the Boolean object itself, which can be null; a caller comparing with
     * Boolean.TRUE.equals avoids the unboxing failure.
     */
    public Boolean getRepeatComplain() {
        return repeatComplain;
    }

    public void setRepeatComplain(Boolean repeatComplain) {
        this.repeatComplain = repeatComplain;
    }

    public List<ComplaintRecordEntity> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<ComplaintRecordEntity> recordList) {
        this.recordList = recordList;
    }

    public Integer getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(Integer evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public Boolean getSolveProblem() {
        return solveProblem;
    }

    public void setSolveProblem(Boolean solveProblem) {
        this.solveProblem = solveProblem;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImNickName() {
        return imNickName;
    }

    public void setImNickName(String imNickName) {
        this.imNickName = imNickName;
    }

    public String getReasonText() {
        return reasonText;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public String getComplainNo() {
        return complainNo;
    }

    public void setComplainNo(String complainNo) {
        this.complainNo = complainNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getDealResult() {
        return dealResult;
    }

    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
