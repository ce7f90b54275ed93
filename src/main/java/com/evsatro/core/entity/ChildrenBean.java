package com.evsatro.core.entity;

import java.util.List;

/**
 * A group of the asset model: a tab, label or picture group (type), with its sub-groups and the
 * codes of the resources it shows, of count in all.
 */
public class ChildrenBean {

    private long id;
    private String name;
    private String type;
    private String imageStyle;
    private String url;
    private String description;
    private int count;
    private List<String> resources;
    private List<ChildrenBean> children;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getImageStyle() {
        return imageStyle;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public int getCount() {
        return count;
    }

    public List<String> getResources() {
        return resources;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }
}
