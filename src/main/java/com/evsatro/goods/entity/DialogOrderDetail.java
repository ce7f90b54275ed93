package com.evsatro.goods.entity;

/**
 * One line of the order's price breakdown: a compensation's name, its price and id.
 */
public class DialogOrderDetail {
    private String title;
    private String price;
    private Long id;

    public DialogOrderDetail(String title, String price, Long id) {
        this.title = title;
        this.price = price;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public Long getId() {
        return id;
    }
}
