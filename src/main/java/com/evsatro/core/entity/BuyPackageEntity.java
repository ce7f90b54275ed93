/*
 * Serializable data holder for one purchasable item, covering identity, quantity, pricing text,
 * status flags, unit information and stock, each with a plain getter and setter and no validation
 * or derived values. Prices and unit amounts are kept as strings, so a caller doing arithmetic has
 * to parse them first. The quantity is a long while stock is an int.
 */
package com.evsatro.core.entity;

import java.io.Serializable;

public class BuyPackageEntity implements Serializable {
    private boolean addVerify;
    //产品编号
    private String goodsNo;
    //购买数量
    private long sellNum;
    //数量价格类型
    private String unitPriceNum;
    //单位数量价格
    private String unitNumPrice;
    private String id;
    /**
     * Like the other boolean flags here, this is false until a setter changes it.
     */
    private boolean master;
    private boolean isVirtual;
    private String skuStatus;
    private String skuPrice;
    private String skuTitle;
    //是否可用
    private boolean enable;
    private String snapshotId;
    /**
     * unitNum：整件数量；单位性套餐
     * unit：商品的单位
     */
    private String unitNum;
    //商品单位
    private String unit;
    //是否必选；
    private boolean required;
    //库存
    private int skuStock;

    public boolean isAddVerify() {
        return addVerify;
    }

    public void setAddVerify(boolean addVerify) {
        this.addVerify = addVerify;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public long getSellNum() {
        return sellNum;
    }

    /**
     * Stores the quantity as given; nothing here rejects zero or negative values or compares it
     * with skuStock.
     */
    public void setSellNum(long sellNum) {
        this.sellNum = sellNum;
    }

    public String getUnitNumPrice() {
        return unitNumPrice;
    }

    public void setUnitNumPrice(String unitNumPrice) {
        this.unitNumPrice = unitNumPrice;
    }

    /**
     * Returns unitPriceNum, a separate field from unitNumPrice despite the near-identical names;
     * mixing up the two accessor pairs swaps the values without any error.
     */
    public String getUnitPriceNum() {
        return unitPriceNum;
    }

    public void setUnitPriceNum(String unitPriceNum) {
        this.unitPriceNum = unitPriceNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    /**
     * Writes the isVirtual field; the accessor pair is named isVirtual()/setVirtual() rather than
     * after the field's full name.
     */
    public void setVirtual(boolean aVirtual) {
        isVirtual = aVirtual;
    }

    public String getSkuStatus() {
        return skuStatus;
    }

    public void setSkuStatus(String skuStatus) {
        this.skuStatus = skuStatus;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(String snapshotId) {
        this.snapshotId = snapshotId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public void setUnitNum(String unitNum) {
        this.unitNum = unitNum;
    }

    /**
     * Stock is an int while sellNum is a long, so any comparison between them widens the stock
     * value.
     */
    public int getSkuStock() {
        return skuStock;
    }

    public void setSkuStock(int skuStock) {
        this.skuStock = skuStock;
    }
}
