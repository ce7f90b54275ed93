/*
 * Serializable summary row of a withdrawal, giving the id, amount, status code, status display
 * name and request time, all read-only.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * 一条提现记录；status: IN 处理中, SUCC 已打款, FAIL 已拒绝。
 */
public class WithdrawalRecordEntity implements Serializable {
    // 记录id
    private int id;
    // 提现金额
    private String amount;
    // 状态
    private String status;
    // 状态名
    private String statusName;
    // 申请时间
    private String createTime;

    public int getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A ready-made label, so a row can show it without mapping IN, SUCC or FAIL itself.
     */
    public String getStatusName() {
        return statusName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
