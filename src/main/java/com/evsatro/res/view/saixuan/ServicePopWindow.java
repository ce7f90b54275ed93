/*
 * Shows a service category tree of up to three levels in three lists, one per level, and reports
 * the chosen path as a list of key/value/name maps. setServiceTree works out the depth and column
 * titles and inserts an "all" entry at the front of the top level. It then calls initView, which
 * shows columns to match that depth, binds three adapters and emits the initial filter. The int
 * array selectIndex holds the chosen index per level and is handed to all three adapters. Adapter
 * callbacks and title or button clicks update it and refill the lower lists, and filter turns it
 * into the maps sent to the listener.
 */
package com.evsatro.res.view.saixuan;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.res.R;
import com.evsatro.res.pop.BasePopupWindow;
import com.evsatro.res.view.saixuan.adapter.GoodsMenuServiceTreePopAdapter;
import com.evsatro.res.view.saixuan.bean.ServiceTreeAuctionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务分类多级筛选弹窗
 */
public class ServicePopWindow extends BasePopupWindow implements View.OnClickListener, GoodsMenuServiceTreePopAdapter.OnServiceTreePickerAdapterListener {
    private Context mContext;
    private LinearLayout goods_service_tree_picker_layout1;
    private LinearLayout goods_service_tree_picker_layout2;
    private LinearLayout goods_service_tree_picker_layout3;
    private RecyclerView goods_service_tree_picker_layout1_recycler;
    private RecyclerView goods_service_tree_picker_layout2_recycler;
    private RecyclerView goods_service_tree_picker_layout3_recycler;
    private GoodsMenuServiceTreePopAdapter layout1Adapter;
    private GoodsMenuServiceTreePopAdapter layout2Adapter;
    private GoodsMenuServiceTreePopAdapter layout3Adapter;
    private OnServiceListener listener;
    private TextView goods_service_tree_picker_layout2_title;
    private TextView goods_service_tree_picker_layout3_title;
    private List<ServiceTreeAuctionEntity> serviceTree;
    private String[] titles = new String[]{"", "", ""}; // 最多三级
    private int lv = 0; // 服务树的层级数
    /**
     * Selected index per level, with -1 meaning none. Level one indexes serviceTree, including its
     * leading "all" entry at 0, and each deeper level indexes the children of the node chosen
     * above; {2, 0, -1} selects top node 2 and its first child.
     */
    private int[] selectIndex = {-1, -1, -1};
    private ImageView imageViewBg;
    private View viewLine;

    /**
     * The same list object is kept and then modified by setServiceTree, which adds an entry at its
     * front.
     */
    public ServicePopWindow(Context context, List<ServiceTreeAuctionEntity> serviceTree) {
        mContext = context;
        this.serviceTree = serviceTree;
        setServiceTree(serviceTree);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_auction_goods_service_tree_pick, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(0);
        setFocusable(true);
        setOutsideTouchable(true);

        view.findViewById(R.id.ll_bg).setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });

        goods_service_tree_picker_layout1 = view.findViewById(R.id.goods_service_tree_picker_layout1);
        goods_service_tree_picker_layout2 = view.findViewById(R.id.goods_service_tree_picker_layout2);
        goods_service_tree_picker_layout2_title = view.findViewById(R.id.goods_service_tree_picker_layout2_title);
        goods_service_tree_picker_layout2_title.setOnClickListener(this);
        goods_service_tree_picker_layout3 = view.findViewById(R.id.goods_service_tree_picker_layout3);
        goods_service_tree_picker_layout3_title = view.findViewById(R.id.goods_service_tree_picker_layout3_title);
        goods_service_tree_picker_layout3_title.setOnClickListener(this);
        imageViewBg = view.findViewById(R.id.iv_one_bg);
        viewLine = view.findViewById(R.id.view_line);

        // With lv 0, as for an empty tree on first use, no case matches and the columns keep the
        // visibility the layout gives them.
        switch (lv) {
            case 1:
                goods_service_tree_picker_layout1.setVisibility(View.VISIBLE);
                goods_service_tree_picker_layout2.setVisibility(View.GONE);
                goods_service_tree_picker_layout3.setVisibility(View.GONE);
                break;
            case 2:
                goods_service_tree_picker_layout1.setVisibility(View.VISIBLE);
                goods_service_tree_picker_layout2.setVisibility(View.VISIBLE);
                // Zero width with weight 2 lets the second column take its share of the row by
                // weight when only two levels exist.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2);
                goods_service_tree_picker_layout2.setLayoutParams(params);
                goods_service_tree_picker_layout3.setVisibility(View.GONE);
                goods_service_tree_picker_layout2_title.setText("全部" + titles[1]);
                break;
            case 3:
                goods_service_tree_picker_layout1.setVisibility(View.VISIBLE);
                goods_service_tree_picker_layout2.setVisibility(View.VISIBLE);
                goods_service_tree_picker_layout3.setVisibility(View.VISIBLE);
                goods_service_tree_picker_layout2_title.setText("全部" + titles[1]);
                goods_service_tree_picker_layout3_title.setText("全部" + titles[2]);
                viewLine.setVisibility(View.VISIBLE);
                break;
        }

        goods_service_tree_picker_layout1_recycler = view.findViewById(R.id.goods_service_tree_picker_layout1_recycler);
        goods_service_tree_picker_layout1_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // All three adapters get the same selectIndex array plus their level and the depth. Other
        // methods replace the array, so they pass the new one on through setDataServiceTrees or
        // setSelectIndex.
        layout1Adapter = new GoodsMenuServiceTreePopAdapter(0, selectIndex, lv);
        layout1Adapter.setOnServiceTreePickerAdapterListener(this);
        layout1Adapter.setData(this.serviceTree);
        goods_service_tree_picker_layout1_recycler.setAdapter(layout1Adapter);

        goods_service_tree_picker_layout2_recycler = view.findViewById(R.id.goods_service_tree_picker_layout2_recycler);
        goods_service_tree_picker_layout2_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        layout2Adapter = new GoodsMenuServiceTreePopAdapter(1, selectIndex, lv);
        layout2Adapter.setOnServiceTreePickerAdapterListener(this);
        goods_service_tree_picker_layout2_recycler.setAdapter(layout2Adapter);


        goods_service_tree_picker_layout3_recycler = view.findViewById(R.id.goods_service_tree_picker_layout3_recycler);
        goods_service_tree_picker_layout3_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        layout3Adapter = new GoodsMenuServiceTreePopAdapter(2, selectIndex, lv);
        layout3Adapter.setOnServiceTreePickerAdapterListener(this);
        goods_service_tree_picker_layout3_recycler.setAdapter(layout3Adapter);


        view.findViewById(R.id.goods_service_tree_picker_reset).setOnClickListener(this);
        view.findViewById(R.id.goods_service_tree_picker_sure).setOnClickListener(this);

        // Emits an empty filter list with isCall false, since setServiceTree has just cleared
        // selectIndex.
        filter(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.goods_service_tree_picker_layout1_title) {
            selectIndex = new int[]{-1, -1, -1};
            layout1Adapter.setDataServiceTrees(serviceTree, selectIndex);
            layout2Adapter.setDataServiceTrees(null, selectIndex);
            layout3Adapter.setDataServiceTrees(null, selectIndex);
            filter(true);
        } else if (v.getId() == R.id.goods_service_tree_picker_layout2_title) {
            if (selectIndex[0] != -1) {
                selectIndex[1] = -1;
                selectIndex[2] = -1;
                layout1Adapter.setDataServiceTrees(serviceTree, selectIndex);
                layout2Adapter.setDataServiceTrees(serviceTree.get(selectIndex[0]).getChildren(), selectIndex);
                layout3Adapter.setDataServiceTrees(null, selectIndex);
                filter(true);
            }
        } else if (v.getId() == R.id.goods_service_tree_picker_layout3_title) {
            if (selectIndex[0] != -1 && selectIndex[1] != -1) {
                selectIndex[2] = -1;
                layout1Adapter.setDataServiceTrees(serviceTree, selectIndex);
                layout2Adapter.setDataServiceTrees(serviceTree.get(selectIndex[0]).getChildren(), selectIndex);
                layout3Adapter.setDataServiceTrees(serviceTree.get(selectIndex[0]).getChildren().get(selectIndex[1]).getChildren(), selectIndex);
                filter(true);
            }
        } else if (v.getId() == R.id.goods_service_tree_picker_reset) {
            selectIndex = new int[]{-1, -1, -1};
            layout1Adapter.setDataServiceTrees(serviceTree, selectIndex);
            layout2Adapter.setDataServiceTrees(null, selectIndex);
            layout3Adapter.setDataServiceTrees(null, selectIndex);
        } else if (v.getId() == R.id.goods_service_tree_picker_sure) {
            filter(true);
        }
    }

    /**
     * Handles a tap in one column's adapter, where layout is the column level and data is the list
     * shown in the next column. data also gates the background update below.
     */
    @Override
    public void onServiceTreePickerCallback(int layout, int index, List<ServiceTreeAuctionEntity> data) {
        if (layout == 0) {
            // Index 0 of the top column is the inserted "all" entry, so it clears everything and
            // reports an empty filter at once.
            if (index == 0) { // 重置
                selectIndex = new int[]{-1, -1, -1};
                layout1Adapter.setDataServiceTrees(serviceTree, selectIndex);
                layout2Adapter.setDataServiceTrees(null, selectIndex);
                layout3Adapter.setDataServiceTrees(null, selectIndex);
                filter(true);
            } else {
                // A new top choice starts a fresh array, which clears levels two and three, and
                // shows data in column two. No filter is sent until a title or the confirm button
                // is tapped.
                selectIndex = new int[]{index, -1, -1};
                layout2Adapter.setData(data);
                layout3Adapter.setData(null);
            }
        } else if (layout == 1) {
            // A second-level choice keeps level one, clears level three and shows data in column
            // three.
            selectIndex[layout] = index;
            selectIndex[2] = -1;
            layout3Adapter.setData(data);
        } else {
            selectIndex[layout] = index;
        }

        // Pushes the current array to every adapter, which is needed because the branches above
        // may have replaced it.
        layout1Adapter.setSelectIndex(selectIndex);
        layout2Adapter.setSelectIndex(selectIndex);
        layout3Adapter.setSelectIndex(selectIndex);

        //一级最后一项被选中时使用圆角背景，否则使用灰色背景
        try {
            // If the top adapter reports 5 items, choosing index 4 gives 4 + 1 = 5 and selects the
            // rounded drawable. This runs only when data is non-empty, and any exception is
            // swallowed, so the selection changes above stay in place.
            if (CollectionUtil.isNotEmpty(data) && imageViewBg != null && mContext != null) {
                if (selectIndex[0] + 1 == layout1Adapter.getItemCount()) {
                    imageViewBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_t_r_round8));
                } else {
                    imageViewBg.setBackgroundColor(Color.parseColor("#F7F7F7"));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Walks selectIndex from level one and stops at the first -1, so a level is reported only when
     * every level above it is chosen. Each chosen node becomes a map of its mapping field, id and
     * name. {2, 0, -1} yields two maps, for top node 2 and its child 0, and no selection yields an
     * empty list.
     */
    private void filter(boolean isCall) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < selectIndex.length; i++) {
            int index = selectIndex[i];
            if (index == -1) {
                break;
            }
            Map<String, Object> filter = new HashMap<>();
            if (i == 0) {
                filter.put("key", serviceTree.get(index).getMappingField());
                filter.put("value", serviceTree.get(index).getId());
                filter.put("name", serviceTree.get(index).getName());
            } else if (i == 1) {
                filter.put("key", serviceTree.get(selectIndex[0]).getChildren().get(index).getMappingField());
                filter.put("value", serviceTree.get(selectIndex[0]).getChildren().get(index).getId());
                filter.put("name", serviceTree.get(selectIndex[0]).getChildren().get(index).getName());
            } else if (i == 2) {
                filter.put("key", serviceTree.get(selectIndex[0]).getChildren().get(selectIndex[1]).getChildren().get(index).getMappingField());
                filter.put("value", serviceTree.get(selectIndex[0]).getChildren().get(selectIndex[1]).getChildren().get(index).getId());
                filter.put("name", serviceTree.get(selectIndex[0]).getChildren().get(selectIndex[1]).getChildren().get(index).getName());
            }
            data.add(filter);
        }
        // isCall is passed through unchanged: false from initView and true from user actions.
        if (listener != null) {
            listener.onServiceTreePickerCallback(data, isCall);
        }
    }

    /**
     * Must be given a non-null list. Resets the selection, derives lv and titles from the tree,
     * prepends the "all" entry to this same list and rebuilds the popup, so calling it twice on
     * one list adds a second entry.
     */
    public void setServiceTree(List<ServiceTreeAuctionEntity> serviceTree) {
        this.serviceTree = serviceTree;
        selectIndex = new int[]{-1, -1, -1};
        if (serviceTree.size() > 0) {
            int lv = 0;
            // The scan ends at the first top node without children, leaving lv at 1 or 2, or at
            // the first grandchild list found, which sets lv to 3. For [A with child B, C without
            // children], i = 0 sets lv 2 and titles[1] from B, and the inner loop ends because B
            // has no children. Then i = 1 breaks at C with lv 2, and titles[0] ends as the name of
            // the last top node visited.
            A:
            for (int i = 0; i < serviceTree.size(); i++) {
                titles[0] = serviceTree.get(i).getGamePropertyConfigName();
                if (lv < 1) {
                    lv = 1;
                }
                if (CollectionUtil.isEmpty(serviceTree.get(i).getChildren())) {
                    break A;
                }
                if (serviceTree.get(i).getChildren().size() > 0) {
                    titles[1] = serviceTree.get(i).getChildren().get(0).getGamePropertyConfigName();
                    if (lv < 2) {
                        lv = 2;
                    }
                    // The loop condition stops at the first child without children, so only
                    // children before it are checked for a grandchild.
                    for (int i2 = 0; i2 < serviceTree.get(i).getChildren().size() && !CollectionUtil.isEmpty(serviceTree.get(i).getChildren().get(i2).getChildren()); i2++) {
                        if (serviceTree.get(i).getChildren().get(i2).getChildren().size() > 0) {
                            titles[2] = serviceTree.get(i).getChildren().get(i2).getChildren().get(0).getGamePropertyConfigName();
                            if (lv < 3) {
                                lv = 3;
                                break A;
                            }
                        }
                    }
                }
            }
            // With an empty tree this is skipped, and lv keeps its previous value, which is 0 on
            // first use.
            this.lv = lv;
        }


        // Only the pass with i equal to 0 does anything, so one entry named "全部" plus the
        // top-level title goes in at index 0, and the real nodes then start at 1.
        for (int i = 0; i < titles.length; i++) {
            if (CollectionUtil.isNotEmpty(serviceTree)) {
                if (i == 0) {
                    ServiceTreeAuctionEntity allEntry = new ServiceTreeAuctionEntity();
                    allEntry.setName("全部" + titles[i]);
                    serviceTree.add(0,allEntry);
                }
            }
        }

        // initView re-inflates and replaces the content view and all three adapters each time.
        initView();

    }

    public void setListener(OnServiceListener listener) {
        this.listener = listener;
    }

    public interface OnServiceListener {
        void onServiceTreePickerCallback(List<Map<String, Object>> filter, boolean isCall);
    }

}
