/*
 * Serializable result of a rights exchange: four status fields that can be set but have no getters
 * here, plus a detail list that can be both set and read.
 */
package com.evsatro.other.enity;

import java.io.Serializable;
import java.util.List;

/**
 * 权益兑换的结果，由兑换详情组成后交给页面。
 */
public class ExchangeResultEntity implements Serializable {
    private boolean success;
    private String info;
    private String code;
    private String requestId;
    // 兑换得到的优惠券
    private List<RightsExchangeEntityDetail> data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Returns the stored list reference as is, which is null until setData is called.
     */
    public List<RightsExchangeEntityDetail> getData() {
        return data;
    }

    public void setData(List<RightsExchangeEntityDetail> data) {
        this.data = data;
    }
}
