/*
 * Carries goods, user, fee, game and feature-switch values as one Serializable object, with a
 * getter and setter per field and no logic. Nothing is validated or converted. Prices, fees and
 * ratios stay strings for callers to parse. Unset booleans read false, numbers read 0 and strings
 * read null. Every field type is itself serializable, so an instance can travel whole in an Intent
 * extra or a Bundle.
 */
package com.evsatro.goods.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that id, and serialized data written before the change can no longer
 * be read back.
 */
public class CommonEntity implements Serializable {
    private String goodsNo;
    private String imId;
    private String name;
    private String qqNo;
    private String id;
    private String nickname;
    private String headImage;
    private String userName;
    /**
     * price and minPrice are kept as received. Compare them only after parsing, because string
     * order differs from numeric order: "9" sorts after "10".
     */
    private String price; //放服价格
    private String message;
    /**
     * An int that reads 0 both when unset and when truly zero, so the two cases cannot be told
     * apart here.
     */
    private int safeTransactionNumber;
    private String minPrice; //最低价格
    private String qrCodePlatformName;
    private String type;
    /**
     * needAuth and shutdown default to false, so a flag that is missing from the source reads as
     * off, not as on.
     */
    private boolean needAuth;
    private boolean shutdown;
    private String thirdShotType;
    private String code;
    private String goodsRequestId;
    private String url;
    /**
     * The three on-stand fields and the three proxy fields share one shape: a way, an amount and a
     * ratio, all strings. Nothing here ties the way to the amount or ratio, so callers must decide
     * which of the two applies.
     */
    private String onStandFeeWay;
    private String onStandFee;
    private String onStandFeeRatio;
    private String proxyFeeFeeWay;
    private String proxyFee;
    private String proxyFeeRatio;
    private String finalBenefits;
    private String serviceFee;
    /**
     * Both default to false when unset; the accessors use the is prefix, as they do for every
     * boolean in this class.
     */
    private boolean checkPhonePass;
    private boolean pass;
    // 不能购买自己发布的交易
    private boolean sellerOwn;

    /**
     * These ids are longs that default to 0, while id, imId, goodsNo and groupId are strings. Keep
     * each type as it is when mapping between them.
     */
    private long gameId;
    private long goodsCatalogueId;

    //查询三方游戏参数
    private String thirdChannel;
    private String thirdGamePlatform;
    private String thirdGameId;
    private String thirdGameCode;
    private String thirdActionType;

    /**
     * An unset value reads 0, which is neither of the two listed codes.
     */
    private int gameSafeConfig; // 标志游戏支持的交易保障：1=TL提供保障 2=IM保障

    /**
     * These switches default to false, so a missing value reads as disabled.
     */
    private boolean enableXiaomiTransfer; // 是否支持小米交易
    private boolean enableConfidenceBuy; // 支持信心购

    private String verifyCodeTip;
    /**
     * Kept as a plain string, with no format check here.
     */
    private String qrCode; // 加群二维码地址
    private boolean shareNewUserSwitch;
    private boolean enableFastSell;//快速发布开关
    private String groupId;

    /**
     * Accessors are plain pass-throughs. A setter overwrites without checks, so null or empty
     * strings are stored exactly as given.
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

    /**
     * Returns the stored int unchanged; 0 is also what an unset field gives.
     */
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

    public String getQrCodePlatformName() {
        return qrCodePlatformName;
    }

    public void setQrCodePlatformName(String qrCodePlatformName) {
        this.qrCodePlatformName = qrCodePlatformName;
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

    /**
     * Returns the long id as stored; 0 is also what an unset field gives.
     */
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

    /**
     * Returns the raw code. Callers that branch on 1 and 2 need a path for other values, such as
     * the default 0.
     */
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

    public String getVerifyCodeTip() {
        return verifyCodeTip;
    }

    public void setVerifyCodeTip(String verifyCodeTip) {
        this.verifyCodeTip = verifyCodeTip;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public boolean isShareNewUserSwitch() {
        return shareNewUserSwitch;
    }

    public void setShareNewUserSwitch(boolean shareNewUserSwitch) {
        this.shareNewUserSwitch = shareNewUserSwitch;
    }

    public boolean isEnableFastSell() {
        return enableFastSell;
    }

    public void setEnableFastSell(boolean enableFastSell) {
        this.enableFastSell = enableFastSell;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * The last accessor pair follows the same rule: no trimming or null check, and the value is
     * stored as passed.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
