package com.evsatro.auction.bean;

/**
 * One barrage line of an auction's detail page: a bid or an onlooker count. Type 2 draws on the
 * second background, any other type on the first.
 */
public class BarrageAuctionEntity {
    private long id;
    private String content;
    private int type;
    private boolean me;

    public BarrageAuctionEntity(long id, String content, int type, boolean me) {
        this.id = id;
        this.content = content;
        this.type = type;
        this.me = me;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public boolean isMe() {
        return me;
    }
}
