package com.evsatro.main.entity;

import java.io.Serializable;

/**
 * A live recovery channel: the first is shown as the live room (views, two content cards), the
 * second as the dynamics account (followers); both open linkAddress.
 */
public class LiveListEntity implements Serializable {

    private long id;
    private String modelName;
    private String buttonName;
    private String linkAddress;
    private int followers;
    private int viewMin;
    private int viewMax;
    private Content content1;
    private Content content2;

    public long getId() {
        return id;
    }

    public String getModelName() {
        return modelName;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public int getFollowers() {
        return followers;
    }

    public int getViewMin() {
        return viewMin;
    }

    public int getViewMax() {
        return viewMax;
    }

    public Content getContent1() {
        return content1;
    }

    public Content getContent2() {
        return content2;
    }

    public static class Content implements Serializable {
        private String imageUrl;
        private String description;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDescription() {
            return description;
        }
    }
}
