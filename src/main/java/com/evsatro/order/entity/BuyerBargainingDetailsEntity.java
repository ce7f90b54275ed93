/*
 * Describes a buyer's view of one bargain: the goods, prices, pay and order statuses, and the list
 * of price offers made so far. The outer class stores flat values, while the nested
 * CurrentBargainListBean holds one offer with its price, a buyer flag and a create time; the list
 * of these is held by reference. All members are accessors that store or return a field unchanged,
 * so fields not set stay null, 0 or false.
 */
package com.evsatro.order.entity;

import java.util.List;

public class BuyerBargainingDetailsEntity {

    /**
     * Defaults to 0 until set, so a caller cannot tell an unset id from a real 0.
     */
    private long imUserId;
    private String bargainOrderNo;
    /**
     * Pay status exists both as a code and as a display name, and again at the sub level below;
     * the class keeps all four as independent strings, so updating one never changes the others.
     */
    private String bargainOrderPayStatus;
    private String bargainOrderPayStatusName;
    private int bargainOrderType;
    private String causeChangeTime;
    private int gameId;
    private String goodsImg;
    private String goodsNo;
    private String goodsPrice;
    /**
     * Remaining goods count and priceCount are plain ints with no bound checks; negative values
     * are stored as given.
     */
    private int goodsRemainderCount;
    private String linkGroup;
    private String orderNo;
    private String payEndTime;
    private int priceCount;
    private String simpleMessage;
    /**
     * status/statusName and substatus/subStatusName pair a code with its label; the getters differ
     * in case (getSubstatus vs getSubStatusName), which matters to code that maps by accessor
     * name.
     */
    private String status;
    private String statusName;
    private String subBargainOrderPayStatus;
    private String subBargainOrderPayStatusName;
    private String subStatusName;
    private String substatus;
    private String title;
    private String transactionPrice;

    public long getImUserId() {
        return imUserId;
    }

    public void setImUserId(long imUserId) {
        this.imUserId = imUserId;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public boolean isCompensation() {
        return compensation;
    }

    public void setCompensation(boolean compensation) {
        this.compensation = compensation;
    }

    /**
     * Declared below its accessors; Java allows fields anywhere in the class body, so this
     * placement changes nothing. False until set.
     */
    private boolean compensation;

    public long getBargainId() {
        return bargainId;
    }

    public void setBargainId(long bargainId) {
        this.bargainId = bargainId;
    }

    /**
     * Zero until set, like imUserId; it is separate from bargainOrderNo, which identifies the
     * bargain as text.
     */
    private long bargainId;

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

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this object; null until a list is set.
     */
    public List<CurrentBargainListBean> getCurrentBargainList() {
        return currentBargainList;
    }

    /**
     * Stores the given reference as is; passing null clears it, and later changes to the passed
     * list show through getCurrentBargainList.
     */
    public void setCurrentBargainList(List<CurrentBargainListBean> currentBargainList) {
        this.currentBargainList = currentBargainList;
    }

    private List<CurrentBargainListBean> currentBargainList;

    /**
     * Static, so an offer can be built without an enclosing instance; it carries no link back to
     * the bargain that lists it.
     */
    public static class CurrentBargainListBean {
        /**
         * Offer price kept as text like the outer prices; parse it before comparing offers.
         */
        private String bargainPrice;
        /**
         * Defaults to false, so an offer whose flag was never set reads the same as one explicitly
         * set to false.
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
