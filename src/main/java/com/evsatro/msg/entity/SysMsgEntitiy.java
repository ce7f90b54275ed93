/*
 * Snapshot of unread-message counters per category, filled once through the seven-argument
 * constructor and then read or adjusted through get/set pairs. Like SellerHelperMessageBean it is
 * Serializable with no serialVersionUID.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class SysMsgEntitiy implements Serializable {
    /**
     * Stored exactly as passed in; nothing here sums the category counts into it or checks it
     * against them, so the caller keeps the total consistent.
     */
    private int allUnreadNum;
    private int bargainUnreadNum;
    private int consultUnreadNum;
    private int goodsUnreadNum;
    private int orderUnreadNum;
    private int otherUnreadNum;
    private int refundUnreadNum;
    /**
     * The constructor takes no auction count, so this stays 0 until setAuctionUnreadNum is called.
     */
    private int auctionUnreadNum;

    /**
     * Parameter order differs from field order: total, order, consult, refund, bargain, goods,
     * other. For example, new SysMsgEntitiy(5, 2, 1, 0, 1, 0, 1) gives orderUnreadNum 2,
     * consultUnreadNum 1 and bargainUnreadNum 1. Swapping two int arguments still compiles, so
     * callers must match arguments by position.
     */
    public SysMsgEntitiy(int allUnreadNum, int orderUnreadNum, int consultUnreadNum, int refundUnreadNum, int bargainUnreadNum, int goodsUnreadNum, int otherUnreadNum) {
        this.allUnreadNum = allUnreadNum;
        this.bargainUnreadNum = bargainUnreadNum;
        this.consultUnreadNum = consultUnreadNum;
        this.goodsUnreadNum = goodsUnreadNum;
        this.orderUnreadNum = orderUnreadNum;
        this.otherUnreadNum = otherUnreadNum;
        this.refundUnreadNum = refundUnreadNum;
    }

    public int getAllUnreadNum() {
        return allUnreadNum;
    }

    public void setAllUnreadNum(int allUnreadNum) {
        this.allUnreadNum = allUnreadNum;
    }

    public int getBargainUnreadNum() {
        return bargainUnreadNum;
    }

    public void setBargainUnreadNum(int bargainUnreadNum) {
        this.bargainUnreadNum = bargainUnreadNum;
    }

    public int getConsultUnreadNum() {
        return consultUnreadNum;
    }

    public void setConsultUnreadNum(int consultUnreadNum) {
        this.consultUnreadNum = consultUnreadNum;
    }

    public int getGoodsUnreadNum() {
        return goodsUnreadNum;
    }

    public void setGoodsUnreadNum(int goodsUnreadNum) {
        this.goodsUnreadNum = goodsUnreadNum;
    }

    public int getOrderUnreadNum() {
        return orderUnreadNum;
    }

    public void setOrderUnreadNum(int orderUnreadNum) {
        this.orderUnreadNum = orderUnreadNum;
    }

    public int getOtherUnreadNum() {
        return otherUnreadNum;
    }

    public void setOtherUnreadNum(int otherUnreadNum) {
        this.otherUnreadNum = otherUnreadNum;
    }

    public int getRefundUnreadNum() {
        return refundUnreadNum;
    }

    public void setRefundUnreadNum(int refundUnreadNum) {
        this.refundUnreadNum = refundUnreadNum;
    }

    public int getAuctionUnreadNum() {
        return auctionUnreadNum;
    }

    public void setAuctionUnreadNum(int auctionUnreadNum) {
        this.auctionUnreadNum = auctionUnreadNum;
    }
}
