/*
 * Serializable data holder, mostly Strings plus a few numeric fields, with an inner type
 * RecycleQuoteVOEnity for the elements of recycleQuoteVOList. Accessors only store and return
 * values, with no checks, parsing or copying. Several field declarations sit between methods
 * (placeorderEndTime, recycleQuoteVOList, imUserId and the block after it). Java resolves fields
 * regardless of where they are declared, so moving them changes nothing. Numeric identity is mixed
 * across types: id is a String, gameId is a boxed Long, goodsCatalogueId is an int and imUserId is
 * a long.
 */
package com.evsatro.order.entity;

import java.io.Serializable;
import java.util.List;

public class RecycDetailEntity implements Serializable {

    /**
     * A String id. Comparing it with the numeric gameId or goodsCatalogueId requires an explicit
     * conversion.
     */
    private String id;
    private String remark;
    private String orderNo;
    /**
     * Time values such as createTime, currentTime, placeorderEndTime and forceDownStandTime are
     * Strings with no enforced format, so any ordering or arithmetic on them must parse outside
     * this class.
     */
    private String createTime;
    private String recycleNo;
    private String currentTime;
    /**
     * All price fields (earnestPrice, bidPrice, price, maxBidPrice) are unchecked Strings. Nothing
     * here ensures, for example, that maxBidPrice is at least bidPrice.
     */
    private String earnestPrice;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getPlaceorderEndTime() {
        return placeorderEndTime;
    }

    public void setPlaceorderEndTime(String placeorderEndTime) {
        this.placeorderEndTime = placeorderEndTime;
    }

    /**
     * Declared after its accessors. The placement has no effect because a field is visible
     * throughout the class body.
     */
    private String placeorderEndTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getEarnestPrice() {
        return earnestPrice;
    }

    public void setEarnestPrice(String earnestPrice) {
        this.earnestPrice = earnestPrice;
    }

    /**
     * Returns the stored reference itself, which is null until set. Edits to the returned list
     * change this object.
     */
    public List<RecycleQuoteVOEnity> getRecycleQuoteVOList() {
        return recycleQuoteVOList;
    }

    public void setRecycleQuoteVOList(List<RecycleQuoteVOEnity> recycleQuoteVOList) {
        this.recycleQuoteVOList = recycleQuoteVOList;
    }

    /**
     * The element type is the non-static inner class below, so each element carries a hidden
     * reference to some RecycDetailEntity instance.
     */
    private List<RecycleQuoteVOEnity> recycleQuoteVOList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecycleNo() {
        return recycleNo;
    }

    public void setRecycleNo(String recycleNo) {
        this.recycleNo = recycleNo;
    }

    public void setImUserId(long imUserId) {
        this.imUserId = imUserId;
    }

    public long getImUserId() {
        return imUserId;
    }

    /**
     * Primitive, so it reads 0 when unset. remainTime and gameId below are boxed Long: they can be
     * null, and unboxing a null one into a long throws NullPointerException.
     */
    private long imUserId;
    private Long remainTime;
    private String linkWx;
    private String linkPhone;
    private String forceDownStandTime;
    private String bidPrice;
    private String customerService;
    private Long gameId;
    private String gameName;
    /**
     * Primitive int, defaulting to 0, unlike the boxed gameId above.
     */
    private int goodsCatalogueId;
    private String goodsCatalogueName;
    private String goodsImg;
    private String goodsNo;
    private String price;
    private String simpleMessage;
    private String maxBidPrice;
    private String status;
    private String statusName;
    private String title;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(Long remainTime) {
        this.remainTime = remainTime;
    }

    public String getLinkWx() {
        return linkWx;
    }

    public void setLinkWx(String linkWx) {
        this.linkWx = linkWx;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getForceDownStandTime() {
        return forceDownStandTime;
    }

    public void setForceDownStandTime(String forceDownStandTime) {
        this.forceDownStandTime = forceDownStandTime;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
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

    public Long getGameId() {
        return gameId;
    }

    public void setGameId(Long gameId) {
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSimpleMessage() {
        return simpleMessage;
    }

    public void setSimpleMessage(String simpleMessage) {
        this.simpleMessage = simpleMessage;
    }

    public String getMaxBidPrice() {
        return maxBidPrice;
    }

    public void setMaxBidPrice(String maxBidPrice) {
        this.maxBidPrice = maxBidPrice;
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

    /**
     * Non-static inner class, so creating one needs an enclosing RecycDetailEntity, written
     * outer.new RecycleQuoteVOEnity(). Java serialization of an element also writes that enclosing
     * instance through the hidden outer reference. Its own id and status fields shadow the outer
     * fields of the same names, so inside this class id and status mean the inner values, and
     * reaching the outer ones needs RecycDetailEntity.this.id.
     */
    public class RecycleQuoteVOEnity implements Serializable {
        private String id;
        private String imGroupId;
        /**
         * The quoted price is a String, so comparing quotes across elements needs parsing by the
         * caller.
         */
        private String latestQuotedPrice;
        private String merchantHeadImage;
        private String merchantName;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLatestQuotedPrice() {
            return latestQuotedPrice;
        }

        public void setLatestQuotedPrice(String latestQuotedPrice) {
            this.latestQuotedPrice = latestQuotedPrice;
        }

        public String getMerchantHeadImage() {
            return merchantHeadImage;
        }

        public void setMerchantHeadImage(String merchantHeadImage) {
            this.merchantHeadImage = merchantHeadImage;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
