/*
 * Serves as a broad shared carrier bean. It covers fee figures (service, on-stand and proxy fees,
 * each with a way and ratio), prices and final benefits, user identity and chat details, goods
 * identifiers, and several flags such as pass, needAuth, shutdown and sellerOwn. Each getter
 * returns its field and each setter overwrites it, with no validation and no relation enforced
 * between fields. Which subset is filled depends on the producer, so unset String fields read
 * null, the int reads 0 and booleans read false.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class CommonEntity implements Serializable {
    /**
     * 服务费
     */
    private String serviceFee;

    /**
     * No method here derives finalBenefits from price or the fee fields. Each is set on its own,
     * so changing one leaves the others untouched.
     */
    public String getFinalBenefits() {
        return finalBenefits;
    }

    public void setFinalBenefits(String finalBenefits) {
        this.finalBenefits = finalBenefits;
    }

    /**
     * 最终收益
     */
    private String finalBenefits;

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    private String goodsNo;

    /**
     * The chat id and the QQ number are independent strings. Nothing here checks their format.
     */
    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    private String imId;

    /**
     * The name, nickname and userName are three separate strings. The class does not choose one as
     * the display name or fall back between them.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    public String getQqNo() {
        return qqNo;
    }

    public void setQqNo(String qqNo) {
        this.qqNo = qqNo;
    }

    private String qqNo;

    /**
     * The id is a String here, unlike the numeric ids in other entities, so callers parse it if
     * they need a number.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;



    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private String nickname;
    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    private String headImage;



    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;



    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String price;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String message;

    /**
     * This defaults to 0 when unset, so a producer that omits it looks the same as a count of
     * zero.
     */
    public int getSafeTransactionNumber() {
        return safeTransactionNumber;
    }

    public void setSafeTransactionNumber(int safeTransactionNumber) {
        this.safeTransactionNumber = safeTransactionNumber;
    }

    private int safeTransactionNumber;

    /**
     * The minPrice and price are both strings and are never compared in this class. Any
     * lower-bound check must parse both.
     */
    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    private String minPrice;

    /**
     * This returns false unless explicitly set to true.
     */
    public boolean isNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    private boolean needAuth;

    /**
     * The flag defaults to false when never set.
     */
    public boolean isShutdown() {
        return shutdown;
    }

    public void setShutdown(boolean shutdown) {
        this.shutdown = shutdown;
    }

    private boolean shutdown;


    /**
     * This is stored and returned as given, with no fixed set of allowed values enforced here.
     */
    public String getThirdShotType() {
        return thirdShotType;
    }

    public void setThirdShotType(String thirdShotType) {
        this.thirdShotType = thirdShotType;
    }

    private String thirdShotType;

    /**
     * The code and message are plain strings set independently of each other.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String code;

    public String getGoodsRequestId() {
        return goodsRequestId;
    }

    public void setGoodsRequestId(String goodsRequestId) {
        this.goodsRequestId = goodsRequestId;
    }

    private String goodsRequestId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;
    /**
     * Each fee comes as a triple of way, amount and ratio strings. The class neither says which of
     * amount or ratio applies for a given way nor computes one from the other.
     */
    public String getOnStandFeeWay() {
        return onStandFeeWay;
    }

    public void setOnStandFeeWay(String onStandFeeWay) {
        this.onStandFeeWay = onStandFeeWay;
    }

    public String getOnStandFee() {
        return onStandFee;
    }

    public void setOnStandFee(String onStandFee) {
        this.onStandFee = onStandFee;
    }

    public String getOnStandFeeRatio() {
        return onStandFeeRatio;
    }

    public void setOnStandFeeRatio(String onStandFeeRatio) {
        this.onStandFeeRatio = onStandFeeRatio;
    }

    /**
     * The accessor names repeat the field name proxyFeeFeeWay exactly, so property-name mapping
     * must use that spelling.
     */
    public String getProxyFeeFeeWay() {
        return proxyFeeFeeWay;
    }

    public void setProxyFeeFeeWay(String proxyFeeFeeWay) {
        this.proxyFeeFeeWay = proxyFeeFeeWay;
    }

    public String getProxyFee() {
        return proxyFee;
    }

    public void setProxyFee(String proxyFee) {
        this.proxyFee = proxyFee;
    }

    public String getProxyFeeRatio() {
        return proxyFeeRatio;
    }

    public void setProxyFeeRatio(String proxyFeeRatio) {
        this.proxyFeeRatio = proxyFeeRatio;
    }

    private String onStandFeeWay;
    private String onStandFee;
    private String onStandFeeRatio;
    private String proxyFeeFeeWay;
    private String proxyFee;
    private String proxyFeeRatio;

    /**
     * This returns false until setPass(true) is called.
     */
    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    /**
     * 是否通过
     */
    private boolean pass;
    /**
     * This defaults to false when unset.
     */
    public boolean isSellerOwn() {
        return sellerOwn;
    }

    public void setSellerOwn(boolean sellerOwn) {
        this.sellerOwn = sellerOwn;
    }

    private boolean sellerOwn;

    /**
     * The serviceFee field is declared at the top of the class, apart from its accessors.
     */
    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }
}
