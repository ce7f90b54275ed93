/*
 * Plain data holder for one filter property. Most fields have only getters; fieldType, select and
 * option also have setters. SearchPopAuctionAdapter shows it as a tag by reading name, nickname
 * and select. option holds child entries of this same type.
 */
package com.evsatro.res.view.saixuan.bean;

import java.util.List;

/**
 * A property of the auction filter from the game's configuration script: its options (the same type, one level down), option groups and the choice made.
 */
public class PopConfigScriptPropertyAuctionEntity {
    private long id;
    private String name;
    private String nickname;
    private String propertyName;
    private String fieldType;
    private String goodsFieldType;
    private int sort;
    private boolean showAll;
    /**
     * The picked state; SearchPopAuctionAdapter highlights the tag when it is true.
     */
    private boolean select;
    /**
     * Null when not filled. getOption returns this same list, so changes made through it change
     * this entity.
     */
    private List<PopConfigScriptPropertyAuctionEntity> option;
    private List<OptionGroupsBeanX> optionGroups;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getGoodsFieldType() {
        return goodsFieldType;
    }

    public int getSort() {
        return sort;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<PopConfigScriptPropertyAuctionEntity> getOption() {
        return option;
    }

    public void setOption(List<PopConfigScriptPropertyAuctionEntity> option) {
        this.option = option;
    }

    public List<OptionGroupsBeanX> getOptionGroups() {
        return optionGroups;
    }

    /** A named group of options (by id), shown as a tab above them. */
    public static class OptionGroupsBeanX {
        private String groupName;
        /**
         * Strings, while getId of an entity is a long, so matching an option to a group needs a
         * conversion.
         */
        private List<String> optionIds;

        public OptionGroupsBeanX() {
        }

        /**
         * A group built this way has no optionIds, so getOptionIds returns null.
         */
        public OptionGroupsBeanX(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupName() {
            return groupName;
        }

        public List<String> getOptionIds() {
            return optionIds;
        }
    }
}
