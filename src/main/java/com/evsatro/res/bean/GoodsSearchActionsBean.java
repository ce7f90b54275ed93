package com.evsatro.res.bean;

import java.util.List;

/**
 * One condition of a goods search: the field, the values picked for it, and whether a goods must
 * match one of them ("ONE") or all ("ALL").
 */
public class GoodsSearchActionsBean {
    private final String mappingField;
    private final List<String> values;
    private final String matchType;

    public GoodsSearchActionsBean(String mappingField, List<String> values, String matchType) {
        this.mappingField = mappingField;
        this.values = values;
        this.matchType = matchType;
    }
}
