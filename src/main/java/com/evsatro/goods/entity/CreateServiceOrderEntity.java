/*
 * Holds a created service order: its id, its order number, the current time and the payment end
 * time. All four are kept as unparsed strings, so any countdown from nowTime to payEndTime must
 * parse both first.
 */
package com.evsatro.goods.entity;

import java.io.Serializable;

public class CreateServiceOrderEntity implements Serializable {
    //支付结束时间
    private String payEndTime;
    //当前时间
    private String nowTime;
    //订单编号
    private String serviceOrderNo;

    /**
     * This is a separate field from serviceOrderNo, and no code here links the two values.
     */
    private String id;

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public void setServiceOrderNo(String serviceOrderNo) {
        this.serviceOrderNo = serviceOrderNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
