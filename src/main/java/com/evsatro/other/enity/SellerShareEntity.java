/*
 * Serializable wrapper that holds one read-only share code string.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * 卖家分享的结果。
 */
public class SellerShareEntity implements Serializable {
    // 分享码
    private String shareCode;

    public String getShareCode() {
        return shareCode;
    }
}
