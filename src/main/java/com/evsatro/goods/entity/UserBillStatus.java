/*
 * Mutable record of one user bill from a bargaining flow. It holds the bargain order and the plain
 * order numbers, status codes with their display names, prices and times as strings, and several
 * flags. Unlike the other two entities in this package, it does not implement Serializable. No
 * field is derived from another, so status codes, names and flags must be set consistently by
 * whoever fills the object.
 */
package com.evsatro.goods.entity;

public class UserBillStatus {

    /**
     * Primitive long, so an unset bargain id reads as 0 and cannot be told apart from an id of 0.
     */
    private long bargainId;
    private String bargainOrderNo;
    /**
     * Code and display name are separate fields; a setter changes only its own field and never
     * updates the other.
     */
    private String bargainOrderPayStatus;
    private String bargainOrderPayStatusName;
    /**
     * Primitive int, defaulting to 0 when the type was never set.
     */
    private int bargainOrderType;
    private boolean compensation;
    /**
     * Kept as int here, while SiameseNumEntity keeps gameId as long, so copying from that class
     * needs a narrowing cast.
     */
    private int gameId;
    private int goodsCatalogueId;
    private String goodsImg;
    private String goodsNo;
    private String goodsPrice;
    private int imUserId;
    private String linkGroup;
    private String orderNo;
    /**
     * Times are plain strings; no format is parsed or enforced.
     */
    private String payEndTime;
    private String simpleMessage;
    private String status;
    private String statusName;
    private String title;
    /**
     * The deal price is stored next to goodsPrice, both as unparsed strings, so any comparison of
     * the two needs a numeric conversion first.
     */
    private String transactionPrice;
    private String transactionTime;
    /**
     * Set on its own and defaults to false; it is not computed from status or
     * bargainOrderPayStatus.
     */
    private boolean bargainSuccessNotPaid;

    public boolean isBargainSuccessNotPaid() {
        return bargainSuccessNotPaid;
    }

    public void setBargainSuccessNotPaid(boolean bargainSuccessNotPaid) {
        this.bargainSuccessNotPaid = bargainSuccessNotPaid;
    }

    public long getBargainId() {
        return bargainId;
    }

    public void setBargainId(long bargainId) {
        this.bargainId = bargainId;
    }

    public String getBargainOrderNo() {
        return bargainOrderNo;
    }

    public void setBargainOrderNo(String bargainOrderNo) {
        this.bargainOrderNo = bargainOrderNo;
    }

    public String getBargainOrderPayStatus() {
        return bargainOrderPayStatus;
    }

    public void setBargainOrderPayStatus(String bargainOrderPayStatus) {
        this.bargainOrderPayStatus = bargainOrderPayStatus;
    }

    public String getBargainOrderPayStatusName() {
        return bargainOrderPayStatusName;
    }

    public void setBargainOrderPayStatusName(String bargainOrderPayStatusName) {
        this.bargainOrderPayStatusName = bargainOrderPayStatusName;
    }

    public int getBargainOrderType() {
        return bargainOrderType;
    }

    public void setBargainOrderType(int bargainOrderType) {
        this.bargainOrderType = bargainOrderType;
    }

    public boolean isCompensation() {
        return compensation;
    }

    public void setCompensation(boolean compensation) {
        this.compensation = compensation;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(int goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getImUserId() {
        return imUserId;
    }

    public void setImUserId(int imUserId) {
        this.imUserId = imUserId;
    }

    public String getLinkGroup() {
        return linkGroup;
    }

    public void setLinkGroup(String linkGroup) {
        this.linkGroup = linkGroup;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public String getSimpleMessage() {
        return simpleMessage;
    }

    public void setSimpleMessage(String simpleMessage) {
        this.simpleMessage = simpleMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }
}
