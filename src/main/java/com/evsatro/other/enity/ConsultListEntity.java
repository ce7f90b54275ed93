/*
 * Serializable contact for a consulting agent that holds IM id, name and avatar as strings; it has
 * only getters, so nothing in this class sets them.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * 中介担保的客服。
 */
public class ConsultListEntity implements Serializable {
    // 客服IM id
    private String imId;
    // 名称
    private String name;
    // 头像
    private String headImage;

    public String getImId() {
        return imId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImage() {
        return headImage;
    }
}
