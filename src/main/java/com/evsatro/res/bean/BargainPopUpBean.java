/*
 * Holds the data for one bargain pop-up: the bargain order number and type, the game and goods,
 * both prices, the order-creation deadline, the status and a chat user id. Every field is set and
 * read only through its own getter and setter, with no checks. Because it is Serializable and
 * holds only String and int fields, an instance can be carried whole through Java serialization.
 */
package com.evsatro.res.bean;

import java.io.Serializable;

/**
 * 领取议价弹窗
 */
public class BargainPopUpBean implements Serializable {

    /**
     * 议价单id
     */
    private String bargainOrderNo;
    /**
     * 议价单类型 0-议价， 1-通知
     */
    private int bargainOrderType;
    /**
     * 议价价格 单位元
     */
    private String bargainPrice;
    /**
     * 创建订单结束时间 单位为秒， 时间戳转时间
     */
    private int createOrderEndTime;
    /**
     * 游戏名称
     */
    private String gameName;
    /**
     * 商品货编号 BX12312345
     */
    private String goodsNo;
    /**
     * 商品货币的价格 单位元
     */
    private String price;
    /**
     * 议价单状态 0-处理中 1-已完成 2-已取消 3-超时关闭
     */
    private String status;
    /**
     * The chat user id is kept as a String here, while PendingPaymentTipEntity stores its imUserId
     * as an int, so moving a value between the two needs a conversion.
     */
    private String imUserId;

    public String getBargainOrderNo() {
        return bargainOrderNo;
    }

    public void setBargainOrderNo(String bargainOrderNo) {
        this.bargainOrderNo = bargainOrderNo;
    }

    public int getBargainOrderType() {
        return bargainOrderType;
    }

    public void setBargainOrderType(int bargainOrderType) {
        this.bargainOrderType = bargainOrderType;
    }

    public int getCreateOrderEndTime() {
        return createOrderEndTime;
    }

    public void setCreateOrderEndTime(int createOrderEndTime) {
        this.createOrderEndTime = createOrderEndTime;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The status comes back as a String, unlike the int bargainOrderType, so code that tests it
     * must compare text such as "1", not the number 1.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(String bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }
}
