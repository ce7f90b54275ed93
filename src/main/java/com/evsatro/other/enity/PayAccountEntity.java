/*
 * Serializable withdrawal account; a single account string serves both kinds, so callers branch on
 * the type code before labelling it.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * 绑定的提现账户；bindingAccountType 1 为支付宝，3 为银行卡。
 */
public class PayAccountEntity implements Serializable {
    // 账户类型
    private int bindingAccountType;
    // 支付宝账号或银行卡号
    private String alipayAccount;
    // 开户行
    private String bankName;

    public int getBindingAccountType() {
        return bindingAccountType;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getBankName() {
        return bankName;
    }
}
