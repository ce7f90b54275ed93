/*
 * Data holder for an in-app notification: title, content, icon, a display time, event and scene
 * ids, and per-platform tap targets in Link. It exposes getters only; the fields are filled by
 * deserialization.
 */
package com.evsatro.core.entity;

/**
 * An in-app notification pushed through IM ("IM_STATION_NOTIFY"), shown at its time.
 */
public class ImNotificationBean {

    private String title;
    private String content;
    private String icon;
    /**
     * When to show it, epoch milliseconds.
     */
    private Long time;
    private String eventId;
    private String sceneId;
    /**
     * One Link per platform; a reader picks the one whose channel matches its own. The array is
     * null when never set.
     */
    private Link[] links;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public Long getTime() {
        return time;
    }

    public String getEventId() {
        return eventId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public Link[] getLinks() {
        return links;
    }

    /**
     * Where a tap leads, for one platform (channel "ANDROID", ...).
     */
    public static class Link {
        private String channel;
        private String linkType;
        private String url;
        /**
         * params and scene are kept as raw strings and interpreted by whichever code opens the
         * link.
         */
        private String params;
        private String scene;

        public String getChannel() {
            return channel;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getUrl() {
            return url;
        }

        public String getParams() {
            return params;
        }

        public String getScene() {
            return scene;
        }
    }
}
