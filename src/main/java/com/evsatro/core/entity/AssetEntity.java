package com.evsatro.core.entity;

import java.util.List;

/**
 * The asset model of a goods listing: its groups (components, a tree of ChildrenBean) and the
 * pictures (resources) that the groups name by code.
 */
public class AssetEntity {

    private List<ChildrenBean> components;
    private List<ResourcesBean> resources;

    public List<ChildrenBean> getComponents() {
        return components;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    /**
     * One pictured item: a skin, hero, prop, with its rating (stars) and marks.
     */
    public static class ResourcesBean {
        private String code;
        private String name;
        private String url;
        private float stars;
        private String cornerMark;
        private String bottomMark;
        /**
         * The image style of the group it is shown in (HORIZONTAL, ...).
         */
        private String imgType;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public float getStars() {
            return stars;
        }

        public String getCornerMark() {
            return cornerMark;
        }

        public String getBottomMark() {
            return bottomMark;
        }

        public String getImgType() {
            return imgType;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }
    }
}
