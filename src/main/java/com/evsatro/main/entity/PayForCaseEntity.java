package com.evsatro.main.entity;

import java.io.Serializable;

/**
 * A compensation paid out: game, order, amount and time, with the payment records' pictures
 * (imgUrl, comma separated).
 */
public class PayForCaseEntity implements Serializable {

    private long id;
    private String gameName;
    private String orderNo;
    private String compensateAmount;
    private String compensateTime;
    private String imgUrl;

    public long getId() {
        return id;
    }

    public String getGameName() {
        return gameName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCompensateAmount() {
        return compensateAmount;
    }

    public String getCompensateTime() {
        return compensateTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
