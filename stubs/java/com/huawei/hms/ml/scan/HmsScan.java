// Stand-in for Huawei ScanKit: one decoded code.
package com.huawei.hms.ml.scan;

public class HmsScan {

    /** Scan type bit for QR codes. */
    public static final int QRCODE_SCAN_TYPE = 1;

    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
