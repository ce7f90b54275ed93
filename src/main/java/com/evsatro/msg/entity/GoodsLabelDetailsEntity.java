/*
 * Serializable holder that pairs a field-type string with a list of GoodsLabelDetailsListEntity
 * items, each of which carries only a name; both values are set and read through plain accessors
 * with no checks.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsLabelDetailsEntity implements Serializable {
    private String fieldType;
    private List<GoodsLabelDetailsListEntity> selectList;

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public List<GoodsLabelDetailsListEntity> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<GoodsLabelDetailsListEntity> selectList) {
        this.selectList = selectList;
    }
}

