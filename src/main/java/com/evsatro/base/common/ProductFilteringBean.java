package com.evsatro.base.common;

import java.util.List;

/**
 * The filters of a game's goods list: its group, config-script properties, range and sort properties and single-choice properties.
 */
public class ProductFilteringBean {

    private GameGroupListVoBean gameGroupListVo;
    private List<ListGoodsConfigScriptPropertyBean> gameGoodsConfigScriptPropertyList;
    private List<ListGoodsPropertyConfigBean> listGoodsPropertyConfigVOList;
    private List<ListGoodsPropertyConfigOptionsBean> listGoodsPropertyConfigOptionVOList;

    public GameGroupListVoBean getGameGroupListVo() {
        return gameGroupListVo;
    }

    public List<ListGoodsConfigScriptPropertyBean> getGameGoodsConfigScriptPropertyList() {
        return gameGoodsConfigScriptPropertyList;
    }

    public List<ListGoodsPropertyConfigBean> getListGoodsPropertyConfigVOList() {
        return listGoodsPropertyConfigVOList;
    }

    public List<ListGoodsPropertyConfigOptionsBean> getListGoodsPropertyConfigOptionVOList() {
        return listGoodsPropertyConfigOptionVOList;
    }

    /**
     * The group of games the list belongs to.
     */
    public static class GameGroupListVoBean {
    }
}
