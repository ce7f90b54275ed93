package com.evsatro.goods.entity;

/**
 * An account merchant of a game: name, contact and QR code (qrType 1: WeChat).
 */
public class MerchantEntity {
    private String name;
    private String qrCode;
    private int qrType;
    private String qqNo;
    private String imUserId;

    public String getName() {
        return name;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getQrType() {
        return qrType;
    }

    public String getQqNo() {
        return qqNo;
    }

    public String getImUserId() {
        return imUserId;
    }
}
