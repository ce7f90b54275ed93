/*
 * Declares the callbacks a filter UI reports to: property filters with game groups, a sort choice,
 * a search text, a game-service tree selection, common filter JSON arrays, and a close signal.
 * Every callback except close carries an isFrist flag.
 */
package com.evsatro.goods.ui.view;

import com.alibaba.fastjson.JSONArray;
import com.evsatro.base.common.ListGoodsConfigScriptPropertyBean;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.ListGoodsPropertyConfigOptionsBean;
import com.evsatro.base.common.ProductFilteringBean;

import java.util.List;
import java.util.Map;

public interface GoodsMenuFilterCallBack {

    /**
     * Receives three property lists and a game group list, plus isDefinedFiled as a second flag.
     */
    void onFilter(List<ListGoodsPropertyConfigBean> values1, List<ListGoodsPropertyConfigOptionsBean> values2, List<ListGoodsConfigScriptPropertyBean> values3,final boolean isFrist,boolean isDefinedFiled,List<ProductFilteringBean.GameGroupListVoBean> game);
    void onSortPicker(final String sortProperty, final String sortPropertyName, final String sortOder, final boolean isFrist);
    void onSearch(final String searchContent, final boolean isFrist);
    void onGameServiceTree(final List<Map<String,Object>> defGameServiceTreeIds, final boolean isFrist);
    void onCommonFilter(final JSONArray additional, final JSONArray allGamesProperties, final boolean isFrist);
    void close();
}
