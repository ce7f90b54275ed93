package com.evsatro.recharge.entity;

/**
 * A denomination of a recharge category: its price and kind (RECHARGE, SN_CARD or PROXY); a
 * disabled one is out of stock. selected is the screen's own choice state.
 */
public class ListOfServicesBean {
    private String id;
    private String name;
    private String price;
    private String serviceType;
    private boolean enable;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceType() {
        return serviceType;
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
