/*
 * Holds one region entry as id and name pairs for province, city and district. Nothing in the
 * class assigns the fields, so they stay null unless filled by deserialization or reflection.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

/**
 * 省/市/区 of the region lists.
 */
public class AddressEntity implements Serializable {

    private String proId;
    private String proName;
    private String cityId;
    private String cityName;
    private String disId;
    private String disName;

    public String getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDisId() {
        return disId;
    }

    public String getDisName() {
        return disName;
    }
}
