/*
 * Pairs a group id with a nested card of goods, price and party ids, all Strings with plain
 * getters and setters and no logic. The outer bean does not implement Serializable while the
 * nested card does, so the card alone can go through Java serialization but the whole bean cannot.
 * The card is held by reference: getCardData returns the same object that was set, so changes made
 * through it are seen by every holder.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class ConsultTheSellerBean {
    private String groupId;
    /**
     * Null until setCardData is called, so code that reads card fields through getCardData must
     * check for that first.
     */
    private ConsultSellerCardData cardData;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public ConsultSellerCardData getCardData() {
        return cardData;
    }

    public void setCardData(ConsultSellerCardData cardData) {
        this.cardData = cardData;
    }

    /**
     * Being static, it holds no hidden reference to an outer bean, which lets it be created and
     * serialized on its own. No serialVersionUID is declared, so any field change alters the
     * derived id and stops previously serialized cards from being read.
     */
    public static class ConsultSellerCardData implements Serializable {


        /**
         * Every id and price here, including gameId and transactionPrice, is a String, so numeric
         * values must be converted before being set, and comparisons are by text with equals.
         */
        private String goodsNo;
        private String skuName;
        private String priceId;
        private String buyerId;
        private String gameId;
        private String sellerId;
        private String catalogueId;
        private String subCatalogueId;
        private String goodsImg;
        private String goodsTitle;
        private String deliveryTime;
        private String simpleMessage;
        private String transactionPrice;
        private String merchantMark;

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getCatalogueId() {
            return catalogueId;
        }

        public void setCatalogueId(String catalogueId) {
            this.catalogueId = catalogueId;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getSimpleMessage() {
            return simpleMessage;
        }

        public void setSimpleMessage(String simpleMessage) {
            this.simpleMessage = simpleMessage;
        }

        public String getTransactionPrice() {
            return transactionPrice;
        }

        public void setTransactionPrice(String transactionPrice) {
            this.transactionPrice = transactionPrice;
        }

        public String getMerchantMark() {
            return merchantMark;
        }

        public void setMerchantMark(String merchantMark) {
            this.merchantMark = merchantMark;
        }

        public String getBuyerId() {
            return buyerId;
        }

        public void setBuyerId(String buyerId) {
            this.buyerId = buyerId;
        }

        public String getSubCatalogueId() {
            return subCatalogueId;
        }

        public void setSubCatalogueId(String subCatalogueId) {
            this.subCatalogueId = subCatalogueId;
        }

        public String getSellerId() {
            return sellerId;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public String getPriceId() {
            return priceId;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }
    }
}
