package com.evsatro.user.entity;

import java.io.Serializable;

/**
 * One contact picked from the phone's address book for a compensation application.
 */
public class ContactEntity implements Serializable {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
