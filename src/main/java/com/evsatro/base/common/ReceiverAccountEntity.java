/*
 * Holds the buyer's payment account, payment type code, type name and real name, plus a
 * single-account flag that has three possible states.
 */
package com.evsatro.base.common;

public class ReceiverAccountEntity {

    private String buyerPayAccount;
    private int buyerPayType;
    private String buyerPayTypeName;
    private String buyerRealName;
    /**
     * This Boolean starts as null, so callers can tell "not provided" apart from false; unboxing
     * it into a boolean while it is null throws a NullPointerException.
     */
    private Boolean isSingleAccount = null;

    public String getBuyerPayAccount() {
        return buyerPayAccount;
    }

    public void setBuyerPayAccount(String buyerPayAccount) {
        this.buyerPayAccount = buyerPayAccount;
    }

    public int getBuyerPayType() {
        return buyerPayType;
    }

    public void setBuyerPayType(int buyerPayType) {
        this.buyerPayType = buyerPayType;
    }

    public String getBuyerPayTypeName() {
        return buyerPayTypeName;
    }

    public void setBuyerPayTypeName(String buyerPayTypeName) {
        this.buyerPayTypeName = buyerPayTypeName;
    }

    public String getBuyerRealName() {
        return buyerRealName;
    }

    public void setBuyerRealName(String buyerRealName) {
        this.buyerRealName = buyerRealName;
    }

    /**
     * Because this getter returns a boxed Boolean, JavaBeans naming needs the get prefix; an
     * is-prefixed getter counts only for a primitive boolean.
     */
    public Boolean getSingleAccount() {
        return isSingleAccount;
    }

    public void setSingleAccount(Boolean singleAccount) {
        isSingleAccount = singleAccount;
    }
}
