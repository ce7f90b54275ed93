/*
 * Holds order data for an IM bargaining conversation that Gson binds from JSON. Each
 * @SerializedName fixes the JSON key, so a Java field can be renamed without changing parsing.
 * Times and the payment amount stay strings.
 */
package com.evsatro.goods.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields reflectively after the implicit no-argument constructor. A key missing
 * from the JSON leaves its field at the default: null for the strings, 0 for residuePaymentTime.
 */
public class BargainIMOrderEntity {
    /**
     * 订单创建时间
     */
    @SerializedName("createTime")
    private String createTime;

    /**
     * 1.在线or当前接待人员名称	 某某
     * 2.离线 离开or离职	离开/离职
     */
    @SerializedName("imCustomerService")
    private String imCustomerService;

    /**
     * 系统时间
     */
    @SerializedName("nowTime")
    private String nowTime;

    /**
     * 订单编号
     */
    @SerializedName("orderNo")
    private String orderNo;

    /**
     * 支付金额
     */
    @SerializedName("payMoney")
    private String payMoney;

    /**
     * 剩余支付时间
     */
    @SerializedName("residuePaymentTime")
    private long residuePaymentTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImCustomerService() {
        return imCustomerService;
    }

    public void setImCustomerService(String imCustomerService) {
        this.imCustomerService = imCustomerService;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * Returns the raw count with no unit applied here. A value of 0 can mean either none left or a
     * missing key.
     */
    public long getResiduePaymentTime() {
        return residuePaymentTime;
    }

    public void setResiduePaymentTime(long residuePaymentTime) {
        this.residuePaymentTime = residuePaymentTime;
    }
}
