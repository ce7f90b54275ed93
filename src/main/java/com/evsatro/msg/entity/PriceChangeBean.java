/*
 * Carries a notice that an order's payment changed: old and new transaction price, compensation,
 * coupon, merchant deduction, agency and broker fees and income, plus order ids, the payment way
 * and message text. All amounts are strings and no arithmetic is done here. Getters for eleven
 * amount fields return "0" when StringUtils.isEmpty judges the stored text empty; the rest,
 * including incomes, merchant deductions and newCouponDiscount, return the raw field and may yield
 * null. The substitution happens only on read, so the field itself keeps the empty value.
 */
package com.evsatro.msg.entity;

import com.evsatro.core.utils.StringUtils;

import java.io.Serializable;

/**
 * 收款修改的通知消息
 */
public class PriceChangeBean implements Serializable {
    /**
     * 付款方式(AlipayTypeEnum-收款方式字段： ALIPAY-支付宝 UNION_PAY-银联 WE_CHAT_PAY-微信 BANK_ACCOUNT_PAY-银行账号 )
     */
    private String payWay;
    /**
     * 游戏id
     */
    private String gameId;
    /**
     * 常规赔付费
     */
    private String baseCompensationFee;
    /**
     * 增加赔付费
     */
    private String addCompensationFee;
    /**
     * 赔付id
     */
    private String compensationId;
    /**
     * 原先交易费用
     */
    private String oldTransactionPrice;
    /**
     * 新的交易费用
     */
    private String newTransactionPrice;
    /**
     * 以前优惠券抵扣价格
     */
    private String oldCouponsDeductionPriceAmount;
    /**
     * 新的最终收入金额
     */
    private String newIncomePrice;
    /**
     * 以前的最终收入金额
     */
    private String oldIncomePrice;
    /**
     * 收款消息
     */
    private String text;
    /**
     * 差价
     */
    private String differencePrice;
    /**
     * 支付账号
     */
    private String paymentAccount;
    /**
     * 订单新的赔付的金额
     */
    private String newCompensationFee;
    /**
     * 订单新的优惠券减免
     */
    private String newCouponDiscount;
    /**
     * 新的赔付名称
     */
    private String newCompensationName;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * Title, type, modifyOrderNo and idToken carry no notes; each is plain text whose getter
     * returns the stored value unchanged, so an unset one reads null.
     */
    private String title;

    private String type;

    private String modifyOrderNo;

    private String idToken;
    /**
     * 新的商家减免金额
     */
    private String newMerchantDeductionAmount;
    /**
     * 新的中间人手续费
     */
    private String newBrokerFee;
    /**
     * 代充手续费
     */
    private String newAgencyFee;
    /**
     * 旧的代充手续费
     */
    private String oldAgencyFee;
    /**
     * 商家减免金额
     */
    private String oldMerchantDeductionAmount;
    /**
     * 旧的以前优惠券减免
     */
    private String oldCouponDiscount;
    /**
     * 旧的赔付费
     */
    private String oldCompensationFee;
    /**
     * 新的流水
     */
    private boolean newCashFlow;
    /**
     * 以前优惠金额
     */
    private String oldCouponsDeductionAmount;
    /**
     * 优惠券减免
     */
    private String couponDiscount;
    /**
     * 权限
     */
    private String permissions;

    /**
     * The only boolean field here; unset, it reads false.
     */
    public boolean isNewCashFlow() {
        return newCashFlow;
    }

    public void setNewCashFlow(boolean newCashFlow) {
        this.newCashFlow = newCashFlow;
    }

    public String getOldCouponsDeductionAmount() {
        // Substitutes "0" when StringUtils.isEmpty judges the stored text empty: after
        // setOldCouponsDeductionAmount("") this returns "0", and after
        // setOldCouponsDeductionAmount("12.50") it returns "12.50". The text is not checked to be
        // numeric, so "abc" passes through.
        if (StringUtils.isEmpty(oldCouponsDeductionAmount)) {
            return "0";
        }
        return oldCouponsDeductionAmount;
    }

    public void setOldCouponsDeductionAmount(String oldCouponsDeductionAmount) {
        this.oldCouponsDeductionAmount = oldCouponsDeductionAmount;
    }

    public String getOldCouponsDeductionPriceAmount() {
        // Applies the same "0" rule to a second old coupon field; the two names differ only by
        // Price, and each keeps its own value.
        if (StringUtils.isEmpty(oldCouponsDeductionPriceAmount)) {
            return "0";
        }
        return oldCouponsDeductionPriceAmount;
    }

    public void setOldCouponsDeductionPriceAmount(String oldCouponsDeductionPriceAmount) {
        this.oldCouponsDeductionPriceAmount = oldCouponsDeductionPriceAmount;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    /**
     * The game id is a String here, while ConfirmAgencyOrderInfoEntity and
     * IntelligentGroupConsultationGoodsEntity hold it as a long, so moving it between them needs
     * parsing.
     */
    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getBaseCompensationFee() {
        return baseCompensationFee;
    }

    public void setBaseCompensationFee(String baseCompensationFee) {
        this.baseCompensationFee = baseCompensationFee;
    }

    public String getAddCompensationFee() {
        return addCompensationFee;
    }

    public void setAddCompensationFee(String addCompensationFee) {
        this.addCompensationFee = addCompensationFee;
    }

    /**
     * The compensation id is text too, and no default applies, so an unset value reads null.
     */
    public String getCompensationId() {
        return compensationId;
    }

    public void setCompensationId(String compensationId) {
        this.compensationId = compensationId;
    }

    public String getOldCouponDiscount() {
        // Returns "0" when empty, but its new-side counterpart getNewCouponDiscount has no such
        // default, so an old and new pair can read "0" on one side and null on the other.
        if (StringUtils.isEmpty(oldCouponDiscount)) {
            return "0";
        }
        return oldCouponDiscount;
    }

    public void setOldCouponDiscount(String oldCouponDiscount) {
        this.oldCouponDiscount = oldCouponDiscount;
    }

    public String getOldCompensationFee() {
        // The old compensation fee gets the "0" default, and getNewCompensationFee applies the
        // same rule, so both getters of this pair behave alike.
        if (StringUtils.isEmpty(oldCompensationFee)) {
            return "0";
        }
        return oldCompensationFee;
    }

    public void setOldCompensationFee(String oldCompensationFee) {
        this.oldCompensationFee = oldCompensationFee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getModifyOrderNo() {
        return modifyOrderNo;
    }

    public void setModifyOrderNo(String modifyOrderNo) {
        this.modifyOrderNo = modifyOrderNo;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNewTransactionPrice() {
        // Both transaction price getters default to "0"; differencePrice is a separate stored
        // value returned raw, and nothing here computes it from these two.
        if (StringUtils.isEmpty(newTransactionPrice)) {
            return "0";
        }
        return newTransactionPrice;
    }

    public void setNewTransactionPrice(String newTransactionPrice) {
        this.newTransactionPrice = newTransactionPrice;
    }

    /**
     * Unlike the transaction prices, neither income getter has a default, so an unset income reads
     * null.
     */
    public String getOldIncomePrice() {
        return oldIncomePrice;
    }

    public void setOldIncomePrice(String oldIncomePrice) {
        this.oldIncomePrice = oldIncomePrice;
    }

    public String getNewIncomePrice() {
        return newIncomePrice;
    }

    public void setNewIncomePrice(String newIncomePrice) {
        this.newIncomePrice = newIncomePrice;
    }

    public String getOldTransactionPrice() {
        if (StringUtils.isEmpty(oldTransactionPrice)) {
            return "0";
        }
        return oldTransactionPrice;
    }

    public void setOldTransactionPrice(String oldTransactionPrice) {
        this.oldTransactionPrice = oldTransactionPrice;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDifferencePrice() {
        return differencePrice;
    }

    public void setDifferencePrice(String differencePrice) {
        this.differencePrice = differencePrice;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public String getNewCompensationName() {
        return newCompensationName;
    }

    public void setNewCompensationName(String newCompensationName) {
        this.newCompensationName = newCompensationName;
    }

    public String getNewCompensationFee() {
        // Returns "0" in place of empty text, like the other defaulted amount getters.
        if (StringUtils.isEmpty(newCompensationFee)) {
            return "0";
        }
        return newCompensationFee;
    }

    public void setNewCompensationFee(String newCompensationFee) {
        this.newCompensationFee = newCompensationFee;
    }

    public String getCouponDiscount() {
        // couponDiscount defaults to "0", while newCouponDiscount, read just below, does not.
        if (StringUtils.isEmpty(couponDiscount)) {
            return "0";
        }
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    /**
     * Returns the raw value, null if never set.
     */
    public String getNewCouponDiscount() {
        return newCouponDiscount;
    }

    public void setNewCouponDiscount(String newCouponDiscount) {
        this.newCouponDiscount = newCouponDiscount;
    }

    /**
     * Both merchant deduction getters, old and new, return the stored text unchanged, with no "0"
     * default.
     */
    public String getOldMerchantDeductionAmount() {
        return oldMerchantDeductionAmount;
    }

    public void setOldMerchantDeductionAmount(String oldMerchantDeductionAmount) {
        this.oldMerchantDeductionAmount = oldMerchantDeductionAmount;
    }

    public String getNewMerchantDeductionAmount() {
        return newMerchantDeductionAmount;
    }

    public void setNewMerchantDeductionAmount(String newMerchantDeductionAmount) {
        this.newMerchantDeductionAmount = newMerchantDeductionAmount;
    }

    public String getNewBrokerFee() {
        // The broker fee defaults to "0"; this class has only a new broker fee and no old one.
        if (StringUtils.isEmpty(newBrokerFee)) {
            return "0";
        }
        return newBrokerFee;
    }

    public void setNewBrokerFee(String newBrokerFee) {
        this.newBrokerFee = newBrokerFee;
    }

    public String getOldAgencyFee() {
        // Both agency fee getters substitute "0": an empty old fee and a new fee of "3" read as
        // "0" and "3".
        if (StringUtils.isEmpty(oldAgencyFee)) {
            return "0";
        }
        return oldAgencyFee;
    }

    public void setOldAgencyFee(String oldAgencyFee) {
        this.oldAgencyFee = oldAgencyFee;
    }

    public String getNewAgencyFee() {
        if (StringUtils.isEmpty(newAgencyFee)) {
            return "0";
        }
        return newAgencyFee;
    }

    public void setNewAgencyFee(String newAgencyFee) {
        this.newAgencyFee = newAgencyFee;
    }

    /**
     * Permissions are opaque text returned unchanged; nothing here parses their contents.
     */
    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }
}
