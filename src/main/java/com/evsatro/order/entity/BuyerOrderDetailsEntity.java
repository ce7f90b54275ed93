/*
 * Holds a buyer's detailed view of one order or bargain order: goods and catalogue data, several
 * prices, auto-agree and auto-refuse settings, order, pay and status codes with their labels, and
 * cancel deadlines and times. Each member is an accessor that stores or returns its field
 * unchanged. Nothing derives one value from another, so related fields, such as a status code and
 * its label or a time text and its numeric counterpart, only agree if the code filling them sets
 * both. Fields are declared in scattered places between accessors, which has no effect on
 * behaviour, and unset fields stay null, 0 or false depending on type.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class BuyerOrderDetailsEntity implements Serializable {

    /**
     * limitPrice and the other price fields are text; comparing them as strings orders by
     * characters, so for example "9" sorts after "10", and they must be parsed first.
     */
    private String limitPrice;
    /**
     * Boolean wrapper, not boolean: it starts as null, and unboxing the result of getNewPoint in
     * an if or into a boolean variable throws NullPointerException while it is null.
     */
    private Boolean newPoint;
    /**
     * autoAgreePrice and autoAgree are stored apart; the price is kept even when the flag is false
     * or null, so callers decide which one governs.
     */
    private String autoAgreePrice;
    /**
     * Also a wrapper, with the same null-unboxing risk as newPoint; its primitive counterpart
     * autoRefuse further down defaults to false instead of null.
     */
    private Boolean autoAgree;
    private String causeChangeTime;
    private String goodsStatus;


    /**
     * The bargain counts and goodsRemainderCount are ints with no bounds checks; they start at 0
     * and hold whatever a caller sets, negatives included.
     */
    private int bargainSuccessNum;

    private int bargainInProgressNum;

    private int goodsRemainderCount;

    private String transactionPrice;

    private int priceCount;

    private String bargainOrderPayStatusName;

    /**
     * buyerMaxPrice, buyerPrice, bargainPrice and sellerPrice are separate strings; nothing here
     * checks that a buyer price stays below its maximum.
     */
    private String buyerMaxPrice;


    public int getBargainSuccessNum() {
        return bargainSuccessNum;
    }

    public void setBargainSuccessNum(int bargainSuccessNum) {
        this.bargainSuccessNum = bargainSuccessNum;
    }

    public int getBargainInProgressNum() {
        return bargainInProgressNum;
    }

    public void setBargainInProgressNum(int bargainInProgressNum) {
        this.bargainInProgressNum = bargainInProgressNum;
    }

    public int getGoodsRemainderCount() {
        return goodsRemainderCount;
    }

    public void setGoodsRemainderCount(int goodsRemainderCount) {
        this.goodsRemainderCount = goodsRemainderCount;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public int getPriceCount() {
        return priceCount;
    }

    public void setPriceCount(int priceCount) {
        this.priceCount = priceCount;
    }

    public String getBargainOrderPayStatusName() {
        return bargainOrderPayStatusName;
    }

    public void setBargainOrderPayStatusName(String bargainOrderPayStatusName) {
        this.bargainOrderPayStatusName = bargainOrderPayStatusName;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    /**
     * Named getNewPoint rather than isNewPoint because JavaBeans uses get for Boolean wrappers;
     * the property is newPoint either way.
     */
    public Boolean getNewPoint() {
        return newPoint;
    }

    public void setNewPoint(Boolean newPoint) {
        this.newPoint = newPoint;
    }

    public String getAutoAgreePrice() {
        return autoAgreePrice;
    }

    public void setAutoAgreePrice(String autoAgreePrice) {
        this.autoAgreePrice = autoAgreePrice;
    }

    public Boolean getAutoAgree() {
        return autoAgree;
    }

    public void setAutoAgree(Boolean autoAgree) {
        this.autoAgree = autoAgree;
    }

    public String getCauseChangeTime() {
        return causeChangeTime;
    }

    public void setCauseChangeTime(String causeChangeTime) {
        this.causeChangeTime = causeChangeTime;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getBuyerMaxPrice() {
        return buyerMaxPrice;
    }

    public void setBuyerMaxPrice(String buyerMaxPrice) {
        this.buyerMaxPrice = buyerMaxPrice;
    }

    public String getBuyerPrice() {
        return buyerPrice;
    }

    public void setBuyerPrice(String buyerPrice) {
        this.buyerPrice = buyerPrice;
    }


    private String buyerPrice;

    public String getBargainOrderPayStatus() {
        return bargainOrderPayStatus;
    }

    public void setBargainOrderPayStatus(String bargainOrderPayStatus) {
        this.bargainOrderPayStatus = bargainOrderPayStatus;
    }

    private String bargainOrderPayStatus;

    public boolean isCompensation() {
        return compensation;
    }

    public void setCompensation(boolean compensation) {
        this.compensation = compensation;
    }

    /**
     * Primitive boolean, so unlike newPoint and autoAgree it can never be null and reads false
     * when unset.
     */
    private boolean compensation;


    /**
     * payStatus, orderPayableStatus, bargainOrderPayStatus and subBargainOrderPayStatus are four
     * independent text fields; none is derived from another here.
     */
    private String payStatus;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getBargainOrderNo() {
        return bargainOrderNo;
    }

    public void setBargainOrderNo(String bargainOrderNo) {
        this.bargainOrderNo = bargainOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    private String bargainOrderNo;

    private String orderNo;

    /**
     * Returns the wrapper, which is null until set; assigning it to a long unboxes it and throws
     * NullPointerException in that case.
     */
    public Long getSellerCancelableTimes() {
        return sellerCancelableTimes;
    }

    public void setSellerCancelableTimes(Long sellerCancelableTimes) {
        this.sellerCancelableTimes = sellerCancelableTimes;
    }

    public String getSellerCancelableTime() {
        return sellerCancelableTime;
    }

    public void setSellerCancelableTime(String sellerCancelableTime) {
        this.sellerCancelableTime = sellerCancelableTime;
    }

    /**
     * sellerCancelableTimes (Long, may be null) and sellerCancelableTime (text) are set separately
     * and never cross-checked, so one can be present while the other is missing.
     */
    private Long sellerCancelableTimes;
    private String sellerCancelableTime;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderPayableStatus() {
        return orderPayableStatus;
    }

    public void setOrderPayableStatus(String orderPayableStatus) {
        this.orderPayableStatus = orderPayableStatus;
    }

    public long getImUserId() {
        return imUserId;
    }

    public void setImUserId(long imUserId) {
        this.imUserId = imUserId;
    }

    private String orderStatus;
    private String orderPayableStatus;
    private long imUserId;

    /**
     * Status codes and labels come in pairs (status/statusName, substatus/subStatusName) with no
     * mapping between them in this class.
     */
    private String statusName;
    private String subStatusName;
    private String substatus;
    /**
     * updateTime, agreeTime, payTime, createTime and transactionTime are all text with no parsing,
     * so ordering them as strings is correct only if every value shares one fixed-width format.
     */
    private String updateTime;

    public String getSubBargainOrderPayStatus() {
        return subBargainOrderPayStatus;
    }

    public void setSubBargainOrderPayStatus(String subBargainOrderPayStatus) {
        this.subBargainOrderPayStatus = subBargainOrderPayStatus;
    }

    public String getSubBargainOrderPayStatusName() {
        return subBargainOrderPayStatusName;
    }

    public void setSubBargainOrderPayStatusName(String subBargainOrderPayStatusName) {
        this.subBargainOrderPayStatusName = subBargainOrderPayStatusName;
    }

    private String subBargainOrderPayStatus;
    private String subBargainOrderPayStatusName;

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSubStatusName() {
        return subStatusName;
    }

    public void setSubStatusName(String subStatusName) {
        this.subStatusName = subStatusName;
    }

    public String getSubstatus() {
        return substatus;
    }

    public void setSubstatus(String substatus) {
        this.substatus = substatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAgreeTime() {
        return agreeTime;
    }

    public void setAgreeTime(String agreeTime) {
        this.agreeTime = agreeTime;
    }

    public int getBargainOrderType() {
        return bargainOrderType;
    }

    public void setBargainOrderType(int bargainOrderType) {
        this.bargainOrderType = bargainOrderType;
    }

    public String getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(String bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    public String getCancelableTime() {
        return cancelableTime;
    }

    public void setCancelableTime(String cancelableTime) {
        this.cancelableTime = cancelableTime;
    }

    public long getCancelableTimes() {
        return cancelableTimes;
    }

    public void setCancelableTimes(long cancelableTimes) {
        this.cancelableTimes = cancelableTimes;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public long getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(long goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }

    public String getGoodsCatalogueName() {
        return goodsCatalogueName;
    }

    public void setGoodsCatalogueName(String goodsCatalogueName) {
        this.goodsCatalogueName = goodsCatalogueName;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntentionMoney() {
        return intentionMoney;
    }

    public void setIntentionMoney(String intentionMoney) {
        this.intentionMoney = intentionMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getSellerPrice() {
        return sellerPrice;
    }

    public void setSellerPrice(String sellerPrice) {
        this.sellerPrice = sellerPrice;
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

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    private String agreeTime;

    private int bargainOrderType;
    private String bargainPrice;

    private String cancelableTime;

    /**
     * Primitive long, unlike sellerCancelableTimes, so it reads 0 when unset and a caller cannot
     * tell unset from 0; its text partner cancelableTime stays null instead.
     */
    private long cancelableTimes;
    private String createTime;
    private String customerService;
    /**
     * gameId and goodsCatalogueId are long here, while the bargaining details entity holds gameId
     * as int; copying between them needs a narrowing cast that can lose high bits.
     */
    private long gameId;
    private long goodsCatalogueId;
    private String goodsCatalogueName;
    private String goodsImg;
    private String goodsNo;
    private String goodsPrice;
    /**
     * Int id, 0 until set, kept apart from orderNo and bargainOrderNo.
     */
    private int id;
    /**
     * Stored as text like the prices; no relation to goodsPrice or transactionPrice is enforced.
     */
    private String intentionMoney;
    private String payTime;
    private String sellerPrice;
    private String simpleMessage;
    private String status;
    /**
     * transactionCode, transactionTime and transactionPrice are three unlinked fields; nothing
     * here requires them to be set together.
     */
    private String transactionCode;
    private String title;
    private String transactionTime;

    /**
     * Returns the primitive flag, so it is false until setAutoRefuse is called; autoRefusePrice is
     * kept whatever this flag holds.
     */
    public boolean isAutoRefuse() {
        return autoRefuse;
    }

    public void setAutoRefuse(boolean autoRefuse) {
        this.autoRefuse = autoRefuse;
    }

    private boolean autoRefuse;
    /**
     * Null until set; like autoAgreePrice it is text and must be parsed before use as an amount.
     */
    private String autoRefusePrice;

    public String getAutoRefusePrice() {
        return autoRefusePrice;
    }

    public void setAutoRefusePrice(String autoRefusePrice) {
        this.autoRefusePrice = autoRefusePrice;
    }
}
