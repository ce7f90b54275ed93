/*
 * Serializable record of one buyer order as listed: order and goods identity, game and catalogue,
 * status, type, payment channel, times, prices and a remark. Every field is read and written
 * through an unchecked getter and setter, so the object holds whatever a caller or deserializer
 * puts in. With no serialVersionUID declared, Java derives one from the class shape, so adding,
 * removing or retyping a field changes it and older serialized instances stop deserializing.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class BuyerOrderListEntity implements Serializable {

    /**
     * Starts false, so an unset value reads as false.
     */
    private boolean canApply;
    /**
     * Times such as cancelTime, createTime, enterTime and payEndTime are held as text and never
     * parsed here, so their format is whatever the source supplied.
     */
    private String cancelTime;
    /**
     * compensationId, gameId and goodsCatalogueId are primitives, so a missing value becomes 0
     * rather than null, and 0 cannot be told apart from a real ID of 0.
     */
    private int compensationId;
    private String compensationPdfUrl;
    private String createTime;
    private String enterTime;
    /**
     * Each ID sits beside a name field (gameId with gameName, goodsCatalogueId with
     * goodsCatalogueName); setters update one side only, so the pairs can disagree.
     */
    private int gameId;
    private String gameName;
    private int goodsCatalogueId;
    private String goodsCatalogueName;
    private String goodsImage;
    private String goodsNo;

    private String goodsSimpleMessage;
    private String goodsTitle;
    private String imCustomerService;
    private String orderNo;
    /**
     * Status, type and payment channel each have a code and a matching name; as with the ID pairs,
     * nothing keeps code and name in step.
     */
    private String orderStatus;
    private String orderStatusName;
    private String orderType;
    private String orderTypeName;
    private String payChannels;
    private String payChannelsName;
    private String payEndTime;
    private String remark;
    /**
     * transactionPrice and goodsPrice are strings, so no rounding or arithmetic happens in this
     * class; a value like "12.50" stays exactly as received.
     */
    private String transactionPrice;
    /**
     * waitPayStatus is a bare int with no constants or range check in this class, so any value is
     * accepted and an unset one reads 0.
     */
    private int waitPayStatus;
    private String goodsPrice;

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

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

    /**
     * Returns the stored string unchanged; callers that need a number must parse it and handle
     * null, since the field starts null.
     */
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
}
