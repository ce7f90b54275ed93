/*
 * Mutable data holder with no logic. Its getters and setters only store and return values, and the
 * static nested CurrentBargainListBean describes the elements of currentBargainList. It mixes
 * value types: a boxed Integer, primitive int and long fields that read 0 when unset, and Strings
 * that stay null. The maxPrice and bargainSuccessSale accessors sit before the field list, and
 * maxPrice itself is declared last. Java allows this, and it does not change behaviour. The class
 * does not implement Serializable.
 */
package com.evsatro.order.entity;

import java.util.List;

public class SellerBargainingDetailsEntity {

    /**
     * Boxed Integer, so it is the only numeric field here that is null until set. Auto-unboxing it
     * to an int while null throws NullPointerException.
     */
    private Integer bargainSuccessSale;

    public Integer getBargainSuccessSale() {
        return bargainSuccessSale;
    }

    public void setBargainSuccessSale(Integer bargainSuccessSale) {
        this.bargainSuccessSale = bargainSuccessSale;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * id is an int while bargainId is a long, so an id value beyond the int range cannot be held
     * in id.
     */
    private int id;
    private long bargainId;
    private String bargainOrderNo;
    private String bargainOrderPayStatus;
    private String bargainOrderPayStatusName;
    /**
     * Primitive type code, so an unset value reads 0 and cannot be told from an explicit 0.
     */
    private int bargainOrderType;
    private String causeChangeTime;
    private int gameId;
    private int goodsCatalogueId;
    private String goodsCatalogueName;
    private String goodsImg;
    private String goodsNo;
    /**
     * goodsPrice and maxPrice are Strings while transactionPrice is an int, and nothing converts
     * between them. Comparing a transaction price with goodsPrice requires parsing, and an int
     * cannot hold a fractional amount such as 12.5.
     */
    private String goodsPrice;
    /**
     * Primitive count with no check keeping it non-negative.
     */
    private int goodsRemainderCount;
    private String linkGroup;
    private String orderNo;
    /**
     * payEndTime, causeChangeTime and transactionTime are Strings with no enforced format, so any
     * time arithmetic is done outside this class.
     */
    private String payEndTime;
    private int priceCount;
    private String simpleMessage;
    /**
     * Each code field pairs with a ...Name field, and every setter updates only its own field, so
     * keeping the two consistent is the caller's job.
     */
    private String status;
    private String statusName;
    /**
     * substatus and subStatusName differ in capitalisation, and so do their accessors
     * (getSubstatus and getSubStatusName). Renaming either changes the JavaBeans property name
     * that bean-based tools derive from the getter.
     */
    private String substatus;
    private String subStatusName;
    private String subBargainOrderPayStatus;
    private String subBargainOrderPayStatusName;
    private String title;
    private String transactionTime;
    private int transactionPrice;
    /**
     * Null until set. The same reference is stored and returned without copying.
     */
    private List<CurrentBargainListBean> currentBargainList;
    private String maxPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getCauseChangeTime() {
        return causeChangeTime;
    }

    public void setCauseChangeTime(String causeChangeTime) {
        this.causeChangeTime = causeChangeTime;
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

    public int getGoodsRemainderCount() {
        return goodsRemainderCount;
    }

    public void setGoodsRemainderCount(int goodsRemainderCount) {
        this.goodsRemainderCount = goodsRemainderCount;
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

    public int getPriceCount() {
        return priceCount;
    }

    public void setPriceCount(int priceCount) {
        this.priceCount = priceCount;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(int transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public List<CurrentBargainListBean> getCurrentBargainList() {
        return currentBargainList;
    }

    public void setCurrentBargainList(List<CurrentBargainListBean> currentBargainList) {
        this.currentBargainList = currentBargainList;
    }

    /**
     * Static nested, and a different type from HistoryBargainSellerEntity.CurrentBargainListBean
     * despite identical fields, so a list of one is not assignable to a list of the other.
     */
    public static class CurrentBargainListBean {

        private String bargainPrice;
        /**
         * Primitive boolean, so it reads false when unset.
         */
        private boolean buyer;
        private String createTime;

        public String getBargainPrice() {
            return bargainPrice;
        }

        public void setBargainPrice(String bargainPrice) {
            this.bargainPrice = bargainPrice;
        }

        public boolean isBuyer() {
            return buyer;
        }

        public void setBuyer(boolean buyer) {
            this.buyer = buyer;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
