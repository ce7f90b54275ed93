package com.evsatro.base.common;

import java.util.List;

/**
 * A filter of a game's goods list from its config script: a property (fieldType SINGLE, MULTIPLE, ...) whose options are beans of the same kind, grouped in optionGroups.
 */
public class ListGoodsConfigScriptPropertyBean {

    private long id;
    private String name;
    private String nickname;
    private String fieldType;
    private int sort;
    private boolean showAll;
    private boolean thereIsOne;
    private boolean select;
    private List<ListGoodsConfigScriptPropertyBean> option;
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

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public int getSort() {
        return sort;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public boolean isThereIsOne() {
        return thereIsOne;
    }

    public void setThereIsOne(boolean thereIsOne) {
        this.thereIsOne = thereIsOne;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ListGoodsConfigScriptPropertyBean> getOption() {
        return option;
    }

    public void setOption(List<ListGoodsConfigScriptPropertyBean> option) {
        this.option = option;
    }

    public List<OptionGroupsBeanX> getOptionGroups() {
        return optionGroups;
    }

    /**
     * A group of options.
     */
    public static class OptionGroupsBeanX {
        private String groupName;
        private List<String> optionIds;

        public OptionGroupsBeanX() {
        }

        /**
         * A group with only a name, as the lists make their "全部" group.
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
