/*
 * Holds one list row as strings for ids, portrait, message text, prices and sent time, plus two
 * int counters. Every accessor stores or returns its field as is; no field is checked, converted
 * or derived from another.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class BoxListBean implements Serializable {
    private String sessionId;
    private String bargainId;
    private String portrait;
    private String messageInfo;
    private String priceInfo;
    private String price;
    private String sentTime;
    /**
     * An int with no range check that reads 0 until set, so an unset row and a row set to 0 look
     * the same when ordered by this value.
     */
    private int statusSort;
    /**
     * Any int is accepted, including negatives; nothing here clamps it.
     */
    private int unreadMessageCount;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(String priceInfo) {
        this.priceInfo = priceInfo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSentTime() {
        return sentTime;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public int getStatusSort() {
        return statusSort;
    }

    public void setStatusSort(int statusSort) {
        this.statusSort = statusSort;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}

