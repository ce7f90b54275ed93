/*
 * Serializable bean for a price offer: price and subtitle strings, a master SKU id, an integer
 * stock count and a flag for whether a SKU is needed, each reached through plain accessors.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class LastPriceBean implements Serializable {
    private String price;
    private String subtitle;
    private String masterSkuId;
    /**
     * There is no range check, so zero or negative counts are stored as given.
     */
    private int stock;
    private boolean needSku;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getMasterSkuId() {
        return masterSkuId;
    }

    public void setMasterSkuId(String masterSkuId) {
        this.masterSkuId = masterSkuId;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public boolean isNeedSku() {
        return needSku;
    }

    public void setNeedSku(boolean needSku) {
        this.needSku = needSku;
    }
}

