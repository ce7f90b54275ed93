/*
 * Serializable search-result row: a target id, nickname and avatar URL alongside the RongCloud
 * SearchConversationResult they belong to, plus a status code. All members are plain getters and
 * setters with no validation, so every field starts as null.
 */
package com.evsatro.msg.ui.activity.search.entity;

import java.io.Serializable;

import io.rong.imlib.model.SearchConversationResult;

public class SearchMsgEntity implements Serializable {
    private String targetId;
    private String nickName;
    private String headUrl;
    private SearchConversationResult result;
    /**
     * Boxed Integer, so a caller that unboxes it must handle the null it starts as.
     */
    private Integer status;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public SearchConversationResult getResult() {
        return result;
    }

    public void setResult(SearchConversationResult result) {
        this.result = result;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
