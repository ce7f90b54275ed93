package com.evsatro.recharge.entity;

/**
 * A recharge category: a game (first level) or one of its second-level categories. selected is
 * the screen's own choice state.
 */
public class ClassificationBean {
    private String id;
    private String name;
    private String cover;
    private String rechargeRemark;
    private boolean enable;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getRechargeRemark() {
        return rechargeRemark;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
