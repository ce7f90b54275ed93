/*
 * Serializable contact for a game's support agent; unlike the consult contact its IM id is a long,
 * and the class offers getters only.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * 游戏的担保客服。
 */
public class GameCsEntity implements Serializable {
    // 客服IM id
    private long imId;
    // 名称
    private String name;
    // 头像
    private String headImage;

    public long getImId() {
        return imId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImage() {
        return headImage;
    }
}
