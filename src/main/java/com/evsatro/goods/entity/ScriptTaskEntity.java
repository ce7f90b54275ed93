package com.evsatro.goods.entity;

/**
 * State of a screenshot task run by script: its status, how the seller signs in (QR_CODE or SMS) and the QR code to scan.
 */
public class ScriptTaskEntity {
    private String status;
    private String authType;
    private String qrcode;
    private String qrCodePlatformName;

    public String getStatus() {
        return status;
    }

    public String getAuthType() {
        return authType;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getQrCodePlatformName() {
        return qrCodePlatformName;
    }
}
