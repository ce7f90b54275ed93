package com.evsatro.res.dropmenu;

/**
 * One tab of a DropDownMenu: its title, whether it drops a menu down (else a click is only
 * reported), its arrow icon and its share of the row's width.
 */
public class TabMenuBean {
    private final String title;
    private final boolean dropDown;
    private final int iconRes;
    private final float weight;

    public TabMenuBean(String title, boolean dropDown, int iconRes, float weight) {
        this.title = title;
        this.dropDown = dropDown;
        this.iconRes = iconRes;
        this.weight = weight;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDropDown() {
        return dropDown;
    }

    public int getIconRes() {
        return iconRes;
    }

    public float getWeight() {
        return weight;
    }
}
