/*
 * Holds the full state of one order as read-only data: identity and status, game and goods, prices
 * and fees, compensation and coupons, deposit and liquidated damages, payment, timing, refund and
 * buyer contacts. No method in the class assigns a field. Every value therefore comes from
 * deserialization or reflection, and stays at its default otherwise: null for objects and 0 for
 * int and long. Money amounts and times are kept as text, so callers parse them before any
 * arithmetic or comparison.
 */
package com.evsatro.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情 (app-client/v2/group/order/detail), also the answer of the pay calls.
 */
public class OrderDetailsEntity implements Serializable {

    /**
     * orderId and orderNo are separate strings, so code must pick the one the receiving call
     * expects.
     */
    private String orderId;
    private String orderNo;
    private String orderType;
    private String orderTypeName;
    /**
     * orderStatus holds the status as text, and orderStatusName holds the text meant for display.
     */
    private String orderStatus;
    private String orderStatusName;
    private String type;
    private String templateVersion;
    /**
     * int id; it reads 0 when the order carries no game.
     */
    private int gameId;
    private String gameName;
    /**
     * long, so values beyond the int range are kept without loss.
     */
    private long goodsCatalogueId;
    private String goodsNo;
    private String goodsTitle;
    private String goodsSimpleMessage;
    private String goodsImage;
    /**
     * Price is text; summing it with fees or discounts needs parsing into a decimal type first.
     */
    private String goodsPrice;
    /**
     * Quantity as a long, 0 when never set.
     */
    private long goodsNum;
    private String spuSnapshot;
    private String skuSnapshot;
    /**
     * These amounts are all text: the deal price, total, receivable and actual payment, the
     * merchant discount and the agency fees of both sides. Comparing or adding them requires
     * parsing, and any of them may be null.
     */
    private String transactionPrice;
    private String totalFee;
    private String receivablePaymentAmount;
    private String actualPaymentAmount;
    private String merchantDiscountAmount;
    private String buyerAgencyFee;
    private String sellerAgencyFee;
    /**
     * Primitive id of the chosen compensation, 0 when never set; its name and fees follow as text.
     */
    private int compensationId;
    private String compensationName;
    private String compensationFee;
    private String compensationReceivableAmount;
    /**
     * The three address-like fields are plain strings that this class neither checks nor opens.
     */
    private String compensationPdfUrl;
    private String filoinkPreservationUrl;
    private String filoinkConfirmationUrl;
    /**
     * Extra compensation options, each an AddCompensationEntity; the list is null when never set.
     */
    private List<AddCompensationEntity> addCompensationList;
    /**
     * Coupon code, name and two deduction amounts, all as text; each is null when no coupon data
     * was filled in.
     */
    private String couponsCode;
    private String couponsName;
    private String couponsDeductionAmount;
    private String couponsDeductionPriceAmount;
    /**
     * Deposit amount as text, with its status already worded for display.
     */
    private String earnestFee;
    private String earnestFeeStatusName;
    private String liquidatedDamages;
    private String payBuyerLiquidatedDamages;
    /**
     * Buyer damages payment status as a primitive int, reading 0 when never set.
     */
    private int payBuyerLiquidatedDamagesPayStatus;
    private String paySellerLiquidatedDamages;
    /**
     * Primitive int; reads 0 when never set.
     */
    private int waitPayStatus;
    private String payChannels;
    private String payWay;
    private String payType;
    /**
     * Payment data as one string; this class does not parse or split it.
     */
    private String payString;
    private String rechargeOrderNo;
    /**
     * Payment, deadline, entry, creation and cancel times are all strings. Any ordering or
     * countdown needs parsing in a shared format.
     */
    private String payTime;
    private String payEndTime;
    private String balancePayEndTime;
    private String enterTime;
    private String restrictCancelEndTime;
    /**
     * Time reported with the order, kept as text beside the deadlines.
     */
    private String nowTime;
    private String createTime;
    private String cancelTime;
    /**
     * Refund status, fee and time are text and null when never filled.
     */
    private String refundStatus;
    private String refundFee;
    private String refundTime;
    /**
     * Chat group id, null when never set.
     */
    private String imGroupId;
    /**
     * Buyer phone, WeChat and QQ contact details, each null when absent.
     */
    private String buyerPhone;
    private String buyerWx;
    private String buyerQq;
    /**
     * Boxed Boolean, so null is a third state beside true and false.
     */
    private Boolean propTrading;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getType() {
        return type;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public long getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsSimpleMessage() {
        return goodsSimpleMessage;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public long getGoodsNum() {
        return goodsNum;
    }

    public String getSpuSnapshot() {
        return spuSnapshot;
    }

    public String getSkuSnapshot() {
        return skuSnapshot;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getReceivablePaymentAmount() {
        return receivablePaymentAmount;
    }

    public String getActualPaymentAmount() {
        return actualPaymentAmount;
    }

    public String getMerchantDiscountAmount() {
        return merchantDiscountAmount;
    }

    public String getBuyerAgencyFee() {
        return buyerAgencyFee;
    }

    public String getSellerAgencyFee() {
        return sellerAgencyFee;
    }

    public int getCompensationId() {
        return compensationId;
    }

    public String getCompensationName() {
        return compensationName;
    }

    public String getCompensationFee() {
        return compensationFee;
    }

    public String getCompensationReceivableAmount() {
        return compensationReceivableAmount;
    }

    public String getCompensationPdfUrl() {
        return compensationPdfUrl;
    }

    public String getFiloinkPreservationUrl() {
        return filoinkPreservationUrl;
    }

    public String getFiloinkConfirmationUrl() {
        return filoinkConfirmationUrl;
    }

    public List<AddCompensationEntity> getAddCompensationList() {
        return addCompensationList;
    }

    public String getCouponsCode() {
        return couponsCode;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public String getCouponsDeductionAmount() {
        return couponsDeductionAmount;
    }

    public String getCouponsDeductionPriceAmount() {
        return couponsDeductionPriceAmount;
    }

    public String getEarnestFee() {
        return earnestFee;
    }

    public String getEarnestFeeStatusName() {
        return earnestFeeStatusName;
    }

    public String getLiquidatedDamages() {
        return liquidatedDamages;
    }

    public String getPayBuyerLiquidatedDamages() {
        return payBuyerLiquidatedDamages;
    }

    public int getPayBuyerLiquidatedDamagesPayStatus() {
        return payBuyerLiquidatedDamagesPayStatus;
    }

    public String getPaySellerLiquidatedDamages() {
        return paySellerLiquidatedDamages;
    }

    public int getWaitPayStatus() {
        return waitPayStatus;
    }

    public String getPayChannels() {
        return payChannels;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayString() {
        return payString;
    }

    public String getRechargeOrderNo() {
        return rechargeOrderNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public String getBalancePayEndTime() {
        return balancePayEndTime;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public String getRestrictCancelEndTime() {
        return restrictCancelEndTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getBuyerWx() {
        return buyerWx;
    }

    public String getBuyerQq() {
        return buyerQq;
    }

    /**
     * Returns the boxed value, so unboxing it to a boolean throws NullPointerException when the
     * field was never set.
     */
    public Boolean getPropTrading() {
        return propTrading;
    }
}
