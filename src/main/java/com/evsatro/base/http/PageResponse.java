package com.evsatro.base.http;

import java.util.List;

/**
 * One page of a paged call: its records, the number of rows in all (total) and of pages
 * (totalPages), the page it is (current, from 1) and its size.
 */
public class PageResponse<T> {

    private List<T> records;
    private int total;
    private int totalPages;
    private int current;
    private int size;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getCurrent() {
        return current;
    }

    /**
     * The page this is (the same as current).
     */
    public int getPage() {
        return current;
    }

    public int getSize() {
        return size;
    }
}
