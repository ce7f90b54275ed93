package com.evsatro.core.entity;

import java.io.Serializable;

/**
 * One instalment plan of Huabei payment: periods, and per period the amount and its fee, in cents
 * as text.
 */
public class HuaBeiEntity implements Serializable {

    private int timeCount;
    private String price;
    private String premium;

    public int getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }
}
