package com.evsatro.core.entity;

/**
 * A compensation service and its explanation (HTML), as the explanation dialog lists them.
 */
public class BaoPeiEntity {

    private String name;
    private String detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
