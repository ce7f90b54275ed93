/*
 * Serializable detail of one withdrawal request, with amounts, account, status code, refusal note
 * and two timestamps, all read-only.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * 提现详情。
 */
public class WithdrawalDetailEntity implements Serializable {
    // 记录id
    private int id;
    // 提现单号
    private String orderNo;
    // 提现金额
    private String amount;
    // 手续费
    private String serviceCharge;
    // 到账金额
    private String receiveAmount;
    // 收款账户
    private String account;
    // 状态：IN / SUCC / FAIL
    private String status;
    // 拒绝原因
    private String remark;
    // 申请时间
    private String createTime;
    // 处理时间
    private String updateTime;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * The amount, the fee and the received sum are all strings, so any sum or comparison needs a
     * parse first.
     */
    public String getAmount() {
        return amount;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public String getAccount() {
        return account;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Holds the refusal reason, which is meaningful when the status is FAIL.
     */
    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
