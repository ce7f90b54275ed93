/*
 * Serializable holder of one name string, the element type of GoodsLabelDetailsEntity's
 * selectList.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class GoodsLabelDetailsListEntity implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

