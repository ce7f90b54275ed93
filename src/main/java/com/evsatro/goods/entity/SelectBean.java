/*
 * Groups the four lists a goods filter works from: sort choices, single-select options,
 * multi-select script properties and game group entries. The only constructor sets all four at
 * once, and each setter replaces a whole list. It adds no logic of its own.
 */
package com.evsatro.goods.entity;

import com.evsatro.base.common.ListGoodsConfigScriptPropertyBean;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.Option;
import com.evsatro.base.common.ProductFilteringBean;

import java.util.ArrayList;
import java.util.List;

public class SelectBean {

    /**
     * These new ArrayList initialisers are always overwritten by the only constructor. Passing
     * null for a list therefore leaves that list null, not empty.
     */
    private List<ListGoodsPropertyConfigBean> sortList = new ArrayList<>();
    private List<Option> singleList = new ArrayList<>();
    private List<ListGoodsConfigScriptPropertyBean> multipleList = new ArrayList<>();
    private List<ProductFilteringBean.GameGroupListVoBean> gameGroupListVoBeans = new ArrayList<>();


    /**
     * The lists are stored by reference, not copied. Later changes a caller makes to a passed list
     * show through the getters, and changes made through a getter reach the caller's list.
     */
    public SelectBean(List<ListGoodsPropertyConfigBean> sortList, List<Option> singleList, List<ListGoodsConfigScriptPropertyBean> multipleList, List<ProductFilteringBean.GameGroupListVoBean>gameGroupListVoBeans) {
        this.sortList = sortList;
        this.singleList = singleList;
        this.multipleList = multipleList;
        this.gameGroupListVoBeans=gameGroupListVoBeans;
    }

    public List<ProductFilteringBean.GameGroupListVoBean> getGameGroupListVoBeans() {
        return gameGroupListVoBeans;
    }

    public void setGameGroupListVoBeans(List<ProductFilteringBean.GameGroupListVoBean> gameGroupListVoBeans) {
        this.gameGroupListVoBeans = gameGroupListVoBeans;
    }

    public List<ListGoodsPropertyConfigBean> getSortList() {
        return sortList;
    }

    public void setSortList(List<ListGoodsPropertyConfigBean> sortList) {
        this.sortList = sortList;
    }

    public List<Option> getSingleList() {
        return singleList;
    }

    public void setSingleList(List<Option> singleList) {
        this.singleList = singleList;
    }

    public List<ListGoodsConfigScriptPropertyBean> getMultipleList() {
        return multipleList;
    }

    public void setMultipleList(List<ListGoodsConfigScriptPropertyBean> multipleList) {
        this.multipleList = multipleList;
    }
}
