/*
 * Serializable wrapper around one nested ContentBean that carries a quote or card payload: type
 * codes, a label id, a goods number and image, title, text and value, a consult count, four price
 * strings, compensation details and an expiry time. The outer class holds only the reference to
 * the content; all the data lives in the static nested class. That nested class is itself
 * Serializable, which Java serialization needs in order to write the outer object together with
 * its content.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class RobotQuotesBean implements Serializable {
    /**
     * Null until setContent is called, so callers reading getContent have to handle that case.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested, so it holds no reference to an outer instance and can be created and
     * serialized on its own.
     */
    public static class ContentBean implements Serializable {
        /**
         * Two separate type strings, type and fieldType; nothing here ties them together or checks
         * their values.
         */
        private String type;
        private String fieldType;
        private String labelId;
        private String goodsNo;
        private String goodsImg;
        private String title;
        private String text;
        private String value;
        /**
         * A primitive int, so it reads as 0 when not set.
         */
        private int consultNum;
        /**
         * All four price fields are strings, so no discount is computed here. Each value is stored
         * exactly as given, and any relation between price, discountPrice, couponDiscountPrice and
         * finalPrice is up to whoever fills the bean.
         */
        private String price;
        private String discountPrice;
        private String couponDiscountPrice;
        private String finalPrice;
        /**
         * The name, price and fee ratio of the compensation option are all kept as unparsed
         * strings, so a ratio is not applied to any price in this class.
         */
        private String compensationName;
        private String compensationPrice;
        private String compensationFeeRatio;
        /**
         * A primitive long, so a missing expiry reads as 0; this class does not fix its unit or
         * compare it to the clock.
         */
        private long expireTime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFieldType() {
            return fieldType;
        }

        public void setFieldType(String fieldType) {
            this.fieldType = fieldType;
        }

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getConsultNum() {
            return consultNum;
        }

        public void setConsultNum(int consultNum) {
            this.consultNum = consultNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getCouponDiscountPrice() {
            return couponDiscountPrice;
        }

        public void setCouponDiscountPrice(String couponDiscountPrice) {
            this.couponDiscountPrice = couponDiscountPrice;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public String getCompensationName() {
            return compensationName;
        }

        public void setCompensationName(String compensationName) {
            this.compensationName = compensationName;
        }

        public String getCompensationPrice() {
            return compensationPrice;
        }

        public void setCompensationPrice(String compensationPrice) {
            this.compensationPrice = compensationPrice;
        }

        public String getCompensationFeeRatio() {
            return compensationFeeRatio;
        }

        public void setCompensationFeeRatio(String compensationFeeRatio) {
            this.compensationFeeRatio = compensationFeeRatio;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }
}
