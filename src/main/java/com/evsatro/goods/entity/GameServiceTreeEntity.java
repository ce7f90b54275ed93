package com.evsatro.goods.entity;

import java.util.List;

/**
 * A node of a game's server tree (area, server, ...); gamePropertyConfigName names its level, children are the next level.
 */
public class GameServiceTreeEntity {
    private long id;
    private String name;
    private String gamePropertyConfigName;
    private String mappingField;
    private List<GameServiceTreeEntity> children;

    public long getId() {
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

    public List<GameServiceTreeEntity> getChildren() {
        return children;
    }
}
