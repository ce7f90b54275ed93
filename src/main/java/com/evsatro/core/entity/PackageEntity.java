/*
 * Data holder for one package of a goods listing: id, title, price, stock, images, unit, snapshot
 * id and four flags. Every field except addVerify has a getter and setter.
 */
package com.evsatro.core.entity;

import java.util.List;

/**
 * A package (SKU) of a goods listing.
 */
public class PackageEntity {

    private String id;
    private String skuTitle;
    /**
     * Price is kept as text, not as a number; callers parse it themselves.
     */
    private String skuPrice;
    /**
     * Integer rather than int, so unknown stock is null and unboxing it to int throws
     * NullPointerException.
     */
    private Integer skuStock;
    private List<String> skuImage;
    private String unit;
    private String unitNum;
    private String snapshotId;
    /**
     * The four boolean flags default to false when never set.
     */
    private boolean master;
    private boolean enable;
    private boolean required;
    private boolean addVerify;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public Integer getSkuStock() {
        return skuStock;
    }

    public void setSkuStock(Integer skuStock) {
        this.skuStock = skuStock;
    }

    public List<String> getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(List<String> skuImage) {
        this.skuImage = skuImage;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public void setUnitNum(String unitNum) {
        this.unitNum = unitNum;
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(String snapshotId) {
        this.snapshotId = snapshotId;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Unlike the other flags it has no setter, so code can only read it.
     */
    public boolean isAddVerify() {
        return addVerify;
    }
}
