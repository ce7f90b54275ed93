package com.evsatro.goods.entity;

import java.util.List;

/**
 * A game centre page: its modules in order.
 */
public class GameCenterPageEntity {
    private List<GameCenterModuleEntity> moduleList;

    public List<GameCenterModuleEntity> getModuleList() {
        return moduleList;
    }
}
