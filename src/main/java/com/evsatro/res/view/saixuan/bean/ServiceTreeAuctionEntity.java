/*
 * One node of a tree: each node carries an id, a name and two further strings, and links to nodes
 * of the same type through children. Only name can be changed through a setter.
 */
package com.evsatro.res.view.saixuan.bean;

import java.util.List;

/**
 * A node of a game's region/server tree.
 */
public class ServiceTreeAuctionEntity {
    private int id;
    private String name;
    private String gamePropertyConfigName;
    private String mappingField;
    /**
     * A leaf may hold null or an empty list, so code walking the tree should check both.
     */
    private List<ServiceTreeAuctionEntity> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGamePropertyConfigName() {
        return gamePropertyConfigName;
    }

    public String getMappingField() {
        return mappingField;
    }

    public List<ServiceTreeAuctionEntity> getChildren() {
        return children;
    }
}
