/*
 * Serializable holder for a start and an end time, each stored as text in the HH:mm form the field
 * comment shows. No parsing is done, and an end earlier than the start is not rejected.
 */
package com.evsatro.core.entity;

import java.io.Serializable;

public class TradingTime implements Serializable {

    /**
     * easyTradeEndTime : 00:00
     * easyTradeStartTime : 00:00
     */

    private String easyTradeEndTime;
    private String easyTradeStartTime;

    public String getEasyTradeStartTime() {
        return easyTradeStartTime;
    }

    public void setEasyTradeStartTime(String easyTradeStartTime) {
        this.easyTradeStartTime = easyTradeStartTime;
    }

    public String getEasyTradeEndTime() {
        return easyTradeEndTime;
    }

    public void setEasyTradeEndTime(String easyTradeEndTime) {
        this.easyTradeEndTime = easyTradeEndTime;
    }
}
