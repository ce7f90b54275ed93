/*
 * Holds a flat set of listing, user, fee and third-party game values as mutable fields, each
 * reached through one getter and one setter with no checks, conversion or cross-field logic.
 * Prices, fees, ratios and most ids are Strings, so parsing and arithmetic happen in the caller,
 * and an unset String reads null; only gameId and goodsCatalogueId are longs. Primitive fields
 * cannot be null and read 0 or false until set, so an absent value and a real zero or false look
 * the same. No equals or hashCode is declared, so two instances compare by identity.
 */
package com.evsatro.base.common;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so Java derives one from the class shape. Adding,
 * removing, renaming or retyping a field changes that id, and instances serialized before the
 * change then fail to deserialize with InvalidClassException.
 */
public class CommonEntity implements Serializable {

    /**
     * serviceFee, price and minPrice are kept as text, so "10" and "10.00" are unequal strings,
     * and any comparison or sum needs parsing first.
     */
    private String serviceFee;
    private String goodsNo;//商品编号
    private String imId;
    private String name;
    private String qqNo;
    /**
     * id, imId, goodsRequestId and the third-prefixed ids are Strings, so matching them must use
     * equals, not ==.
     */
    private String id;
    private String nickname;
    private String headImage;
    private String userName;
    private String price;
    private String message;
    private int safeTransactionNumber;
    private String minPrice;
    private String type;
    /**
     * Flags use the is-prefixed getter form, so JavaBeans introspection names these properties
     * needAuth, shutdown, checkPhonePass, pass, sellerOwn and so on, without the prefix.
     */
    private boolean needAuth;
    private boolean shutdown;//后台服务是否关闭
    private String thirdShotType;//截图办案类型
    private String code;
    private String goodsRequestId;
    /**
     * A plain String with no format check, so a malformed value is stored as given.
     */
    private String url;
    /**
     * Each of the three fee groups (general, on-stand and proxy) is a separate way, amount and
     * ratio String. Nothing in this class checks that a group is consistent or chooses which of
     * its values applies.
     */
    private String generalFeeWay;//办号费收取方式
    private String generalFee;//基础办号费/基础办号预估
    private String generalFeeRatio;//基础办号费比例/基础办号费
    private String onStandFeeWay;//上架费收费方式
    private String onStandFee;//上架费
    private String onStandFeeRatio;//上架费比例
    /**
     * The doubled FeeFee in this name carries into getProxyFeeFeeWay and setProxyFeeFeeWay, so any
     * name-based mapping of this property must use proxyFeeFeeWay as written.
     */
    private String proxyFeeFeeWay;//扫描验号收费方式
    private String proxyFee;//扫描验号费用
    private String proxyFeeRatio;//扫描验号费用比例
    /**
     * Stored as given; this class does not compute it from the fee fields above, so it can
     * disagree with them if they are set separately.
     */
    private String finalBenefits;//最终收益/预估收益
    private boolean checkPhonePass;//是否已经通过绑定过手机号
    private boolean pass;//校验信用列表
    private boolean sellerOwn;
    /**
     * gameId and goodsCatalogueId are longs that default to 0, while thirdGameId is a String, so
     * moving between these ids needs conversion by the caller.
     */
    private long gameId;
    private long goodsCatalogueId;
    private String thirdChannel;
    private String thirdGamePlatform;
    private String thirdGameId;
    private String thirdGameCode;
    private String thirdActionType;
    /**
     * A raw int with no constants or range check here, so whatever number is set is stored and
     * returned unchanged.
     */
    private int gameSafeConfig;
    private boolean enableXiaomiTransfer;
    private boolean enableConfidenceBuy;

    /**
     * Every accessor below only reads or replaces its field; none validates, trims or copies, and
     * passing null to a String setter simply stores null.
     */
    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQqNo() {
        return qqNo;
    }

    public void setQqNo(String qqNo) {
        this.qqNo = qqNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSafeTransactionNumber() {
        return safeTransactionNumber;
    }

    public void setSafeTransactionNumber(int safeTransactionNumber) {
        this.safeTransactionNumber = safeTransactionNumber;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    public boolean isShutdown() {
        return shutdown;
    }

    public void setShutdown(boolean shutdown) {
        this.shutdown = shutdown;
    }

    public String getThirdShotType() {
        return thirdShotType;
    }

    public void setThirdShotType(String thirdShotType) {
        this.thirdShotType = thirdShotType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGoodsRequestId() {
        return goodsRequestId;
    }

    public void setGoodsRequestId(String goodsRequestId) {
        this.goodsRequestId = goodsRequestId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGeneralFeeWay() {
        return generalFeeWay;
    }

    public void setGeneralFeeWay(String generalFeeWay) {
        this.generalFeeWay = generalFeeWay;
    }

    public String getGeneralFee() {
        return generalFee;
    }

    public void setGeneralFee(String generalFee) {
        this.generalFee = generalFee;
    }

    public String getGeneralFeeRatio() {
        return generalFeeRatio;
    }

    public void setGeneralFeeRatio(String generalFeeRatio) {
        this.generalFeeRatio = generalFeeRatio;
    }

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

    public String getFinalBenefits() {
        return finalBenefits;
    }

    public void setFinalBenefits(String finalBenefits) {
        this.finalBenefits = finalBenefits;
    }

    public boolean isCheckPhonePass() {
        return checkPhonePass;
    }

    public void setCheckPhonePass(boolean checkPhonePass) {
        this.checkPhonePass = checkPhonePass;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public boolean isSellerOwn() {
        return sellerOwn;
    }

    public void setSellerOwn(boolean sellerOwn) {
        this.sellerOwn = sellerOwn;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public long getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(long goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }

    public String getThirdChannel() {
        return thirdChannel;
    }

    public void setThirdChannel(String thirdChannel) {
        this.thirdChannel = thirdChannel;
    }

    public String getThirdGamePlatform() {
        return thirdGamePlatform;
    }

    public void setThirdGamePlatform(String thirdGamePlatform) {
        this.thirdGamePlatform = thirdGamePlatform;
    }

    public String getThirdGameId() {
        return thirdGameId;
    }

    public void setThirdGameId(String thirdGameId) {
        this.thirdGameId = thirdGameId;
    }

    public String getThirdGameCode() {
        return thirdGameCode;
    }

    public void setThirdGameCode(String thirdGameCode) {
        this.thirdGameCode = thirdGameCode;
    }

    public String getThirdActionType() {
        return thirdActionType;
    }

    public void setThirdActionType(String thirdActionType) {
        this.thirdActionType = thirdActionType;
    }

    public int getGameSafeConfig() {
        return gameSafeConfig;
    }

    public void setGameSafeConfig(int gameSafeConfig) {
        this.gameSafeConfig = gameSafeConfig;
    }

    public boolean isEnableXiaomiTransfer() {
        return enableXiaomiTransfer;
    }

    public void setEnableXiaomiTransfer(boolean enableXiaomiTransfer) {
        this.enableXiaomiTransfer = enableXiaomiTransfer;
    }

    public boolean isEnableConfidenceBuy() {
        return enableConfidenceBuy;
    }

    public void setEnableConfidenceBuy(boolean enableConfidenceBuy) {
        this.enableConfidenceBuy = enableConfidenceBuy;
    }
}
