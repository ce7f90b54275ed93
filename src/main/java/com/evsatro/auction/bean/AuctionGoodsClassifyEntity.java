package com.evsatro.auction.bean;

/**
 * A game catalogue of the auction game picker's tabs (id 0 is "all").
 */
public class AuctionGoodsClassifyEntity {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
