/*
 * Serializable game category; id and name can be set as well as read, while gameName and message
 * are read-only.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * 游戏分类。
 */
public class GoodsClassifyEntity implements Serializable {
    // id
    private long id;
    // 分类名
    private String name;
    // 游戏名
    private String gameName;
    // 说明
    private String message;

    public long getId() {
        return id;
    }

    /**
     * The id is a long, so values beyond int range are kept intact.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGameName() {
        return gameName;
    }

    public String getMessage() {
        return message;
    }
}
