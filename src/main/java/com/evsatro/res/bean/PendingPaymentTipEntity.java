/*
 * Holds one order shown in a pending-payment tip: the transaction time, price and payment
 * deadline, the order status code and its display name, the order and goods numbers, the game and
 * catalogue ids, and the bargain-order details. It is a plain bean in which every field is written
 * and read only through its own setter and getter, with no conversion or validation. Nothing here
 * keeps a code in step with its display name, so callers that change one must set the other as
 * well. Unlike BargainPopUpBean, it does not implement Serializable.
 */
package com.evsatro.res.bean;

public class PendingPaymentTipEntity {

    /**
     * 交易时间,'yyyy-MM-dd HH:mm'
     */
    private String transactionTime;
    /**
     * 交易价格
     */
    private String transactionPrice;
    /**
     * 支付结束时间
     */
    private String payEndTime;
    /**
     * 订单状态 0，待支付 1，待发货 2，待收货 3，待评价 4，售后中（原申诉中） 5，交易成功 6，已退款 7，交易失败
     */
    private String status;
    /**
     * 标题
     */
    private String title;
    /**
     * 订单号
     */
    private String orderNo;
    private String linkGroup;
    /**
     * im账号
     */
    private int imUserId;
    /**
     * 游戏id
     */
    private int gameId;
    private String goodsNo;
    private String simpleMessage;
    /**
     * The pay-status code and its display name are two independent fields, so setting one leaves
     * the other unchanged.
     */
    private String bargainOrderPayStatus;
    private String bargainOrderPayStatusName;
    /**
     * A long, unlike the int and String ids beside it, that reads 0 until it is set.
     */
    private long bargainId;
    /**
     * Read through isCompensation, following bean naming for booleans, and false until set.
     */
    private boolean compensation;
    /**
     * Display text for status, set on its own and never derived from the status code.
     */
    private String statusName;
    /**
     * Kept as text next to transactionPrice; no arithmetic is done on either price here, so any
     * sum or comparison must parse them first.
     */
    private String goodsPrice;
    private String bargainOrderNo;
    /**
     * An int, as in BargainPopUpBean, where the field comment gives 0 for bargain and 1 for
     * notice; it reads 0 until set.
     */
    private int bargainOrderType;
    private int goodsCatalogueId;
    private String goodsImg;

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

    /**
     * Returns the chat account as an int, 0 when never set, whereas BargainPopUpBean keeps the
     * same kind of id as a String.
     */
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
