/*
 * Holds three read-only strings: a node description, speech text and an FAQ id. All stay null
 * unless filled from outside the class.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

/**
 * 订单配置卡 (/api/workorder/get/ticket/node/config/info).
 */
public class OrderCardDetailEntity implements Serializable {

    private String nodeDesc;
    private String speech;
    private String faq_id;

    public String getNodeDesc() {
        return nodeDesc;
    }

    public String getSpeech() {
        return speech;
    }

    public String getFaq_id() {
        return faq_id;
    }
}
