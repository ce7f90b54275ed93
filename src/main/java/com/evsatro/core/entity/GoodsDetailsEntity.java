/*
 * Holds one goods listing as a flat, mutable, Serializable bean. Ids, prices, timestamps and
 * display texts are strings, counters are numbers, and there are numbered generic slots (single,
 * checkbox, section, text, label and their details variants) with matching name fields. Values go
 * in through setters and come out through getters. The only method that computes anything is
 * getImages, which narrows the untyped detailsImages field to a list. No method touches more than
 * one field, so no call order is needed and nothing keeps related fields consistent. The nested
 * ConfidenceBuyModule is an inner class rather than a static one, so each module is bound to the
 * entity it was created from.
 */
package com.evsatro.core.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No custom serialization hooks are declared and no field is transient, so default Java
 * serialization writes every field, including the nested module, the lists and whatever object
 * detailsImages holds. Any such value that is non-null must itself be serializable, or writing
 * fails with NotSerializableException.
 */
public class GoodsDetailsEntity implements Serializable {

    /**
     * Several share fields exist: this code, the share flag, shareUrl and shareEndTime. Each is
     * set on its own, and none is derived from another here.
     */
    private String shareCode;
    /**
     * SKU名称
     */
    private String skuName;

    /**
     * Held as text. Nothing in this class matches it against the entries of
     * userGeneraGoodsSkuVOList.
     */
    private String masterSkuId;
    /**
     * 价格更新时间
     */
    private String priceUpdateTime;

    /**
     * Order references live in several independent strings (oldOrderNo, bargainOrderNo, orderNo,
     * orderId). Each stays null until its own setter is called.
     */
    private String oldOrderNo;

    /**
     * Typed as String rather than boolean, so callers must compare its text. An unset value reads
     * as null, not false.
     */
    private String fastMerchant;

    /**
     * One of six price strings (price, bargainPrice, imBargainPrice, transactionPrice,
     * originalPrice, lastPrice). None is parsed or compared here, so "12.50" stays exactly that
     * text and any decimal handling falls to callers.
     */
    private String imBargainPrice;

    /**
     * Distinct from goodsImg and from detailsImages. The three are stored independently, and no
     * getter falls back from one to another when its own value is null.
     */
    private String goodsImage;

    /**
     * Opaque string ids, like publishFlowId below. This class neither generates nor validates
     * them.
     */
    private String snapshotId;

    private String publishFlowId;

    /**
     * Primitive int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     * banAccountTitle is not tied to it in code.
     */
    private int banAccountCheck;

    private String banAccountTitle;

    private String channelServerType;

    /*交付时长*/
    private int deliveryTime;

    /**
     * Like deliveryTime, a bare int with no unit recorded in code. It reads as 0 until set.
     */
    private int consultRespTime;

    /*商品单位*/
    private String unit;

    /**
     * Primitive boolean flags such as this one default to false. A payload that omits them looks
     * the same as one that sends false.
     */
    private boolean coalition;

    private String bargainOrderNo;

    private String businessSource;

    /**
     * Boxed Boolean: null means never set, which differs from false. Using a null value directly
     * in a boolean condition unboxes it and throws NullPointerException.
     */
    private Boolean depreciateExposure;

    /**
     * Typed TradingTime. The getter returns the stored instance itself, so changes made through it
     * are seen by this entity.
     */
    private TradingTime sellerInfo;

    private String subtitle;

    /**
     * Independent of isConfidenceBuy and of the enableConfidenceBuy field inside
     * ConfidenceBuyModule. Setting any one of the three leaves the other two unchanged, so a
     * reader must choose which flag it consults.
     */
    private boolean enableConfidenceBuy;

    /**
     * The list is kept by reference as given and stays null until set. Callers iterating it must
     * check for null first.
     */
    private List<String> sellingPointLabels;
    /**
     * MD模型
     */
    private AssetEntity metadataModel;
    /**
     * MD模型URL
     */
    private String metadataModelUrl;

    private String bargainPrice;

    /**
     * Boxed Long, so it is null before being set. Assigning that null to a long unboxes it and
     * throws NullPointerException.
     */
    private Long sellerId;

    /**
     * Plain int label value with default 0. Nothing here maps it to text.
     */
    private int consultLabel;

    /**
     * Primitive long ids (this one, goodsSubCatalogueId and gameId) default to 0 when absent, so 0
     * is the only sign of a missing value.
     */
    private long goodsCatalogueId;

    private String gameAccount;

    private String title;

    /**
     * Value and name fields come in pairs (sellRange and sellRangeName, sellType and sellTypeName,
     * status and statusName, singleN and singleNName). Setting one never updates its partner.
     */
    private String sellRange;

    private String waitPublishStatusName;

    /**
     * Timestamps throughout are plain strings with no parsing or format check. Sorting them as
     * strings matches time order only if every value shares one fixed-width format.
     */
    private String createTime;

    private String updateTime;

    /**
     * Forced removal has three separate fields: this description, forceDownStandRemark and
     * forceDownStandTime. Any of them may be set without the others.
     */
    private String forceDownStandDesc;

    /**
     * A String rather than a boolean, so deletion state is whatever text was stored. null means
     * unset.
     */
    private String del;

    /**
     * Numbered slots such as checkbox1..5, single1..10, section1..5 and text1..4 are plain
     * storage. This class gives them no meaning and no validation.
     */
    private List<String> checkbox2;

    private String sellRangeName;

    /**
     * int status with a separate waitPublishStatusName. The number reads 0 when unset while the
     * name reads null.
     */
    private int waitPublishStatus;

    /**
     * A String, unlike the int collectionNum. The two are set independently.
     */
    private String collection;

    private String detailsSingle3Name;

    /**
     * Nullable Integer, unlike the int counters, so null and 0 differ. allStock is separate, and
     * nothing stops stock from exceeding it, for example stock 5 with allStock 3.
     */
    private Integer stock;

    private String detailsSingle6Name;

    private String oneselfDownStandTime;

    private String type;

    private String sellTypeName;

    /**
     * Stored apart from the Boolean isUnionConfig. A goodsUnionNo may be present while that flag
     * is null or false.
     */
    private String goodsUnionNo;

    private String detailsSingle6;

    /**
     * The field has the is prefix, but its accessors are isManySetMeal and setManySetMeal.
     * Bean-style tools therefore see the property as manySetMeal, while tools that read fields by
     * name see isManySetMeal.
     */
    private boolean isManySetMeal;

    private String price;

    private String goodsCatalogueIdName;

    private String shotTypeName;

    private String text4;

    /**
     * Boxed Boolean whose accessors are getPropTrading and setPropTrading, so the bean property
     * name is propTrading, not isPropTrading.
     */
    private Boolean isPropTrading;

    /**
     * Counters such as wantNum, viewsNum, seenNum and seeNum are primitive longs that default to
     * 0.
     */
    private long wantNum;

    private String orderNo;

    private String remark;

    /**
     * section1 and section2 are float while section3..5 are String. A float keeps about seven
     * significant digits, so 123456.789 is stored as 123456.7890625 and prints as 123456.79.
     */
    private float section2;

    private String section3;

    private String section4;

    private String section5;

    private boolean compensation;

    private String gameIdName;

    private String detailsText4;

    /**
     * viewsNum, seenNum and seeNum are three separate counters, and seeText is a separate string.
     * None is computed from another here.
     */
    private long viewsNum;

    /**
     * Boxed Boolean exposed through getHideConsult and setHideConsult. Unset reads as null.
     */
    private Boolean isHideConsult;

    /**
     * Typed Object so it can hold whatever shape was assigned. getImages is the only typed view of
     * it.
     */
    private Object detailsImages;

    private int sellNum;

    private int payOnline;

    private String sellType;

    /**
     * Stored by reference. isManySetMeal and needSku are separate flags, and nothing checks them
     * against whether this list is null or empty.
     */
    private List<PackageEntity> userGeneraGoodsSkuVOList;

    /**
     * Separate from goodsNo. Both are free strings and neither is derived from the other.
     */
    private String outGoodsNo;

    private String goodsCatalogueName;

    private String single3;

    private String detailsSingle4Name;

    private List<String> detailsCheckbox1;

    private long gameId;

    private String single9Name;

    private String status;

    private String forceDownStandRemark;

    private String detailsSingle3;

    private String single4Name;

    /**
     * Defaults to false. No method here reads it to decide anything.
     */
    private boolean autoShip;

    /**
     * Holds an inner-class instance. A module keeps the hidden link to the entity it was created
     * with, so placing it on another entity still leaves it tied to the first one.
     */
    private ConfidenceBuyModule confidenceBuyModule;

    private String goodsSubCatalogueName;
    private String simpleMessage;

    private String single6;

    private String single1;

    private String single2Name;

    /**
     * Boxed Boolean exposed as property pcredit through getPcredit and setPcredit.
     */
    private Boolean isPcredit;

    private List<String> checkbox3;

    private List<String> checkbox4;

    private List<String> checkbox5;

    private List<String> detailsCheckbox3;

    private String statusName;

    /**
     * Heat comes in several unrelated fields: this String, the int tempHeat, the long hots and the
     * module's int tempHeatCount. Updating one does not touch the others.
     */
    private String heat;

    private String shotRemark;

    private long goodsSubCatalogueId;

    private long hots;

    private List<String> detailsCheckbox2;

    private String single8;

    private String single8Name;

    private String wantBuyText;

    private String single5Name;

    private Boolean isUnionConfig;

    private String single1Name;

    private String detailsSingle5Name;

    private long seenNum;

    private String detailsSection3;

    private String onStandTime;

    /**
     * Primitive float, so it reads 0.0 when unset. section3..5 read null when unset.
     */
    private float section1;

    private String single9;

    private String single3Name;

    private String single10;

    private String single10Name;

    private List<String> checkbox1;

    private long seeNum;

    private String goodsNo;

    private String single6Name;

    private boolean resell;

    private boolean share;

    private String orderType;

    private String detailsText3;
    private String shareEndTime;


    /**
     * Nullable Integer like stock. Arithmetic on it needs a null check before unboxing.
     */
    private Integer allStock;

    private String transactionPrice;

    private int collectionNum;

    private String verifyFailDesc;

    public Long getSellerId() {
        return sellerId;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getFastMerchant() {
        return fastMerchant;
    }

    public void setFastMerchant(String fastMerchant) {
        this.fastMerchant = fastMerchant;
    }

    public String getImBargainPrice() {
        return imBargainPrice;
    }

    public void setImBargainPrice(String imBargainPrice) {
        this.imBargainPrice = imBargainPrice;
    }

    public String getChannelServerType() {
        return channelServerType;
    }

    public void setChannelServerType(String channelServerType) {
        this.channelServerType = channelServerType;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getConsultRespTime() {
        return consultRespTime;
    }

    public void setConsultRespTime(int consultRespTime) {
        this.consultRespTime = consultRespTime;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(String snapshotId) {
        this.snapshotId = snapshotId;
    }

    public Object getDetailsImages() {
        return detailsImages;
    }

    public void setDetailsImages(Object detailsImages) {
        this.detailsImages = detailsImages;
    }

    /**
     * Returns detailsImages cast to List<String> when it holds any List, and null otherwise. The
     * cast checks only the outer type: a List of numbers passes, and a ClassCastException appears
     * later when a caller reads an element as String. The result is the stored list itself, so
     * changes to it show through getDetailsImages.
     */
    public List<String> getImages(){
        // The wildcard form is required because element types are erased at runtime, so only List
        // itself can be tested. instanceof is false for null, which sends null to the final
        // return.
        if (detailsImages instanceof List<?>) {
            return (List<String>) detailsImages;
        }
        // Reached for null and for any non-List value, such as a single String or an array.
        // Callers must handle the null.
        return null;
    }

    public long getGoodsSubCatalogueId() {
        return goodsSubCatalogueId;
    }

    public void setGoodsSubCatalogueId(long goodsSubCatalogueId) {
        this.goodsSubCatalogueId = goodsSubCatalogueId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getForceDownStandDesc() {
        return forceDownStandDesc;
    }

    public void setForceDownStandDesc(String forceDownStandDesc) {
        this.forceDownStandDesc = forceDownStandDesc;
    }

    public String getVerifyFailDesc() {
        return verifyFailDesc;
    }

    public void setVerifyFailDesc(String verifyFailDesc) {
        this.verifyFailDesc = verifyFailDesc;
    }

    public String getMasterSkuId() {
        return masterSkuId;
    }

    public void setMasterSkuId(String masterSkuId) {
        this.masterSkuId = masterSkuId;
    }

    /**
     * Returns null when allStock was never set, not 0.
     */
    public Integer getAllStock() {
        return allStock;
    }

    public void setAllStock(Integer allStock) {
        this.allStock = allStock;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public boolean isAutoShip() {
        return autoShip;
    }

    public void setAutoShip(boolean autoShip) {
        this.autoShip = autoShip;
    }

    /**
     * The accessors appear before the needSku declaration, which Java allows for fields. The value
     * reads false until setNeedSku(true) is called.
     */
    public boolean isNeedSku() {
        return needSku;
    }

    public void setNeedSku(boolean needSku) {
        this.needSku = needSku;
    }

    private boolean needSku;

    public String getGoodsCatalogueName() {
        return goodsCatalogueName;
    }

    public void setGoodsCatalogueName(String goodsCatalogueName) {
        this.goodsCatalogueName = goodsCatalogueName;
    }

    public String getGoodsSubCatalogueName() {
        return goodsSubCatalogueName;
    }

    public void setGoodsSubCatalogueName(String goodsSubCatalogueName) {
        this.goodsSubCatalogueName = goodsSubCatalogueName;
    }

    public boolean isManySetMeal() {
        return isManySetMeal;
    }

    /**
     * Assigns without this. because the parameter name manySetMeal does not shadow the
     * isManySetMeal field.
     */
    public void setManySetMeal(boolean manySetMeal) {
        isManySetMeal = manySetMeal;
    }

    public List<PackageEntity> getUserGeneraGoodsSkuVOList() {
        return userGeneraGoodsSkuVOList;
    }

    public void setUserGeneraGoodsSkuVOList(List<PackageEntity> userGeneraGoodsSkuVOList) {
        this.userGeneraGoodsSkuVOList = userGeneraGoodsSkuVOList;
    }

    public int getSellNum() {
        return sellNum;
    }

    public void setSellNum(int sellNum) {
        this.sellNum = sellNum;
    }

    public String getPublishFlowId() {
        return publishFlowId;
    }

    public void setPublishFlowId(String publishFlowId) {
        this.publishFlowId = publishFlowId;
    }

    public int getBanAccountCheck() {
        return banAccountCheck;
    }

    public void setBanAccountCheck(int banAccountCheck) {
        this.banAccountCheck = banAccountCheck;
    }

    public String getBanAccountTitle() {
        return banAccountTitle;
    }

    public void setBanAccountTitle(String banAccountTitle) {
        this.banAccountTitle = banAccountTitle;
    }

    public boolean isEnableConfidenceBuy() {
        return enableConfidenceBuy;
    }

    public void setEnableConfidenceBuy(boolean enableConfidenceBuy) {
        this.enableConfidenceBuy = enableConfidenceBuy;
    }

    public String getBargainOrderNo() {
        return bargainOrderNo;
    }

    public void setBargainOrderNo(String bargainOrderNo) {
        this.bargainOrderNo = bargainOrderNo;
    }

    public boolean isCoalition() {
        return coalition;
    }

    public void setCoalition(boolean coalition) {
        this.coalition = coalition;
    }

    public String getBusinessSource() {
        return businessSource;
    }

    public void setBusinessSource(String businessSource) {
        this.businessSource = businessSource;
    }

    public String getOldOrderNo() {
        return oldOrderNo;
    }

    public void setOldOrderNo(String oldOrderNo) {
        this.oldOrderNo = oldOrderNo;
    }

    public boolean isResell() {
        return resell;
    }

    public void setResell(boolean resell) {
        this.resell = resell;
    }

    public long getHots() {
        return hots;
    }

    public void setHots(long hots) {
        this.hots = hots;
    }

    public Boolean getDepreciateExposure() {
        return depreciateExposure;
    }

    public void setDepreciateExposure(Boolean depreciateExposure) {
        this.depreciateExposure = depreciateExposure;
    }

    /**
     * A Boolean getter with the get prefix. Bean introspection maps it and setUnionConfig to the
     * property unionConfig, while the field itself is named isUnionConfig.
     */
    public Boolean getUnionConfig() {
        return isUnionConfig;
    }

    public void setUnionConfig(Boolean unionConfig) {
        isUnionConfig = unionConfig;
    }

    public String getGoodsUnionNo() {
        return goodsUnionNo;
    }

    public void setGoodsUnionNo(String goodsUnionNo) {
        this.goodsUnionNo = goodsUnionNo;
    }


    public Boolean getPropTrading() {
        return isPropTrading;
    }

    public void setPropTrading(Boolean propTrading) {
        isPropTrading = propTrading;
    }

    /**
     * Same pattern as getUnionConfig. It returns null, not false, when the value was never set.
     */
    public Boolean getHideConsult() {
        return isHideConsult;
    }

    public void setHideConsult(Boolean hideConsult) {
        isHideConsult = hideConsult;
    }

    public Boolean getPcredit() {
        return isPcredit;
    }

    public void setPcredit(Boolean pcredit) {
        isPcredit = pcredit;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public TradingTime getSellerInfo() {
        return sellerInfo;
    }

    public void setSellerInfo(TradingTime sellerInfo) {
        this.sellerInfo = sellerInfo;
    }

    public int getPayOnline() {
        return payOnline;
    }

    public void setPayOnline(int payOnline) {
        this.payOnline = payOnline;
    }

    public ConfidenceBuyModule getConfidenceBuyModule() {
        return confidenceBuyModule;
    }

    public void setConfidenceBuyModule(ConfidenceBuyModule confidenceBuyModule) {
        this.confidenceBuyModule = confidenceBuyModule;
    }

    /**
     * Reads the originalPrice field declared just below these accessors. Declaration order does
     * not matter for fields.
     */
    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    private String originalPrice;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(String bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    /**
     * Separate from gameIdName. Both are free strings set by their own setters.
     */
    private String gameName;

    private String lastPrice;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameAccount() {
        return gameAccount;
    }

    public void setGameAccount(String gameAccount) {
        this.gameAccount = gameAccount;
    }

    private String gameSecret;

    public String getGameSecret() {
        return gameSecret;
    }

    public void setGameSecret(String gameSecret) {
        this.gameSecret = gameSecret;
    }

    public int getWaitPublishStatus() {
        return waitPublishStatus;
    }

    public void setWaitPublishStatus(int waitPublishStatus) {
        this.waitPublishStatus = waitPublishStatus;
    }

    public String getWaitPublishStatusName() {
        return waitPublishStatusName;
    }

    public void setWaitPublishStatusName(String waitPublishStatusName) {
        this.waitPublishStatusName = waitPublishStatusName;
    }

    public int getThirdShotFailStatus() {
        return thirdShotFailStatus;
    }

    public void setThirdShotFailStatus(int thirdShotFailStatus) {
        this.thirdShotFailStatus = thirdShotFailStatus;
    }

    /**
     * int status that reads 0 until set, declared after its accessors.
     */
    private int thirdShotFailStatus;

    public long getViewsNum() {
        return viewsNum;
    }

    public void setViewsNum(long viewsNum) {
        this.viewsNum = viewsNum;
    }

    public long getSeenNum() {
        return seenNum;
    }

    public void setSeenNum(long seenNum) {
        this.seenNum = seenNum;
    }

    public long getWantNum() {
        return wantNum;
    }

    public void setWantNum(long wantNum) {
        this.wantNum = wantNum;
    }

    public String getSeeText() {
        return seeText;
    }

    public void setSeeText(String seeText) {
        this.seeText = seeText;
    }

    public String getWantBuyText() {
        return wantBuyText;
    }

    public void setWantBuyText(String wantBuyText) {
        this.wantBuyText = wantBuyText;
    }

    private String seeText;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGameIdName() {
        return gameIdName;
    }

    public void setGameIdName(String gameIdName) {
        this.gameIdName = gameIdName;
    }

    public long getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(long goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }

    public String getGoodsCatalogueIdName() {
        return goodsCatalogueIdName;
    }

    public void setGoodsCatalogueIdName(String goodsCatalogueIdName) {
        this.goodsCatalogueIdName = goodsCatalogueIdName;
    }

    private String accountSource;

    private String accountSourceName;

    public String getAccountSource() {
        return accountSource;
    }

    public void setAccountSource(String accountSource) {
        this.accountSource = accountSource;
    }

    public String getAccountSourceName() {
        return accountSourceName;
    }

    public void setAccountSourceName(String accountSourceName) {
        this.accountSourceName = accountSourceName;
    }

    public String getSellRange() {
        return sellRange;
    }

    public void setSellRange(String sellRange) {
        this.sellRange = sellRange;
    }

    public String getSellRangeName() {
        return sellRangeName;
    }

    public void setSellRangeName(String sellRangeName) {
        this.sellRangeName = sellRangeName;
    }

    public String getSellType() {
        return sellType;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public String getSellTypeName() {
        return sellTypeName;
    }

    public void setSellTypeName(String sellTypeName) {
        this.sellTypeName = sellTypeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns goodsImg, which is not goodsImage. The two fields have distinct setters, and setting
     * one leaves the other unchanged.
     */
    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSimpleMessage() {
        return simpleMessage;
    }

    public void setSimpleMessage(String simpleMessage) {
        this.simpleMessage = simpleMessage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getOutGoodsNo() {
        return outGoodsNo;
    }

    public void setOutGoodsNo(String outGoodsNo) {
        this.outGoodsNo = outGoodsNo;
    }

    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    /**
     * int counterpart to the String heat field, not kept in step with it. Setting heat to "15"
     * leaves tempHeat at 0.
     */
    private int tempHeat;

    public int getTempHeat() {
        return tempHeat;
    }

    public void setTempHeat(int tempHeat) {
        this.tempHeat = tempHeat;
    }

    public String getSortTime() {
        return sortTime;
    }

    public void setSortTime(String sortTime) {
        this.sortTime = sortTime;
    }

    public String getShotType() {
        return shotType;
    }

    public void setShotType(String shotType) {
        this.shotType = shotType;
    }

    public String getShotTypeName() {
        return shotTypeName;
    }

    public void setShotTypeName(String shotTypeName) {
        this.shotTypeName = shotTypeName;
    }

    public String getShotRemark() {
        return shotRemark;
    }

    public void setShotRemark(String shotRemark) {
        this.shotRemark = shotRemark;
    }

    /**
     * Contact strings (linkPhone, linkQq, linkWx) are stored as given, with no format check.
     */
    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getLinkQq() {
        return linkQq;
    }

    public void setLinkQq(String linkQq) {
        this.linkQq = linkQq;
    }

    public String getLinkWx() {
        return linkWx;
    }

    public void setLinkWx(String linkWx) {
        this.linkWx = linkWx;
    }

    public boolean isCompensation() {
        return compensation;
    }

    public void setCompensation(boolean compensation) {
        this.compensation = compensation;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getMerchantMark() {
        return merchantMark;
    }

    public void setMerchantMark(String merchantMark) {
        this.merchantMark = merchantMark;
    }

    public String getDel() {
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getOnStandTime() {
        return onStandTime;
    }

    public void setOnStandTime(String onStandTime) {
        this.onStandTime = onStandTime;
    }

    public String getOneselfDownStandTime() {
        return oneselfDownStandTime;
    }

    public void setOneselfDownStandTime(String oneselfDownStandTime) {
        this.oneselfDownStandTime = oneselfDownStandTime;
    }

    public String getForceDownStandTime() {
        return forceDownStandTime;
    }

    public void setForceDownStandTime(String forceDownStandTime) {
        this.forceDownStandTime = forceDownStandTime;
    }

    public String getForceDownStandRemark() {
        return forceDownStandRemark;
    }

    public void setForceDownStandRemark(String forceDownStandRemark) {
        this.forceDownStandRemark = forceDownStandRemark;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Label slots come as value and name pairs, like the single slots. Each starts null.
     */
    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel1Name() {
        return label1Name;
    }

    public void setLabel1Name(String label1Name) {
        this.label1Name = label1Name;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel2Name() {
        return label2Name;
    }

    public void setLabel2Name(String label2Name) {
        this.label2Name = label2Name;
    }

    public String getLabel3() {
        return label3;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }

    public String getLabel3Name() {
        return label3Name;
    }

    public void setLabel3Name(String label3Name) {
        this.label3Name = label3Name;
    }

    public String getSingle1() {
        return single1;
    }

    public void setSingle1(String single1) {
        this.single1 = single1;
    }

    public String getSingle1Name() {
        return single1Name;
    }

    public void setSingle1Name(String single1Name) {
        this.single1Name = single1Name;
    }

    public String getSingle2() {
        return single2;
    }

    public void setSingle2(String single2) {
        this.single2 = single2;
    }

    public String getSingle2Name() {
        return single2Name;
    }

    public void setSingle2Name(String single2Name) {
        this.single2Name = single2Name;
    }

    public String getSingle3() {
        return single3;
    }

    public void setSingle3(String single3) {
        this.single3 = single3;
    }

    public String getSingle3Name() {
        return single3Name;
    }

    public void setSingle3Name(String single3Name) {
        this.single3Name = single3Name;
    }

    public String getSingle4() {
        return single4;
    }

    public void setSingle4(String single4) {
        this.single4 = single4;
    }

    public String getSingle4Name() {
        return single4Name;
    }

    public void setSingle4Name(String single4Name) {
        this.single4Name = single4Name;
    }

    public String getSingle5() {
        return single5;
    }

    public void setSingle5(String single5) {
        this.single5 = single5;
    }

    public String getSingle5Name() {
        return single5Name;
    }

    public void setSingle5Name(String single5Name) {
        this.single5Name = single5Name;
    }

    public String getSingle6() {
        return single6;
    }

    public void setSingle6(String single6) {
        this.single6 = single6;
    }

    public String getSingle6Name() {
        return single6Name;
    }

    public void setSingle6Name(String single6Name) {
        this.single6Name = single6Name;
    }

    public String getSingle7() {
        return single7;
    }

    public void setSingle7(String single7) {
        this.single7 = single7;
    }

    public String getSingle7Name() {
        return single7Name;
    }

    public void setSingle7Name(String single7Name) {
        this.single7Name = single7Name;
    }

    public String getSingle8() {
        return single8;
    }

    public void setSingle8(String single8) {
        this.single8 = single8;
    }

    public String getSingle8Name() {
        return single8Name;
    }

    public void setSingle8Name(String single8Name) {
        this.single8Name = single8Name;
    }

    public String getSingle9() {
        return single9;
    }

    public void setSingle9(String single9) {
        this.single9 = single9;
    }

    public String getSingle9Name() {
        return single9Name;
    }

    public void setSingle9Name(String single9Name) {
        this.single9Name = single9Name;
    }

    public String getSingle10() {
        return single10;
    }

    public void setSingle10(String single10) {
        this.single10 = single10;
    }

    public String getSingle10Name() {
        return single10Name;
    }

    public void setSingle10Name(String single10Name) {
        this.single10Name = single10Name;
    }

    public List<String> getCheckbox1() {
        return checkbox1;
    }

    public void setCheckbox1(List<String> checkbox1) {
        this.checkbox1 = checkbox1;
    }

    public List<String> getCheckbox2() {
        return checkbox2;
    }

    public void setCheckbox2(List<String> checkbox2) {
        this.checkbox2 = checkbox2;
    }

    public List<String> getCheckbox3() {
        return checkbox3;
    }

    public void setCheckbox3(List<String> checkbox3) {
        this.checkbox3 = checkbox3;
    }

    public List<String> getCheckbox4() {
        return checkbox4;
    }

    public void setCheckbox4(List<String> checkbox4) {
        this.checkbox4 = checkbox4;
    }

    public List<String> getCheckbox5() {
        return checkbox5;
    }

    public void setCheckbox5(List<String> checkbox5) {
        this.checkbox5 = checkbox5;
    }

    /**
     * Returns 0.0f when never set, unlike getSection3..5, which return null.
     */
    public float getSection1() {
        return section1;
    }

    public void setSection1(float section1) {
        this.section1 = section1;
    }

    public float getSection2() {
        return section2;
    }

    public void setSection2(float section2) {
        this.section2 = section2;
    }

    public String getSection3() {
        return section3;
    }

    public void setSection3(String section3) {
        this.section3 = section3;
    }

    public String getSection4() {
        return section4;
    }

    public void setSection4(String section4) {
        this.section4 = section4;
    }

    public String getSection5() {
        return section5;
    }

    public void setSection5(String section5) {
        this.section5 = section5;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public String getText4() {
        return text4;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public String getDetailsSingle1() {
        return detailsSingle1;
    }

    public void setDetailsSingle1(String detailsSingle1) {
        this.detailsSingle1 = detailsSingle1;
    }

    public String getDetailsSingle1Name() {
        return detailsSingle1Name;
    }

    public void setDetailsSingle1Name(String detailsSingle1Name) {
        this.detailsSingle1Name = detailsSingle1Name;
    }

    public String getDetailsSingle2() {
        return detailsSingle2;
    }

    public void setDetailsSingle2(String detailsSingle2) {
        this.detailsSingle2 = detailsSingle2;
    }

    public String getDetailsSingle2Name() {
        return detailsSingle2Name;
    }

    public void setDetailsSingle2Name(String detailsSingle2Name) {
        this.detailsSingle2Name = detailsSingle2Name;
    }

    public String getDetailsSingle3() {
        return detailsSingle3;
    }

    public void setDetailsSingle3(String detailsSingle3) {
        this.detailsSingle3 = detailsSingle3;
    }

    public String getDetailsSingle3Name() {
        return detailsSingle3Name;
    }

    public void setDetailsSingle3Name(String detailsSingle3Name) {
        this.detailsSingle3Name = detailsSingle3Name;
    }

    public String getDetailsSingle4() {
        return detailsSingle4;
    }

    public void setDetailsSingle4(String detailsSingle4) {
        this.detailsSingle4 = detailsSingle4;
    }

    public String getDetailsSingle4Name() {
        return detailsSingle4Name;
    }

    public void setDetailsSingle4Name(String detailsSingle4Name) {
        this.detailsSingle4Name = detailsSingle4Name;
    }

    public String getDetailsSingle5() {
        return detailsSingle5;
    }

    public void setDetailsSingle5(String detailsSingle5) {
        this.detailsSingle5 = detailsSingle5;
    }

    public String getDetailsSingle5Name() {
        return detailsSingle5Name;
    }

    public void setDetailsSingle5Name(String detailsSingle5Name) {
        this.detailsSingle5Name = detailsSingle5Name;
    }

    public String getDetailsSingle6() {
        return detailsSingle6;
    }

    public void setDetailsSingle6(String detailsSingle6) {
        this.detailsSingle6 = detailsSingle6;
    }

    public String getDetailsSingle6Name() {
        return detailsSingle6Name;
    }

    public void setDetailsSingle6Name(String detailsSingle6Name) {
        this.detailsSingle6Name = detailsSingle6Name;
    }

    public List<String> getDetailsCheckbox1() {
        return detailsCheckbox1;
    }

    public void setDetailsCheckbox1(List<String> detailsCheckbox1) {
        this.detailsCheckbox1 = detailsCheckbox1;
    }

    public List<String> getDetailsCheckbox2() {
        return detailsCheckbox2;
    }

    public void setDetailsCheckbox2(List<String> detailsCheckbox2) {
        this.detailsCheckbox2 = detailsCheckbox2;
    }

    public List<String> getDetailsCheckbox3() {
        return detailsCheckbox3;
    }

    public void setDetailsCheckbox3(List<String> detailsCheckbox3) {
        this.detailsCheckbox3 = detailsCheckbox3;
    }

    /**
     * Unlike section1 and section2, the details section slots are strings, so "1.5" keeps its
     * exact text.
     */
    public String getDetailsSection1() {
        return detailsSection1;
    }

    public void setDetailsSection1(String detailsSection1) {
        this.detailsSection1 = detailsSection1;
    }

    public String getDetailsSection2() {
        return detailsSection2;
    }

    public void setDetailsSection2(String detailsSection2) {
        this.detailsSection2 = detailsSection2;
    }

    public String getDetailsSection3() {
        return detailsSection3;
    }

    public void setDetailsSection3(String detailsSection3) {
        this.detailsSection3 = detailsSection3;
    }

    public String getDetailsText1() {
        return detailsText1;
    }

    public void setDetailsText1(String detailsText1) {
        this.detailsText1 = detailsText1;
    }

    public String getDetailsText2() {
        return detailsText2;
    }

    public void setDetailsText2(String detailsText2) {
        this.detailsText2 = detailsText2;
    }

    public String getDetailsText3() {
        return detailsText3;
    }

    public void setDetailsText3(String detailsText3) {
        this.detailsText3 = detailsText3;
    }

    public String getDetailsText4() {
        return detailsText4;
    }

    public void setDetailsText4(String detailsText4) {
        this.detailsText4 = detailsText4;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * A boolean flag separate from bargainPrice and bargainOrderNo. It can be true while both
     * strings are null.
     */
    public boolean isBargain() {
        return bargain;
    }

    public void setBargain(boolean bargain) {
        this.bargain = bargain;
    }

    public boolean isShowMerchant() {
        return showMerchant;
    }

    public void setShowMerchant(boolean showMerchant) {
        this.showMerchant = showMerchant;
    }

    private String goodsImg;

    private String description;

    private String transactionTime;

    private String sortTime;

    private String shotType;

    private String linkPhone;

    private String linkQq;

    private String linkWx;

    private String label1;

    private String label1Name;

    private String label2;

    private String label2Name;

    private String label3;

    private String label3Name;

    private String shareUrl;

    private String verifyTime;

    private boolean bargain;

    private String payTime;

    private boolean showMerchant;

    private String detailsSection2;

    private String detailsSection1;

    private String text1;

    private String text2;

    private String text3;

    private boolean isXiaomiTransfer;

    /**
     * orderId and orderNo are two separate strings. Neither is filled from the other.
     */
    private String orderId;

    private String forceDownStandTime;

    private String single2;

    private String single4;

    private String single5;

    private String single7;

    private String single7Name;

    private String detailsSingle1;

    private String detailsSingle1Name;

    private String detailsSingle2;

    private String detailsSingle2Name;

    private String detailsSingle4;

    private String detailsSingle5;

    private String detailsText1;

    private String detailsText2;

    public boolean isXiaomiTransfer() {
        return isXiaomiTransfer;
    }

    public void setXiaomiTransfer(boolean xiaomiTransfer) {
        isXiaomiTransfer = xiaomiTransfer;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }


    /**
     * The accessors isConfidenceBuy and setConfidenceBuy expose it as property confidenceBuy. That
     * is a different name from enableConfidenceBuy, so bean-based mapping keeps them as two keys.
     */
    private boolean isConfidenceBuy;

    public boolean isConfidenceBuy() {
        return isConfidenceBuy;
    }

    public void setConfidenceBuy(boolean confidenceBuy) {
        isConfidenceBuy = confidenceBuy;
    }

    /**
     * Returns the stored AssetEntity. metadataModelUrl is a separate string and is not read from
     * the model.
     */
    public AssetEntity getMetadataModel() {
        return metadataModel;
    }

    public void setMetadataModel(AssetEntity metadataModel) {
        this.metadataModel = metadataModel;
    }

    public String getMetadataModelUrl() {
        return metadataModelUrl;
    }

    public void setMetadataModelUrl(String metadataModelUrl) {
        this.metadataModelUrl = metadataModelUrl;
    }

    public List<String> getSellingPointLabels() {
        return sellingPointLabels;
    }

    public void setSellingPointLabels(List<String> sellingPointLabels) {
        this.sellingPointLabels = sellingPointLabels;
    }

    public String getPriceUpdateTime() {
        return priceUpdateTime;
    }

    public void setPriceUpdateTime(String priceUpdateTime) {
        this.priceUpdateTime = priceUpdateTime;
    }

    public int getConsultLabel() {
        return consultLabel;
    }

    public void setConsultLabel(int consultLabel) {
        this.consultLabel = consultLabel;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    private String merchantMark;

    /**
     * Declared after its accessors isTop and setTop. It defaults to false.
     */
    private boolean top;

    public String getShareEndTime() {
        return shareEndTime;
    }

    public void setShareEndTime(String shareEndTime) {
        this.shareEndTime = shareEndTime;
    }

    public long getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(long seeNum) {
        this.seeNum = seeNum;
    }

    /**
     * A non-static inner class, so it is built as outer.new ConfidenceBuyModule() and its
     * constructor takes the enclosing entity implicitly. Reflection therefore finds no true
     * no-argument constructor. Serializing a module also writes its enclosing entity.
     */
    public class ConfidenceBuyModule implements Serializable {
        /**
         * Both times are strings. Any comparison of nowTime with payEndTime happens outside this
         * class.
         */
        private String nowTime;
        private String payEndTime;
        /**
         * Public fields sit beside getters and setters over the same storage. Writing
         * module.status directly is the same as calling setStatus.
         */
        public boolean enableConfidenceBuy;
        public String serviceOrderId;
        public String serviceOrderNo;
        public String status;
        private String serviceType;
        private String obtainType;
        /**
         * Boxed Boolean: null means unknown and differs from false. A null-check is needed before
         * using it in a condition.
         */
        private Boolean canRefund;


        public Boolean getCanRefund() {
            return canRefund;
        }

        public void setCanRefund(Boolean canRefund) {
            this.canRefund = canRefund;
        }

        public String getObtainType() {
            return obtainType;
        }

        public void setObtainType(String obtainType) {
            this.obtainType = obtainType;
        }

        public boolean isShareNewUserSwitch() {
            return shareNewUserSwitch;
        }

        public void setShareNewUserSwitch(boolean shareNewUserSwitch) {
            this.shareNewUserSwitch = shareNewUserSwitch;
        }

        /**
         * Declared after its accessors. It defaults to false.
         */
        private boolean shareNewUserSwitch;


        public String getPayEndTime() {
            return payEndTime;
        }

        public void setPayEndTime(String payEndTime) {
            this.payEndTime = payEndTime;
        }

        public String getNowTime() {
            return nowTime;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        public boolean isEnableConfidenceBuy() {
            return enableConfidenceBuy;
        }

        public void setEnableConfidenceBuy(boolean enableConfidenceBuy) {
            this.enableConfidenceBuy = enableConfidenceBuy;
        }

        public String getServiceOrderId() {
            return serviceOrderId;
        }

        public void setServiceOrderId(String serviceOrderId) {
            this.serviceOrderId = serviceOrderId;
        }

        public String getServiceOrderNo() {
            return serviceOrderNo;
        }

        public void setServiceOrderNo(String serviceOrderNo) {
            this.serviceOrderNo = serviceOrderNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getTempHeatCount() {
            return tempHeatCount;
        }

        public void setTempHeatCount(int tempHeatCount) {
            this.tempHeatCount = tempHeatCount;
        }

        /**
         * Public int that reads 0 until set. It is unrelated to the outer entity's tempHeat.
         */
        public int tempHeatCount;

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }
    }
}
