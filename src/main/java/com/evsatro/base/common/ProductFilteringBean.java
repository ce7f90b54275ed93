/*
 * Carries one game group plus three property lists in a single object for a list screen. Only the
 * nested group and its games are writable; the top-level lists are read-only, though their
 * elements can be changed through the elements' own setters. No method filters goods itself; the
 * object only carries the options and the user's picks.
 */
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
        private String name;
        /**
         * Replaced wholesale by setGroupGameVOList, which keeps the caller's list rather than a
         * copy.
         */
        private List<GroupGameVOListBean> groupGameVOList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GroupGameVOListBean> getGroupGameVOList() {
            return groupGameVOList;
        }

        public void setGroupGameVOList(List<GroupGameVOListBean> groupGameVOList) {
            this.groupGameVOList = groupGameVOList;
        }

        /**
         * A game of the group, and whether the filter picks it.
         */
        public static class GroupGameVOListBean {
            private String gameId;
            private String gameName;
            /**
             * Set per game; nothing here limits selection to one game, so several can be true at
             * once.
             */
            private boolean selected;

            public String getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
