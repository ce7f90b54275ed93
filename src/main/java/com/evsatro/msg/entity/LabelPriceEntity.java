/*
 * Pairs a compensation flag with a price kept as text, in a serializable bean whose flag defaults
 * to false and price to null; nothing is parsed or checked.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class LabelPriceEntity implements Serializable {
    /**
     * 是否有赔付
     */
    private boolean compensation;
    /**
     * 商品价格
     */
    private String price;

    public boolean isCompensation() {
        return compensation;
    }

    public void setCompensation(boolean compensation) {
        this.compensation = compensation;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
