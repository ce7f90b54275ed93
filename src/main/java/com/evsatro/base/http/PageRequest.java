package com.evsatro.base.http;

/**
 * Body of a paged call: the payload in "action", the page asked for (from 1), its size, and the
 * ordering: sort and order, one naming the field and the other ASC or DESC, as each list sends them.
 */
public class PageRequest<T> extends CommonRequest<T> {

    private int page = 1;
    private int pageSize = 10;
    private String order;
    private String sort;

    public PageRequest() {
    }

    public PageRequest(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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
}
