/*
 * Describes one row of an after-sale list: the goods, the game account and order involved, prices,
 * times and status. Every member is a plain getter or setter over its own field, so values pass
 * through unchanged. Fields not set stay null, or zero for stateType.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class AfterSaleListNewEntity implements Serializable {

    /**
     * Status label for the after-sale order, kept apart from stateName and stateType; nothing here
     * keeps the three in step.
     */
    private String afterSalesOrderStatusName;
    /**
     * Create and finish times are stored as the given text; this class never parses or compares
     * them, so any format rule belongs to the code that fills them.
     */
    private String createTime;
    private String finishTime;
    private String gameAccount;
    private String gameName;
    private String goodsImage;
    private String goodsNo;
    private String goodsSimpleMessage;
    private String goodsTitle;
    private String orderNo;
    private String stateName;
    /**
     * The only numeric field; it defaults to 0, which cannot be told apart from a state actually
     * set to 0.
     */
    private int stateType;
    /**
     * Price is text, not a number; callers that calculate with it must parse it first and handle a
     * null or malformed value.
     */
    private String transactionPrice;
    private String workOrderNo;

    public String getAfterSalesOrderStatusName() {
        return afterSalesOrderStatusName;
    }

    public void setAfterSalesOrderStatusName(String afterSalesOrderStatusName) {
        this.afterSalesOrderStatusName = afterSalesOrderStatusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getGameAccount() {
        return gameAccount;
    }

    public void setGameAccount(String gameAccount) {
        this.gameAccount = gameAccount;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsSimpleMessage() {
        return goodsSimpleMessage;
    }

    public void setGoodsSimpleMessage(String goodsSimpleMessage) {
        this.goodsSimpleMessage = goodsSimpleMessage;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }
}
