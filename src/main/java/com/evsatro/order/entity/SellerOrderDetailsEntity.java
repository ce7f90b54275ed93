/*
 * Holds the full detail of one seller-side order as a plain serializable bean: identity and
 * status, fee and penalty amounts, timestamps, game and goods data, and a list of flow records.
 * The class lets callers reach each field only through its own getter and setter, with no
 * validation, conversion or computed value, so it returns exactly what a caller or mapper stored.
 * No call order is required. An unset String or List reads back as null, and an unset int reads
 * back as 0.
 */
package com.evsatro.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情 响应实体
 */
public class SellerOrderDetailsEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class structure. Adding,
     * removing or retyping any field here changes that value, and copies serialized before the
     * change then fail to read back with an InvalidClassException. orderId and orderNo are filled
     * separately, and neither is derived from the other.
     */
    private String orderId;
    private String orderNo;//订单号
    private String imGroupId;//群组id
    private String sellerRemitTime;//打款时间
    /**
     * Amounts such as this penalty, the fees and the prices are held as text, not numbers. Nothing
     * in this class parses, rounds or sums them, so "10" and "10.00" stay unequal strings even if
     * they mean the same sum. Callers must parse them before doing any arithmetic or numeric
     * comparison.
     */
    private String paySellerLiquidatedDamages;//卖方违约金
    private String payBuyerLiquidatedDamages;//买方违约金
    private String orderTypeName;//交易阶段
    private String orderType;//交易类型
    /**
     * One of three separate price strings, with originalTransactionPrice and
     * goodsTransactionPrice. Setting any one of them never updates the other two.
     */
    private String transactionPrice;//成交金额
    /**
     * Status is free text here, while refundStatus below is an int. This class enforces no set of
     * allowed values for either.
     */
    private String orderStatus;//交易状态
    private String commissionFee;//佣金费用（卖方）
    private String sellerAgencyFee;//代发费用（卖方）
    private String buyerAgencyFee;//代发费用（买方）
    /**
     * Stored as given. It is not computed from the price, commission or agency fees, so it can
     * disagree with them if callers set them independently.
     */
    private String receivedAmount; ///卖家应收金额
    private String originalTransactionPrice; //原成交价格
    private String payTime; //支付时间
    private String sellerRemitAccount;  //卖家打款账号
    /**
     * Separate from createTime further down. Both are unchecked strings, and neither is ever
     * copied into the other.
     */
    private String orderCreateTime; //下单时间（成立时间）
    private String orderDealTime;   //成交时间
    private String sellerRemitAmount;   //卖方打款金额
    private String gameName;//游戏名称
    /**
     * An int, so an order whose game id was never set reads back as 0. That cannot be told apart
     * from an id explicitly set to 0.
     */
    private int gameId;//游戏ID
    private String goodsTransactionPrice; //成交金额（初始价格）
    private String goodsPrice;//商品挂单价格
    private String goodsImg; //商品图片
    private String goodsTitle;//商品标题
    private String goodsSimpleMessage;//商品简介
    private String goodsNo;//商品编号
    /**
     * Also defaults to 0 when never set, so a 0 here may mean either unset or an explicit 0
     * status.
     */
    private int refundStatus; // 退款状态
    private String imCustomerService;//客服ID
    /**
     * Follows the same default-to-0 rule as refundStatus. The matching deadline lives separately
     * in payBuyerLiquidatedDamagesPayEndTime as a string.
     */
    private int payBuyerLiquidatedDamagesPayStatus;//买方违约金支付状态
    /**
     * Null until set. The setter keeps the caller's list reference, and the getter hands that same
     * reference back, so changes made to the list through either side are seen by everyone holding
     * this object.
     */
    private List<OrderFlowVosEntity> flowRecordVOS;
    private String createTime;//创建时间
    private String merchantDiscountAmount;//商家折扣金额
    /**
     * A raw text timestamp. The class never compares it with a clock or with the pay status, so no
     * expiry is applied here.
     */
    private String payBuyerLiquidatedDamagesPayEndTime;//支付结束时间
    private String cancelTime;//取消时间
    /**
     * Independent of goodsImg above. Each has its own accessors, and neither falls back to the
     * other when null or empty.
     */
    private String goodsImage;//商品图片
    private String refundTime;//退款时间

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getMerchantDiscountAmount() {
        return merchantDiscountAmount;
    }

    public void setMerchantDiscountAmount(String merchantDiscountAmount) {
        this.merchantDiscountAmount = merchantDiscountAmount;
    }

    public String getPayBuyerLiquidatedDamagesPayEndTime() {
        return payBuyerLiquidatedDamagesPayEndTime;
    }

    public void setPayBuyerLiquidatedDamagesPayEndTime(String payBuyerLiquidatedDamagesPayEndTime) {
        this.payBuyerLiquidatedDamagesPayEndTime = payBuyerLiquidatedDamagesPayEndTime;
    }

    public String getSellerRemitAccount() {
        return sellerRemitAccount;
    }

    public void setSellerRemitAccount(String sellerRemitAccount) {
        this.sellerRemitAccount = sellerRemitAccount;
    }

    public String getSellerRemitAmount() {
        return sellerRemitAmount;
    }

    public void setSellerRemitAmount(String sellerRemitAmount) {
        this.sellerRemitAmount = sellerRemitAmount;
    }

    public String getSellerRemitTime() {
        return sellerRemitTime;
    }

    public void setSellerRemitTime(String sellerRemitTime) {
        this.sellerRemitTime = sellerRemitTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public String getOriginalTransactionPrice() {
        return originalTransactionPrice;
    }

    public void setOriginalTransactionPrice(String originalTransactionPrice) {
        this.originalTransactionPrice = originalTransactionPrice;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public List<OrderFlowVosEntity> getFlowRecordVOS() {
        return flowRecordVOS;
    }

    public void setFlowRecordVOS(List<OrderFlowVosEntity> flowRecordVOS) {
        this.flowRecordVOS = flowRecordVOS;
    }

    public int getPayBuyerLiquidatedDamagesPayStatus() {
        return payBuyerLiquidatedDamagesPayStatus;
    }

    public void setPayBuyerLiquidatedDamagesPayStatus(int payBuyerLiquidatedDamagesPayStatus) {
        this.payBuyerLiquidatedDamagesPayStatus = payBuyerLiquidatedDamagesPayStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayBuyerLiquidatedDamages() {
        return payBuyerLiquidatedDamages;
    }

    public void setPayBuyerLiquidatedDamages(String payBuyerLiquidatedDamages) {
        this.payBuyerLiquidatedDamages = payBuyerLiquidatedDamages;
    }

    public String getPaySellerLiquidatedDamages() {
        return paySellerLiquidatedDamages;
    }

    public void setPaySellerLiquidatedDamages(String paySellerLiquidatedDamages) {
        this.paySellerLiquidatedDamages = paySellerLiquidatedDamages;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsSimpleMessage() {
        return goodsSimpleMessage;
    }

    public void setGoodsSimpleMessage(String goodsSimpleMessage) {
        this.goodsSimpleMessage = goodsSimpleMessage;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsTransactionPrice() {
        return goodsTransactionPrice;
    }

    public void setGoodsTransactionPrice(String goodsTransactionPrice) {
        this.goodsTransactionPrice = goodsTransactionPrice;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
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

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCommissionFee() {
        return commissionFee;
    }

    public void setCommissionFee(String commissionFee) {
        this.commissionFee = commissionFee;
    }

    public String getBuyerAgencyFee() {
        return buyerAgencyFee;
    }

    public void setBuyerAgencyFee(String buyerAgencyFee) {
        this.buyerAgencyFee = buyerAgencyFee;
    }

    public String getSellerAgencyFee() {
        return sellerAgencyFee;
    }

    public void setSellerAgencyFee(String sellerAgencyFee) {
        this.sellerAgencyFee = sellerAgencyFee;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderDealTime() {
        return orderDealTime;
    }

    public void setOrderDealTime(String orderDealTime) {
        this.orderDealTime = orderDealTime;
    }

    public String getImCustomerService() {
        return imCustomerService;
    }

    public void setImCustomerService(String imCustomerService) {
        this.imCustomerService = imCustomerService;
    }
}
