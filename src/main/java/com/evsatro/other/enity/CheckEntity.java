/*
 * Holds one fund record as read-only data, with getters only, and implements Serializable so a
 * whole instance can be passed between components.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * 一条资金流水。
 */
public class CheckEntity implements Serializable {
    // 流水号
    private String accountRecordNo;
    // 变动金额，支出为负
    private String amount;
    // 变动后余额
    private String balanceAmount;
    // 流水类型
    private String recordType;
    // 流水类型名
    private String recordTypeName;
    // 备注
    private String remark;
    // 时间
    private String createTime;

    public String getAccountRecordNo() {
        return accountRecordNo;
    }

    /**
     * Kept as a string, so sign and decimals arrive as stored; sums need explicit parsing.
     */
    public String getAmount() {
        return amount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getRecordTypeName() {
        return recordTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
