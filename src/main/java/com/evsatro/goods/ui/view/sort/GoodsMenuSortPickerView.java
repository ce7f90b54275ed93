/*
 * Builds the list of sort options for a goods filter menu and reports the chosen option to a
 * GoodsMenuFilterCallBack. setSortItems expands the given sortable properties into a fixed list: a
 * default "综合排序" entry, two publish-time entries, then a descending and an ascending entry for
 * each property. It then calls init, which inflates the layout once, attaches a new
 * GoodsSortPickerAdapter and, if a screen condition was set earlier, selects the matching entry.
 * Every selection, by tap or by restore, goes through clickSortPickerItem. setGoodsScreenCondition
 * must be called before setSortItems for the saved sort to be restored.
 */
package com.evsatro.goods.ui.view.sort;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.view.GoodsMenuFilterCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏账户行为菜单筛选 -综合排序
 */
public class GoodsMenuSortPickerView extends LinearLayout implements GoodsSortPickerAdapter.OnSortPickerAdapterListener {
    /**
     * The expanded option list; init hands this same list to the adapter, so select flags changed
     * here are what the adapter draws.
     */
    private List<ListGoodsPropertyConfigBean> sortItems;
    private Context mContext;
    private View rootView;
    private RecyclerView goods_sort_picker_recycler;//回收筛选排序
    private GoodsSortPickerAdapter sortPickerAdapter;
    private GoodsMenuFilterCallBack callBack;
    /**
     * Saved filter state; only init reads it, through its "order" (direction) and "sort" (field)
     * keys.
     */
    private JSONObject goodsScreenCondition;

    public void setGoodsScreenCondition(JSONObject goodsScreenCondition) {
        this.goodsScreenCondition = goodsScreenCondition;
    }

    public GoodsMenuSortPickerView(Context context) {
        super(context);
        this.mContext = context;
    }

    public GoodsMenuSortPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public GoodsMenuSortPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public List<ListGoodsPropertyConfigBean> getSortItems() {
        return sortItems;
    }

    /**
     * The argument must be non-null because its size is read directly. Example: one property "价格"
     * with field "price" gives five entries in this order: default, onStandTime DESC, onStandTime
     * ASC, "价格由高到低" price DESC, "价格由低到高" price ASC.
     */
    public void setSortItems(List<ListGoodsPropertyConfigBean> sortItems) {
        // 初始化数组
        List<ListGoodsPropertyConfigBean> tempSortItems = new ArrayList<>();

        // 第一项
        ListGoodsPropertyConfigBean defaultSortItem = new ListGoodsPropertyConfigBean();
        defaultSortItem.setPropertyName("综合排序");
        // The default entry carries empty field and sort type, so init's non-empty check never
        // matches it; clickSortPickerItem reports it as nulls.
        defaultSortItem.setMappingField("");
        defaultSortItem.setSelect(false);
        defaultSortItem.setSortType("");
        tempSortItems.add(defaultSortItem);


        // 第二项
        ListGoodsPropertyConfigBean newestSortItem = new ListGoodsPropertyConfigBean();
        newestSortItem.setPropertyName("发布时间最近");
        newestSortItem.setMappingField("onStandTime");
        newestSortItem.setSelect(false);
        newestSortItem.setSortType("DESC");
        tempSortItems.add(newestSortItem);


        // 第三项
        ListGoodsPropertyConfigBean oldestSortItem = new ListGoodsPropertyConfigBean();
        oldestSortItem.setPropertyName("发布时间最远");
        oldestSortItem.setMappingField("onStandTime");
        oldestSortItem.setSortType("ASC");
        oldestSortItem.setSelect(false);
        tempSortItems.add(oldestSortItem);


        // Input index k becomes list positions 3 + 2k (DESC) and 4 + 2k (ASC), after the three
        // fixed entries.
        for (int i = 0; i < sortItems.size(); i++) {
            ListGoodsPropertyConfigBean sortConfig = sortItems.get(i);
            // 第一项
            ListGoodsPropertyConfigBean goodsPropertyConfigOne = new ListGoodsPropertyConfigBean();
            goodsPropertyConfigOne.setPropertyName(sortConfig.getPropertyName() + "由高到低");
            goodsPropertyConfigOne.setMappingField(sortConfig.getMappingField());
            goodsPropertyConfigOne.setSelect(false);
            goodsPropertyConfigOne.setSortType("DESC");
            tempSortItems.add(goodsPropertyConfigOne);

            // 第二项
            ListGoodsPropertyConfigBean goodsPropertyConfigTwo = new ListGoodsPropertyConfigBean();
            goodsPropertyConfigTwo.setPropertyName(sortConfig.getPropertyName() + "由低到高");
            goodsPropertyConfigTwo.setMappingField(sortConfig.getMappingField());
            goodsPropertyConfigTwo.setSortType("ASC");
            goodsPropertyConfigTwo.setSelect(false);
            tempSortItems.add(goodsPropertyConfigTwo);
        }


        // The old list is replaced rather than merged, so each call starts with nothing selected.
        this.sortItems = tempSortItems;
        init();
    }

    public GoodsSortPickerAdapter getSortPickerAdapter() {
        return sortPickerAdapter;
    }

    private void init() {
        // inflate attaches the layout to this view, so it is done only once; a second call reuses
        // the same children instead of stacking another copy.
        if (rootView == null) {
            rootView = inflate(mContext, R.layout.custom_goods_sort_pick, this);
        }
        goods_sort_picker_recycler = rootView.findViewById(R.id.goods_sort_picker_recycler);
        goods_sort_picker_recycler.setLayoutManager(new LinearLayoutManager(mContext));

        // A new adapter is created on every call and the old one is dropped, along with its
        // listener.
        sortPickerAdapter = new GoodsSortPickerAdapter(sortItems, mContext);
        sortPickerAdapter.setOnSortPickerAdapterListener(this);
        goods_sort_picker_recycler.setAdapter(sortPickerAdapter);
        // Restores a saved sort. Both keys must be present and non-empty, otherwise nothing is
        // selected and the callback is not called.
        if (goodsScreenCondition!=null && goodsScreenCondition.containsKey("order") && goodsScreenCondition.containsKey("sort")){
            String newGoodsOrder = goodsScreenCondition.getString("order");//升序和降序
            String newGoodsSort = goodsScreenCondition.getString("sort");//字段
            if (StringUtils.isEmpty(newGoodsOrder)) {
                return;
            }
            if (StringUtils.isEmpty(newGoodsSort)) {
                return;
            }
            // The first entry whose field and direction both match wins. Example: sort
            // "onStandTime" with order "DESC" matches position 1.
            for (int i=0;i<sortItems.size();i++) {
                ListGoodsPropertyConfigBean listBean = sortItems.get(i);
                if (newGoodsSort.equals(listBean.getMappingField()) && newGoodsOrder.equals(listBean.getSortType())) {
                    // isClick false tells the callback the selection was restored, not tapped.
                    clickSortPickerItem(i, false);
                    return;
                }
            }
        }
    }

    public void setCallBack(GoodsMenuFilterCallBack callBack) {
        this.callBack = callBack;
    }


    @Override
    public void clickSortPickerItem(int position, boolean isClick) {
        for (int i = 0; i < sortItems.size(); i++) {
            //无论点击哪个，其他的全部置false
            sortItems.get(i).setSelect(false);
        }

        String propertyName = "综合排序";
        String mappingField = null;
        String sortType = null;
        // Position 0, the default entry, stays unselected and is reported as "综合排序" with null
        // field and type, so the default never shows a check mark.
        if (position > 0) {
            propertyName = sortItems.get(position).getPropertyName();
            mappingField = sortItems.get(position).getMappingField();
            sortType = sortItems.get(position).getSortType();
            //把点击的设为true
            sortItems.get(position).setSelect(true);
        }
        //刷新
        sortPickerAdapter.setSortItems(sortItems);
        // The callback is optional; without it the list still updates but no one is told.
        if (callBack != null) {
            callBack.onSortPicker(propertyName, mappingField, sortType, isClick);
        }
    }
}
