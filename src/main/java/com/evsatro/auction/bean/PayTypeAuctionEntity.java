/*
 * Describes one payment option returned by getPayType, with an account type, a finance account id,
 * a credit flag and a channel name.
 */
package com.evsatro.auction.bean;

public class PayTypeAuctionEntity {

    private int accountType;
    private String financeAccountId;
    private boolean isPcredit;
    private String payChannel;


    /**
     * The only declared constructor copies all four fields from another instance through its
     * getters, giving a separate object whose setters do not touch the source; a null argument
     * throws NullPointerException at the first getter call.
     */
    public PayTypeAuctionEntity(PayTypeAuctionEntity payTypeAuctionEntity) {
        this.accountType = payTypeAuctionEntity.getAccountType();
        this.financeAccountId = payTypeAuctionEntity.getFinanceAccountId();
        this.isPcredit = payTypeAuctionEntity.isIsPcredit();
        this.payChannel = payTypeAuctionEntity.getPayChannel();

    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getFinanceAccountId() {
        return financeAccountId;
    }

    public void setFinanceAccountId(String financeAccountId) {
        this.financeAccountId = financeAccountId;
    }

    public boolean isIsPcredit() {
        return isPcredit;
    }

    public void setIsPcredit(boolean pcredit) {
        isPcredit = pcredit;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
