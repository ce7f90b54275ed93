package com.evsatro.base.common;

import java.util.List;

/**
 * A node of a game's server tree (zone, server, ...): its id, name, the property config it fills, and the nodes under it.
 */
public class GameServiceTreeEntity {

    private long id;
    private String name;
    private String gamePropertyConfigName;
    private List<GameServiceTreeEntity> children;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGamePropertyConfigName() {
        return gamePropertyConfigName;
    }

    public List<GameServiceTreeEntity> getChildren() {
        return children;
    }
}
