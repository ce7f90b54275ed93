/*
 * Carries one row of a buyer's order list as a plain Serializable bean: order identity and status,
 * the goods and game involved, prices and payment amounts, compensation and liquidated-damages
 * figures, chat identifiers and stored product snapshots. The class has no logic. Each getter
 * returns its field unchanged and each setter overwrites it, so the values are only as consistent
 * as whatever fills them. Money amounts and times are kept as strings, so any arithmetic or date
 * comparison must parse them first. Unset int and long fields read 0, booleans read false, and
 * String, Long and List fields read null.
 */
package com.evsatro.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and instances serialized before the change can then fail to
 * deserialize.
 */
public class BuyerOrderListEntity implements Serializable {
       /**
        * The two URL strings below are stored and returned exactly as set. Nothing in this class
        * builds, checks or encodes them.
        */
       private String filoinkConfirmationUrl;
            private String filoinkPreservationUrl;
            private String compensationPdfUrl;
            /**
             * This is a primitive int, so an order without compensation reads 0 rather than null.
             * Callers cannot tell "no id" from an id of 0.
             */
            private int compensationId;
            /**
             * The three time fields are plain strings with no parsing. Their format is whatever
             * the producer supplies, and text comparison orders them correctly only if that format
             * is fixed-width.
             */
            private String cancelTime;
        private String createTime;
        private String enterTime;
        /**
         * The gameId and goodsCatalogueId are primitive ints and default to 0 when never set,
         * while their name fields default to null.
         */
        private int gameId;
        private String gameName;
        private int goodsCatalogueId;
        private String goodsCatalogueName;
        /**
         * 商品图片
         */
        private String goodsImage;
        private String goodsNo;
        private String goodsSimpleMessage;
        private String goodsTitle;
        /**
         * This is a separate string from imGroupId further down, and the class does not relate the
         * two.
         */
        private String imCustomerService;

        /**
         * 商品价格
         */
        private String goodsPrice;
        /**
         * 订单号
         */
        private String orderNo;
        /**
         * 订单状态
         */
        private String orderStatus;
        /**
         * 订单状态文字显示
         */
        private String orderStatusName;
        /**
         * 订单类型
         */
        private String orderType;
        /**
         * The type name is set independently of orderType, so nothing here keeps the display text
         * matching the code.
         */
        private String orderTypeName;
        /**
         * 支付截止时间
         */
        private String payEndTime;
        /**
         * This is free text stored as given, and null when unset.
         */
        private String remark;
        /**
         * 交易价格
         */
        private String transactionPrice;
        /**
         * 是否待支付
         */
        private int waitPayStatus;
        /**
         * 是否能申请
         */
        private boolean canApply;

    /**
     * 具体金额
     */
    private String totalFee;

    /**
     * The totalFee and goodsPrice are independent strings. No method here derives one from the
     * other or from goodsNum.
     */
    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * These liquidated-damages accessors use fields declared further down the class body, which
     * Java allows. The pay status is an int code, not a boolean.
     */
    public int getPayBuyerLiquidatedDamagesPayStatus() {
        return payBuyerLiquidatedDamagesPayStatus;
    }

    public void setPayBuyerLiquidatedDamagesPayStatus(int payBuyerLiquidatedDamagesPayStatus) {
        this.payBuyerLiquidatedDamagesPayStatus = payBuyerLiquidatedDamagesPayStatus;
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

    public String getCompensationFee() {
        return compensationFee;
    }

    public void setCompensationFee(String compensationFee) {
        this.compensationFee = compensationFee;
    }

    /**
     * This field defaults to 0 when unset, so an unset status looks the same as a status coded 0.
     */
    private int payBuyerLiquidatedDamagesPayStatus;
        /**
         * There are two separate amounts, one on the buyer side and one on the seller side. They
         * are strings and are never summed or compared here.
         */
        private String payBuyerLiquidatedDamages;
        private String paySellerLiquidatedDamages;

    /**
     * The quantity is held as a long and defaults to 0. It is not multiplied with any price in
     * this class.
     */
    private long goodsNum;
    public long getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(long goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    /**
     * The field sits after its accessors, which is legal in Java because a field's place in the
     * class body does not restrict use by methods.
     */
    private String skuTitle;

    /**
     * 赔偿金额
     */
    private String compensationFee;

    /**
     * 聊天群ID
     */
    private String imGroupId;

    /**
     * This is held alongside orderNo as a second, unrelated string. The class keeps both without
     * linking them.
     */
    private String orderId;

    /**
     * 追加赔偿列表
     */
    public List<AddCompensationEntity> addCompensationList;

    /**
     * Channel code and channel display name are a pair that is set separately, so a maintainer
     * changing one should set the other too.
     */
    public String getPayChannels() {
        return payChannels;
    }

    public String getPayChannelsName() {
        return payChannelsName;
    }

    public void setPayChannels(String payChannels) {
        this.payChannels = payChannels;
    }

    public void setPayChannelsName(String payChannelsName) {
        this.payChannelsName = payChannelsName;
    }

    /**
     * Both fields are null until their setters run.
     */
    private String payChannels;
    private String payChannelsName;

    /**
     * 买家id
     */
    private Long buyerId;

    /**
     * This is a boxed Long, so it reads null when unset, and unboxing it to a primitive long in
     * caller code would throw NullPointerException.
     */
    private Long generalGoodsBuyerEvaluationStatus;

    public Long getGeneralGoodsBuyerEvaluationStatus() {
        return generalGoodsBuyerEvaluationStatus;
    }

    public void setGeneralGoodsBuyerEvaluationStatus(Long generalGoodsBuyerEvaluationStatus) {
        this.generalGoodsBuyerEvaluationStatus = generalGoodsBuyerEvaluationStatus;
    }

    /**
     * The getter returns the boxed Long, which may be null, for the same reason as the evaluation
     * status above.
     */
    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    /**
     * The getter uses the JavaBeans "is" prefix for a boolean property. It returns false until
     * setAutoShip(true) is called.
     */
    public boolean isAutoShip() {
        return autoShip;
    }

    public void setAutoShip(boolean autoShip) {
        this.autoShip = autoShip;
    }

    /**
     * 自动发货
     */
    private boolean autoShip;

    /**
     * The snapshot is kept as a raw JSON string with no parsing or validation here. Readers must
     * deserialize it themselves and cope with null.
     */
    public String getSpuSnapshot() {
        return spuSnapshot;
    }

    public void setSpuSnapshot(String spuSnapshot) {
        this.spuSnapshot = spuSnapshot;
    }

    public String getSkuSnapshot() {
        return skuSnapshot;
    }

    public void setSkuSnapshot(String skuSnapshot) {
        this.skuSnapshot = skuSnapshot;
    }

    /**
     * 保存spu数据Json
     */
    private String spuSnapshot;

    /**
     * 保存sku数据Json
     */
    private String skuSnapshot;

    /**
     * 应收款
     */
    private String receivablePaymentAmount;

    /**
     * 实收款
     */
    private String actualPaymentAmount;

    /**
     * The receivable and actual amounts are separate strings. Any outstanding difference between
     * them is not computed in this class.
     */
    public String getReceivablePaymentAmount() {
        return receivablePaymentAmount;
    }

    public void setReceivablePaymentAmount(String receivablePaymentAmount) {
        this.receivablePaymentAmount = receivablePaymentAmount;
    }

    public String getActualPaymentAmount() {
        return actualPaymentAmount;
    }

    public void setActualPaymentAmount(String actualPaymentAmount) {
        this.actualPaymentAmount = actualPaymentAmount;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * This returns the stored list itself, not a copy, and the field is also public. A change made
     * through either path is therefore seen by every holder of this entity. The result is null
     * when the list was never set.
     */
    public List<AddCompensationEntity> getAddCompensationList() {
        return addCompensationList;
    }

    /**
     * The setter stores the caller's reference as-is. Later changes the caller makes to that list
     * show up here.
     */
    public void setAddCompensationList(List<AddCompensationEntity> addCompensationList) {
        this.addCompensationList = addCompensationList;
    }

    public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        /**
         * This returns 0 when no compensation id was ever set.
         */
        public int getCompensationId() {
            return compensationId;
        }

        public void setCompensationId(int compensationId) {
            this.compensationId = compensationId;
        }

        /**
         * This returns null until set, and the value is not checked to be a URL.
         */
        public String getCompensationPdfUrl() {
            return compensationPdfUrl;
        }

        public void setCompensationPdfUrl(String compensationPdfUrl) {
            this.compensationPdfUrl = compensationPdfUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public void setEnterTime(String enterTime) {
            this.enterTime = enterTime;
        }

        /**
         * This returns 0 for an unset game, which callers should not treat as a real id.
         */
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

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public String getGoodsSimpleMessage() {
            return goodsSimpleMessage;
        }

        public void setGoodsSimpleMessage(String goodsSimpleMessage) {
            this.goodsSimpleMessage = goodsSimpleMessage;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public String getImCustomerService() {
            return imCustomerService;
        }

        public void setImCustomerService(String imCustomerService) {
            this.imCustomerService = imCustomerService;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * This is the raw status code as a string. The display text lives in orderStatusName and
         * is set separately.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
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

        /**
         * The deadline is returned as the stored string. No comparison with the current time
         * happens here.
         */
        public String getPayEndTime() {
            return payEndTime;
        }

        public void setPayEndTime(String payEndTime) {
            this.payEndTime = payEndTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTransactionPrice() {
            return transactionPrice;
        }

        public void setTransactionPrice(String transactionPrice) {
            this.transactionPrice = transactionPrice;
        }

        /**
         * The status is an int flag rather than a boolean, so callers compare it against numeric
         * codes. It reads 0 when unset.
         */
        public int getWaitPayStatus() {
            return waitPayStatus;
        }

        public void setWaitPayStatus(int waitPayStatus) {
            this.waitPayStatus = waitPayStatus;
        }

        /**
         * This returns the stored string unchanged, and null when never set.
         */
        public String getFiloinkConfirmationUrl() {
            return filoinkConfirmationUrl;
        }

        public void setFiloinkConfirmationUrl(String filoinkConfirmationUrl) {
            this.filoinkConfirmationUrl = filoinkConfirmationUrl;
        }

        public String getFiloinkPreservationUrl() {
            return filoinkPreservationUrl;
        }

        public void setFiloinkPreservationUrl(String filoinkPreservationUrl) {
            this.filoinkPreservationUrl = filoinkPreservationUrl;
        }

        /**
         * The getter follows the "is" boolean convention. It returns false unless
         * setCanApply(true) was called.
         */
        public boolean isCanApply() {
        return canApply;
    }

    public void setCanApply(boolean canApply) {
        this.canApply = canApply;
    }



        /**
         * The balancePaymentFee field is declared after these accessors, at the end of the class.
         */
        public String getBalancePaymentFee() {
            return balancePaymentFee;
        }

        public void setBalancePaymentFee(String balancePaymentFee) {
            this.balancePaymentFee = balancePaymentFee;
        }

        /**
         * This is a string amount, null when unset, and it is independent of totalFee and
         * actualPaymentAmount.
         */
        private String balancePaymentFee;
}
