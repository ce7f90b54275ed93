/*
 * Carries an order number, a pay channel and a pay scene, readable only through getters; nothing
 * here sets them.
 */
package com.evsatro.base.uni;

/**
 * A payment a uni-app page asks for.
 */
public class UniPayBean {

    private String orderNo;
    private String payChannel;
    private String payScene;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayScene() {
        return payScene;
    }
}
