package com.evsatro.auction.bean;

/**
 * One bid of an auction (bid list and history): bidder, price, whether it leads and whether it is the user's own.
 */
public class AuctionEntity {
    private String nickname;
    private String price;
    private boolean isTop;
    private boolean isMe;

    public String getNickname() {
        return nickname;
    }

    public String getPrice() {
        return price;
    }

    public boolean isIsTop() {
        return isTop;
    }

    public boolean isIsMe() {
        return isMe;
    }
}
