/*
 * Holds a payee's collection details (bank, account and account type, name and contact numbers)
 * plus a boolean flag, in a serializable bean of plain fields stored as given.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class InformationEntity implements Serializable {

    /**
     * 收款银行
     */
    private String bankName;
    /**
     * 收款账号
     */
    private String collectAccount;
    /**
     * 收款账号类型
     */
    private String collectAccountType;
    /**
     * The flag's getter isRealName() shares the realName property name with getRealName(), which
     * returns the payee name string instead.
     */
    private boolean isRealName;
    /**
     * 手机号
     */
    private String linkPhone;
    /**
     * Q Q
     */
    private String linkQq;
    /**
     * 微-信
     */
    private String linkWx;
    /**
     * 收款人姓名
     */
    private String realName;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCollectAccount() {
        return collectAccount;
    }

    public void setCollectAccount(String collectAccount) {
        this.collectAccount = collectAccount;
    }

    public String getCollectAccountType() {
        return collectAccountType;
    }

    public void setCollectAccountType(String collectAccountType) {
        this.collectAccountType = collectAccountType;
    }

    public boolean isRealName() {
        return isRealName;
    }

    /**
     * The overload is chosen by argument type at compile time: setRealName(true) writes this flag,
     * while setRealName with any String goes to the name setter below.
     */
    public void setRealName(boolean realName) {
        isRealName = realName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getLinkQq() {
        return linkQq;
    }

    public void setLinkQq(String linkQq) {
        this.linkQq = linkQq;
    }

    public String getLinkWx() {
        return linkWx;
    }

    public void setLinkWx(String linkWx) {
        this.linkWx = linkWx;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Writes the name text, not the flag; a bare null argument also resolves to this overload,
     * because the boolean one cannot take null.
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }
}
