/*
 * Holds the details of an agency order confirmation as a mutable serializable bean: buyer and
 * seller ids with their agency fees, the chosen compensation with its fee and discount, the game
 * and goods catalogue, the order id, number, status and type, a remark, the transaction price and
 * three flags. Each field is read and written only through its own getter and setter, with no
 * validation, so unset numbers read 0, flags read false and text reads null.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class ConfirmAgencyOrderInfoEntity implements Serializable {

    /**
     * All money values here (fees, compensation amounts and the transaction price) are kept as
     * text, so formatting and any parsing to numbers are left to the caller.
     */
    private String buyerAgencyFee;
    /**
     * Buyer, seller, compensation and game ids are primitive longs, so an id that was never set
     * reads 0 and cannot be told apart from a real id of 0.
     */
    private long buyerId;
    private String compensationDiscountFee;
    /**
     * A plain int code with no allowed values listed or checked in this class; it defaults to 0.
     */
    private int compensationDiscountWay;
    private String compensationFee;
    private long compensationId;
    private String compensationType;
    private long gameId;
    private String gameName;
    /**
     * The catalogue id is an int, while the other ids here are longs.
     */
    private int goodsCatalogueId;
    private String goodsCatalogueName;
    private String goodsNo;
    /**
     * The field keeps the is prefix but its accessors are isCommit() and setCommit(), so tools
     * that read fields see isCommit while tools that read accessors see a property named commit.
     */
    private boolean isCommit;
    private boolean needAccountAuth;
    private boolean needSignContract;
    private String orderId;
    private String orderNo;
    /**
     * Status and type are free text; any value is stored as given.
     */
    private String orderStatus;
    private String orderType;
    private String remark;
    private String sellerAgencyFee;
    private long sellerId;
    private String transactionPrice;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBuyerAgencyFee() {
        return buyerAgencyFee;
    }

    public void setBuyerAgencyFee(String buyerAgencyFee) {
        this.buyerAgencyFee = buyerAgencyFee;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public String getCompensationDiscountFee() {
        return compensationDiscountFee;
    }

    public void setCompensationDiscountFee(String compensationDiscountFee) {
        this.compensationDiscountFee = compensationDiscountFee;
    }

    public int getCompensationDiscountWay() {
        return compensationDiscountWay;
    }

    public void setCompensationDiscountWay(int compensationDiscountWay) {
        this.compensationDiscountWay = compensationDiscountWay;
    }

    public String getCompensationFee() {
        return compensationFee;
    }

    public void setCompensationFee(String compensationFee) {
        this.compensationFee = compensationFee;
    }

    public long getCompensationId() {
        return compensationId;
    }

    public void setCompensationId(long compensationId) {
        this.compensationId = compensationId;
    }

    public String getCompensationType() {
        return compensationType;
    }

    public void setCompensationType(String compensationType) {
        this.compensationType = compensationType;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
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

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public boolean isCommit() {
        return isCommit;
    }

    /**
     * Writes the isCommit field; the plain assignment works because the parameter name commit does
     * not shadow it.
     */
    public void setCommit(boolean commit) {
        isCommit = commit;
    }

    public boolean isNeedAccountAuth() {
        return needAccountAuth;
    }

    public void setNeedAccountAuth(boolean needAccountAuth) {
        this.needAccountAuth = needAccountAuth;
    }

    public boolean isNeedSignContract() {
        return needSignContract;
    }

    public void setNeedSignContract(boolean needSignContract) {
        this.needSignContract = needSignContract;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSellerAgencyFee() {
        return sellerAgencyFee;
    }

    public void setSellerAgencyFee(String sellerAgencyFee) {
        this.sellerAgencyFee = sellerAgencyFee;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }
}
