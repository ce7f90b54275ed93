/*
 * Read-only row of the recycling centre's consignment orders: goods number and image, status,
 * earnest and highest-bid prices kept as strings, the order number, and a chat group id and user
 * id.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

/**
 * 寄售订单 of the recycling centre (/api/merchant/recycle/recyclePage).
 */
public class RecycListEntity implements Serializable {

    private String id;
    private String goodsNo;
    private String goodsImg;
    private String status;
    private String earnestPrice;
    private String maxBidPrice;
    private String orderNo;
    private String imGroupId;
    /**
     * A primitive long, so when no value is set it reads as 0, never null.
     */
    private long imUserId;

    public String getId() {
        return id;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getStatus() {
        return status;
    }

    public String getEarnestPrice() {
        return earnestPrice;
    }

    public String getMaxBidPrice() {
        return maxBidPrice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public long getImUserId() {
        return imUserId;
    }
}
