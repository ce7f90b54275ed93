/*
 * Carries one row of a seller's order list as a serializable bean: order and goods identity,
 * status, amounts as strings, seller and catalogue data, product snapshots and a quantity. The
 * class lets callers reach each field only through its own accessor, without checks or conversion,
 * so values come back exactly as stored. Unset object fields read back as null. The int and long
 * fields read back as 0, and the boolean as false.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

/**
 * 订单列表 响应实体
 */
public class SellerOrderListEntity implements Serializable {
    private String orderId;
    /**
     * Named groupId here, while the detail response names its group-id field imGroupId. Any
     * mapping that matches by name will not carry a value from one class into the other.
     */
    private String groupId;//群组id
    private String gameName;
    /**
     * goodsSimpleMessage and simpleMessage are two unrelated fields that both hold a summary text.
     * Nothing copies one into the other, so each must be set on its own.
     */
    private String goodsSimpleMessage;//商品简介
    private String orderNo; //订单号
    private String goodsNo;//商品编号
    private String goodsTitle;//商品标题
    private String goodsImg;//商品图片
    private String orderStatus;//交易状态
    /**
     * As in the detail entity, the amounts in this class are strings and are never parsed or
     * totalled here. For example, receivedAmount is not computed from transactionPrice.
     */
    private String transactionPrice;//交易金额
    private String imCustomerService;//客服ID
    private String receivedAmount;//卖家应收金额
    /**
     * An int that reads back as 0 when never set, so unset and an explicit 0 look the same.
     */
    private int payBuyerLiquidatedDamagesPayStatus;//买方违约金支付状态
    private String payBuyerLiquidatedDamages;//买方违约金
    private String paySellerLiquidatedDamages;//卖方违约金
    /**
     * Boxed, so it can be null. Assigning an unset getSellerId() result to a primitive long throws
     * NullPointerException during unboxing.
     */
    private Long sellerId;//卖家id
    private String goodsCatalogueName;//游戏分类名
    /**
     * The spu and sku snapshots are stored as opaque strings. This class neither parses them nor
     * checks them against templateVersion.
     */
    private String spuSnapshot; //spu快照
    private String skuSnapshot; //sku快照
    /**
     * Defaults to false. Its getter is isAutoShip, the JavaBeans form for a boolean, so bean-based
     * tools see it as the property autoShip.
     */
    private boolean autoShip;//是否自动发货
    private String templateVersion; //模板版本
    /**
     * goodsCatalogueId is an int and goodsNum a long, and both read back as 0 when unset. Neither
     * setter rejects negative or zero values.
     */
    private int goodsCatalogueId; //商品分类
    private long goodsNum; //商品数量
    private String skuTitle;//规格
    private String simpleMessage;//商品简介

    public String getGoodsCatalogueName() {
        return goodsCatalogueName;
    }

    public void setGoodsCatalogueName(String goodsCatalogueName) {
        this.goodsCatalogueName = goodsCatalogueName;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public boolean isAutoShip() {
        return autoShip;
    }

    public void setAutoShip(boolean autoShip) {
        this.autoShip = autoShip;
    }

    public String getSpuSnapshot() {
        return spuSnapshot;
    }

    public void setSpuSnapshot(String spuSnapshot) {
        this.spuSnapshot = spuSnapshot;
    }

    public String getSkuSnapshot() {
        return skuSnapshot;
    }

    public void setSkuSnapshot(String skuSnapshot) {
        this.skuSnapshot = skuSnapshot;
    }

    public int getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(int goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }

    public long getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(long goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public String getGoodsSimpleMessage() {
        return goodsSimpleMessage;
    }

    public void setGoodsSimpleMessage(String goodsSimpleMessage) {
        this.goodsSimpleMessage = goodsSimpleMessage;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getPayBuyerLiquidatedDamagesPayStatus() {
        return payBuyerLiquidatedDamagesPayStatus;
    }

    public void setPayBuyerLiquidatedDamagesPayStatus(int payBuyerLiquidatedDamagesPayStatus) {
        this.payBuyerLiquidatedDamagesPayStatus = payBuyerLiquidatedDamagesPayStatus;
    }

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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getImCustomerService() {
        return imCustomerService;
    }

    public void setImCustomerService(String imCustomerService) {
        this.imCustomerService = imCustomerService;
    }

    public String getSimpleMessage() {
        return simpleMessage;
    }

    public void setSimpleMessage(String simpleMessage) {
        this.simpleMessage = simpleMessage;
    }
}
