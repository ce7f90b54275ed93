/*
 * Wraps a single goodsNo string with a getter and setter; it is null until set.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class ConsultationListBean implements Serializable {
    private String goodsNo;

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }
}

