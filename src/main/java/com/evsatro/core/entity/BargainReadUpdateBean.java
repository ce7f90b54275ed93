/*
 * Mutable holder pairing a session id with a goods number; the constructor sets both, the setters
 * can replace either later, and no value is checked for null or emptiness.
 */
package com.evsatro.core.entity;

public class BargainReadUpdateBean {

    /**
     * 会话消息id
     */
    private String sessionId;
    private String goodsNo;

    public BargainReadUpdateBean(String sessionId, String goodsNo) {
        this.sessionId = sessionId;
        this.goodsNo = goodsNo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }
}
