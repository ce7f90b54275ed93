/*
 * Holds a session id and a goods number, set together by the only constructor or one at a time by
 * the setters.
 */
package com.evsatro.msg.ui.newListMsg;

public class DeleteTheBoxSessionBean {

    private String sessionId;
    private String goodsNo;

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

    public DeleteTheBoxSessionBean(String sessionId, String goodsNo) {
        this.sessionId = sessionId;
        this.goodsNo = goodsNo;
    }
}
