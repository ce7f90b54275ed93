/*
 * Holds one start-screen ad as read-only values: its picture, an enable flag, its start and end
 * times, and a jump target given either as jumpAddr or as a game or article id. Nothing here
 * decides whether the ad should show; the times stay unparsed text and the enable flag is never
 * checked against them.
 */
package com.evsatro.base.common;

import java.io.Serializable;

/**
 * An ad shown at start: picture, dates, and where it leads (jumpType, jumpAddr, a game or an article).
 */
public class OpenScreenAdvertisingEntity implements Serializable {

    private long id;
    private String name;
    private String image;
    private boolean enable;
    private String jumpType;
    private String jumpTypeName;
    private String jumpAddr;
    /**
     * Primitive long ids, so an absent game or article reads as 0.
     */
    private long gameId;
    private long articleId;
    private String content;
    private String startTime;
    private String endTime;
    private String createTime;
    private int stopTime;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpTypeName() {
        return jumpTypeName;
    }

    public String getJumpAddr() {
        return jumpAddr;
    }

    public long getGameId() {
        return gameId;
    }

    public long getArticleId() {
        return articleId;
    }

    public String getContent() {
        return content;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStopTime() {
        return stopTime;
    }
}
