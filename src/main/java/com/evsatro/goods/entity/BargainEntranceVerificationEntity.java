/*
 * Holds a boolean result together with an order number and a message, through plain accessors with
 * no checks, so able reads false and the strings read null until they are set.
 */
package com.evsatro.goods.entity;

public class BargainEntranceVerificationEntity {
    private boolean able;
    private String bargainOrderNo;
    private String msg;

    public boolean isAble() {
        return able;
    }

    public void setAble(boolean able) {
        this.able = able;
    }

    public String getBargainOrderNo() {
        return bargainOrderNo;
    }

    public void setBargainOrderNo(String bargainOrderNo) {
        this.bargainOrderNo = bargainOrderNo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
