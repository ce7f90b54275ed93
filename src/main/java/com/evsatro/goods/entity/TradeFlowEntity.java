package com.evsatro.goods.entity;

/**
 * An order as created for payment (or the trade type of a goods item).
 */
public class TradeFlowEntity {
    private String orderNo;
    private int residuePaymentTime;
    private String imCustomerService;
    private String tradeType;

    public String getOrderNo() {
        return orderNo;
    }

    public int getResiduePaymentTime() {
        return residuePaymentTime;
    }

    public String getImCustomerService() {
        return imCustomerService;
    }

    public String getTradeType() {
        return tradeType;
    }
}
