/*
 * Serializable data holder for the figures of a user-center home page. It holds an account balance
 * kept as text, int counters for buyer, seller, bargain, goods, coupon, collection, browse and
 * consult activity, and a discount message with a discount type. Each field has only a plain
 * getter and setter, with no checks and no derived values, so whatever code fills the object
 * decides what the numbers mean. Unset int counters read as 0, while the String and Integer fields
 * read as null.
 */
package com.evsatro.base.common;

import java.io.Serializable;

/**
 * 用户中心首页实体
 */
public class UserCenterEntiy implements Serializable {

    /**
     * 余额:账号平台币
     */
    private String balanceAmount;
    /**
     * 砍价：买家待办总数
     */
    private int bargainBuyerTodoTotal;
    /**
     * 砍价：卖家待办总数
     */
    private int bargainSellerTodoTotal;
    /**
     * 砍价成功待付款状态的数量
     */
    private int bargainSucWaitPayCount;
    /**
     * 浏览量次数
     */
    private int browseNumber;
    //买家已付款 (买有)
    private int buyerPaySuccess;
    //买家待办总数
    private int buyerTodoTotal;
    //买家待付款 (买有)
    private int buyerWaitPay;
    //收藏数量
    private int collectionNumber;
    //我询价的数量
    private int consultBuyerCount;
    //咨询量次数
    private int consultNumber;
    //我被询价的宝贝数量
    private int consultSellerCount;
    //卡券包 可使用数量
    private int couponCount;
    //商品数量
    private int goodsNumber;
    //商品待办总数
    private int goodsTodoTotal;
    //卖家取消服务数量(卖有)
    private int sellerCancel;
    //卖家已付款 (卖有)
    private int sellerPaySuccess;
    //卖家已报价 (卖有)
    private int sellerQuote;
    //卖家待办总数
    private int sellerTodoTotal;
    //待卖家上架 (卖有)
    private int sellerWaitPublish;

    /***** 折扣信息 *****/
    /**
     * 折扣价信息
     */
    private String goodsDiscountMsg;
    /**
     * 折扣类型 -1:不打折 0关闭折扣 1限时特价 2限时抢购 3限时优惠
     */
    private Integer discountType;
    /**
     * Named values for discountType 1 to 3. The -1 and 0 values in the field comment have no
     * constant here, so a comparison with those values needs the literal.
     */
    public static final int DISCOUNT_TYPE_PRICE_REDUCTION = 1;   // 限时特价
    public static final int DISCOUNT_TYPE_LIMITED_TIME_FLASH_SALE = 2; // 限时抢购
    public static final int DISCOUNT_TYPE_LIMITED_TIME_OFFER = 3;    // 限时优惠

    /**
     * Returns the balance exactly as set, as text rather than a number, so any arithmetic needs
     * the caller to parse it first; it is null if never set.
     */
    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    /**
     * Reads 0 until set, since an int field starts at zero, so an unset count cannot be told apart
     * from a real zero.
     */
    public int getBargainBuyerTodoTotal() {
        return bargainBuyerTodoTotal;
    }

    /**
     * Stores the value as given; neither this nor any other setter in the class rejects negative
     * numbers.
     */
    public void setBargainBuyerTodoTotal(int bargainBuyerTodoTotal) {
        this.bargainBuyerTodoTotal = bargainBuyerTodoTotal;
    }

    public int getBargainSellerTodoTotal() {
        return bargainSellerTodoTotal;
    }

    public void setBargainSellerTodoTotal(int bargainSellerTodoTotal) {
        this.bargainSellerTodoTotal = bargainSellerTodoTotal;
    }

    public int getBargainSucWaitPayCount() {
        return bargainSucWaitPayCount;
    }

    public void setBargainSucWaitPayCount(int bargainSucWaitPayCount) {
        this.bargainSucWaitPayCount = bargainSucWaitPayCount;
    }

    public int getBrowseNumber() {
        return browseNumber;
    }

    public void setBrowseNumber(int browseNumber) {
        this.browseNumber = browseNumber;
    }

    public int getBuyerPaySuccess() {
        return buyerPaySuccess;
    }

    public void setBuyerPaySuccess(int buyerPaySuccess) {
        this.buyerPaySuccess = buyerPaySuccess;
    }

    /**
     * Each to-do total is its own field. Setting the separate buyer counts such as buyerWaitPay or
     * buyerPaySuccess never updates buyerTodoTotal, so the total has to be set explicitly.
     */
    public int getBuyerTodoTotal() {
        return buyerTodoTotal;
    }

    public void setBuyerTodoTotal(int buyerTodoTotal) {
        this.buyerTodoTotal = buyerTodoTotal;
    }

    public int getBuyerWaitPay() {
        return buyerWaitPay;
    }

    public void setBuyerWaitPay(int buyerWaitPay) {
        this.buyerWaitPay = buyerWaitPay;
    }

    public int getCollectionNumber() {
        return collectionNumber;
    }

    public void setCollectionNumber(int collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public int getConsultBuyerCount() {
        return consultBuyerCount;
    }

    public void setConsultBuyerCount(int consultBuyerCount) {
        this.consultBuyerCount = consultBuyerCount;
    }

    public int getConsultNumber() {
        return consultNumber;
    }

    public void setConsultNumber(int consultNumber) {
        this.consultNumber = consultNumber;
    }

    public int getConsultSellerCount() {
        return consultSellerCount;
    }

    public void setConsultSellerCount(int consultSellerCount) {
        this.consultSellerCount = consultSellerCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getGoodsTodoTotal() {
        return goodsTodoTotal;
    }

    public void setGoodsTodoTotal(int goodsTodoTotal) {
        this.goodsTodoTotal = goodsTodoTotal;
    }

    public int getSellerCancel() {
        return sellerCancel;
    }

    public void setSellerCancel(int sellerCancel) {
        this.sellerCancel = sellerCancel;
    }

    public int getSellerPaySuccess() {
        return sellerPaySuccess;
    }

    public void setSellerPaySuccess(int sellerPaySuccess) {
        this.sellerPaySuccess = sellerPaySuccess;
    }

    public int getSellerQuote() {
        return sellerQuote;
    }

    public void setSellerQuote(int sellerQuote) {
        this.sellerQuote = sellerQuote;
    }

    /**
     * Like buyerTodoTotal, this total is kept apart from sellerCancel, sellerPaySuccess,
     * sellerQuote and sellerWaitPublish, and nothing here adds them up.
     */
    public int getSellerTodoTotal() {
        return sellerTodoTotal;
    }

    public void setSellerTodoTotal(int sellerTodoTotal) {
        this.sellerTodoTotal = sellerTodoTotal;
    }

    public int getSellerWaitPublish() {
        return sellerWaitPublish;
    }

    public void setSellerWaitPublish(int sellerWaitPublish) {
        this.sellerWaitPublish = sellerWaitPublish;
    }

    public String getGoodsDiscountMsg() {
        return goodsDiscountMsg;
    }

    public void setGoodsDiscountMsg(String goodsDiscountMsg) {
        this.goodsDiscountMsg = goodsDiscountMsg;
    }

    /**
     * May return null, because discountType is an Integer with no default. Comparing the result to
     * a DISCOUNT_TYPE_ constant with == unboxes it and throws NullPointerException on null, so
     * test for null first.
     */
    public Integer getDiscountType() {
        return discountType;
    }

    /**
     * Accepts any Integer, including null and values outside -1 to 3; no range check is done.
     */
    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }
}
