/*
 * Collects paging and sorting inputs: page as an Integer, plus order, sort and typeId strings.
 * page is a boxed Integer and stays null until set, so unboxing getPage() into an int before it is
 * set throws NullPointerException.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class GameInformationRequest implements Serializable {
    private Integer page;
    private String order;
    private String sort;
    private String typeId;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}

