/*
 * Builds a sort-option popup list and reports the chosen option's display title, sort field and
 * direction to a listener. The constructor passes the caller's property configs to setSortItems,
 * which adds three fixed options and then a descending and an ascending option per config. It then
 * calls init to inflate the view and bind the adapter. init also preselects the option whose field
 * and direction match the "sort" and "order" keys of goodsScreenCondition, so that condition only
 * takes effect when setSortItems runs after setGoodsScreenCondition. Adapter taps and that
 * preselection both go through clickSortPickerItem, which leaves one option selected, or none for
 * position 0.
 */
package com.evsatro.res.view.saixuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;
import com.evsatro.res.pop.BasePopupWindow;
import com.evsatro.res.view.saixuan.adapter.GoodsSortAdapter;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigAuctionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序选择弹窗
 */
public class GoodsSortPopWindow extends BasePopupWindow implements GoodsSortAdapter.OnSortPickerAdapterListener {
    private Context mContext;
    private RecyclerView goods_sort_picker_recycler;
    private GoodsSortAdapter sortPickerAdapter;
    private List<PopPropertyConfigAuctionEntity> sortItems;
    private OnGoodsSortPopWindowListener onGoodsSortPopWindowListener;
    /**
     * Prior filter state; init matches its "sort" and "order" strings against each option's
     * mapping field and sort type.
     */
    private JSONObject goodsScreenCondition;

    public GoodsSortPopWindow(Context context, List<PopPropertyConfigAuctionEntity> popPropertyConfigsBeans) {
        mContext = context;
        setSortItems(popPropertyConfigsBeans);
    }

    /**
     * Storing the condition does not reselect anything by itself; setSortItems must run afterwards
     * so init reapplies it.
     */
    public void setGoodsScreenCondition(JSONObject goodsScreenCondition) {
        this.goodsScreenCondition = goodsScreenCondition;
    }

    public List<PopPropertyConfigAuctionEntity> getSortItems() {
        return sortItems;
    }

    /**
     * Rebuilds the whole option list and the popup content, and the list passed in must not be
     * null. With two configs, for example, this yields 3 fixed options plus 2 × 2 = 7 options,
     * with the configs' pairs at indices 3 to 6.
     */
    public void setSortItems(List<PopPropertyConfigAuctionEntity> popPropertyConfigsBeans) {
        List<PopPropertyConfigAuctionEntity> sortItemList = new ArrayList<>();

        // Index 0 has an empty field and sort type and acts as the default; clickSortPickerItem
        // reports null field and order for it.
        PopPropertyConfigAuctionEntity defaultSortItem = new PopPropertyConfigAuctionEntity();
        defaultSortItem.setPropertyName("综合排序");
        defaultSortItem.setMappingField("");
        defaultSortItem.setSelect(false);
        defaultSortItem.setSortType("");
        sortItemList.add(defaultSortItem);

        PopPropertyConfigAuctionEntity newestFirstItem = new PopPropertyConfigAuctionEntity();
        newestFirstItem.setPropertyName("发布时间最近");
        newestFirstItem.setMappingField("onStandTime");
        newestFirstItem.setSelect(false);
        newestFirstItem.setSortType("DESC");
        sortItemList.add(newestFirstItem);

        PopPropertyConfigAuctionEntity oldestFirstItem = new PopPropertyConfigAuctionEntity();
        oldestFirstItem.setPropertyName("发布时间最远");
        oldestFirstItem.setMappingField("onStandTime");
        oldestFirstItem.setSortType("ASC");
        oldestFirstItem.setSelect(false);
        sortItemList.add(oldestFirstItem);

        for (int i = 0; i<popPropertyConfigsBeans.size(); i++) {
            PopPropertyConfigAuctionEntity popPropertyConfigsBean = popPropertyConfigsBeans.get(i);

            // "由高到低" carries DESC and "由低到高" carries ASC, in that order.
            PopPropertyConfigAuctionEntity highToLowItem = new PopPropertyConfigAuctionEntity();
            highToLowItem.setPropertyName(popPropertyConfigsBean.getPropertyName() + "由高到低");
            highToLowItem.setMappingField(popPropertyConfigsBean.getMappingField());
            highToLowItem.setSelect(false);
            highToLowItem.setSortType("DESC");
            sortItemList.add(highToLowItem);

            PopPropertyConfigAuctionEntity lowToHighItem = new PopPropertyConfigAuctionEntity();
            lowToHighItem.setPropertyName(popPropertyConfigsBean.getPropertyName() + "由低到高");
            lowToHighItem.setMappingField(popPropertyConfigsBean.getMappingField());
            lowToHighItem.setSelect(false);
            lowToHighItem.setSortType("ASC");
            sortItemList.add(lowToHighItem);
        }

        this.sortItems = sortItemList;

        // Each call re-inflates the popup and creates a new adapter, so an adapter obtained
        // earlier from getSortPickerAdapter no longer backs the list.
        init();
    }

    public GoodsSortAdapter getSortPickerAdapter() {
        return sortPickerAdapter;
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_auction_goods_sort_pick, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(0);
        setFocusable(true);
        setOutsideTouchable(true);

        goods_sort_picker_recycler = view.findViewById(R.id.rc_sort);
        goods_sort_picker_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        sortPickerAdapter = new GoodsSortAdapter(sortItems);
        sortPickerAdapter.setOnSortPickerAdapterListener(this);
        goods_sort_picker_recycler.setAdapter(sortPickerAdapter);

        // Both strings must be non-empty, so the default option at index 0 is never matched here.
        // The first option with an equal field and direction wins, and it is selected with call
        // set to false.
        if (goodsScreenCondition != null) {
            if (goodsScreenCondition.containsKey("order") && goodsScreenCondition.containsKey("sort")) {
                String order = goodsScreenCondition.getString("order");
                String sort = goodsScreenCondition.getString("sort");
                if (!StringUtils.isEmpty(order) && !StringUtils.isEmpty(sort)) {
                    for (int i = 0; i < sortItems.size(); i++) {
                        PopPropertyConfigAuctionEntity auctionGoodsSortItems = sortItems.get(i);
                        if (sort.equals(auctionGoodsSortItems.getMappingField()) && order.equals(auctionGoodsSortItems.getSortType())) {
                            clickSortPickerItem(i, false);
                            break;
                        }
                    }
                }
            }
        }

        // Tapping the background area closes the popup.
        view.findViewById(R.id.ll_bg).setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });

    }

    @Override
    public void clickSortPickerItem(int position, boolean call) {
        // All flags are cleared first, so at most one option stays selected.
        for (int i = 0; i < sortItems.size(); i++) {
            PopPropertyConfigAuctionEntity auctionGoodsSortItems = sortItems.get(i);
            auctionGoodsSortItems.setSelect(false);
        }

        String selectMenuTitle = "综合排序";
        String sortField = null;
        String orderBy = null;

        // Position 0 leaves every option unselected and reports the default title with null field
        // and order. With one config named X, position 4 reports "X由低到高", X's mapping field and
        // "ASC".
        if (position > 0) {
            selectMenuTitle = sortItems.get(position).getPropertyName();
            sortField = sortItems.get(position).getMappingField();
            orderBy = sortItems.get(position).getSortType();
            PopPropertyConfigAuctionEntity auctionGoodsSortItems = sortItems.get(position);
            auctionGoodsSortItems.setSelect(true);
        }

        // The same list goes back to the adapter, so the new selection is drawn before the
        // listener is told.
        sortPickerAdapter.setSortItems(sortItems);

        if (onGoodsSortPopWindowListener != null) {
            onGoodsSortPopWindowListener.onGoodsSortPopWindowListener(selectMenuTitle, sortField, orderBy, call);
        }
    }

    public void setOnGoodsSortPopWindowListener(OnGoodsSortPopWindowListener onGoodsSortPopWindowListener) {
        this.onGoodsSortPopWindowListener = onGoodsSortPopWindowListener;
    }

    public interface OnGoodsSortPopWindowListener {
        void onGoodsSortPopWindowListener(String selectMenuTitle, String sortField, String orderBy, boolean isCall);
    }

}
