/*
 * Describes one entry in a buyer's order list as a Serializable bean of strings, ints and one
 * boolean, read and written only through one-field accessors. Field declarations are scattered
 * among the methods in several groups, but each field still has its own getter and setter pair. No
 * method checks, converts or relates values. Status and type codes and their display names, ids
 * and their names, and the several price fields can therefore disagree unless the code that fills
 * the bean keeps them in step.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class BuyerOrderListEntity implements Serializable {

    /**
     * Each code string, such as orderType or orderStatus, is set separately from its display name,
     * so nothing here ties one to the other.
     */
    private String orderNo;
    private String orderTypeName;
    private String orderType;
    private String orderStatusName;
    private String orderStatus;
    private String goodsNo;
    private String goodsTitle;
    private String goodsImage;
    /**
     * gameId and goodsCatalogueId are ints, so an unset id reads as 0, not null. A caller cannot
     * tell a missing id from a real 0.
     */
    private int gameId;
    private String gameName;
    private String gameAccount;
    private int goodsCatalogueId;
    private String goodsCatalogueName;
    private String imCustomerService;
    /**
     * goodsPrice, totalFee and transactionPrice are separate strings, and nothing here derives one
     * from another. Any arithmetic needs parsing first, since string order puts "100" before "20".
     */
    private String goodsPrice;
    private String totalFee;
    public String getGameAccount() {
        return gameAccount;
    }

    public void setGameAccount(String gameAccount) {
        this.gameAccount = gameAccount;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * These accessors come before the field they use. That is legal in Java, because member order
     * in a class body does not affect field access from methods.
     */
    public int getPayBuyerLiquidatedDamagesPayStatus() {
        return payBuyerLiquidatedDamagesPayStatus;
    }

    public void setPayBuyerLiquidatedDamagesPayStatus(int payBuyerLiquidatedDamagesPayStatus) {
        this.payBuyerLiquidatedDamagesPayStatus = payBuyerLiquidatedDamagesPayStatus;
    }

    /**
     * This numeric pay status is kept apart from the string amount declared below it, and it reads
     * as 0 when never set.
     */
    private int payBuyerLiquidatedDamagesPayStatus;
    private String payBuyerLiquidatedDamages;
    private String paySellerLiquidatedDamages;

    public String getPayBuyerLiquidatedDamages() {
        return payBuyerLiquidatedDamages;
    }

    public void setPayBuyerLiquidatedDamages(String payBuyerLiquidatedDamages) {
        this.payBuyerLiquidatedDamages = payBuyerLiquidatedDamages;
    }

    public String getPaySellerLiquidatedDamages() {
        return paySellerLiquidatedDamages;
    }

    public void setPaySellerLiquidatedDamages(String paySellerLiquidatedDamages) {
        this.paySellerLiquidatedDamages = paySellerLiquidatedDamages;
    }

    /**
     * Like the order type and status, the pay channel code and its display name are two
     * independent strings.
     */
    private String payChannels;
    private String payChannelsName;
    public String getPayChannels() {
        return payChannels;
    }

    public String getPayChannelsName() {
        return payChannelsName;
    }

    public void setPayChannels(String payChannels) {
        this.payChannels = payChannels;
    }

    public void setPayChannelsName(String payChannelsName) {
        this.payChannelsName = payChannelsName;
    }
    private String goodsSimpleMessage;
    private int waitPayStatus;
    /**
     * canApply defaults to false, so a bean filled without this value reads false.
     */
    private boolean canApply;
    /**
     * The time fields in this group are strings with no format fixed here, so ordering or
     * comparing them requires parsing.
     */
    private String cancelTime;
    private String enterTime;
    private String payEndTime;
    /**
     * compensationId reads 0 when unset, while compensationPdfUrl reads null, so the two signal
     * absence differently.
     */
    private int compensationId;
    private String compensationPdfUrl;
    private String remark;
    private String createTime;
    private String transactionPrice;
    private String filoinkConfirmationUrl;
    private String filoinkPreservationUrl;
    /**
     * The is prefix on this boolean accessor makes JavaBeans tools see the property as canApply.
     */
    public boolean isCanApply() {
        return canApply;
    }

    public void setCanApply(boolean canApply) {
        this.canApply = canApply;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public int getCompensationId() {
        return compensationId;
    }

    public void setCompensationId(int compensationId) {
        this.compensationId = compensationId;
    }

    public String getCompensationPdfUrl() {
        return compensationPdfUrl;
    }

    public void setCompensationPdfUrl(String compensationPdfUrl) {
        this.compensationPdfUrl = compensationPdfUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(int goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }

    public String getGoodsCatalogueName() {
        return goodsCatalogueName;
    }

    public void setGoodsCatalogueName(String goodsCatalogueName) {
        this.goodsCatalogueName = goodsCatalogueName;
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

    public String getImCustomerService() {
        return imCustomerService;
    }

    public void setImCustomerService(String imCustomerService) {
        this.imCustomerService = imCustomerService;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public int getWaitPayStatus() {
        return waitPayStatus;
    }

    public void setWaitPayStatus(int waitPayStatus) {
        this.waitPayStatus = waitPayStatus;
    }

    /**
     * These two URL values are plain strings returned as stored; nothing here checks that they are
     * well formed.
     */
    public String getFiloinkConfirmationUrl() {
        return filoinkConfirmationUrl;
    }

    public void setFiloinkConfirmationUrl(String filoinkConfirmationUrl) {
        this.filoinkConfirmationUrl = filoinkConfirmationUrl;
    }

    public String getFiloinkPreservationUrl() {
        return filoinkPreservationUrl;
    }

    public void setFiloinkPreservationUrl(String filoinkPreservationUrl) {
        this.filoinkPreservationUrl = filoinkPreservationUrl;
    }
}
