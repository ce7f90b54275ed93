/*
 * Carries the two string ids, a bargain id and a session id, used to create a bargain order.
 * Unlike most beans here it is not Serializable.
 */
package com.evsatro.goods.entity;

public class CreateABargainOrderBean {

    /**
     * bargainId : string
     * sessionId : string
     */

    private String bargainId;
    private String sessionId;

    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
