/*
 * Shows a filter picker for a service tree up to three levels deep, with one RecyclerView column
 * per level, and reports the chosen nodes to a filter callback. setServiceTree measures the tree's
 * depth, prepends a synthetic entry to the top level and then builds the UI, so the screen
 * condition and callback must be set before it. A single selectIndex array, shared with all three
 * column adapters, holds the chosen position per level. Taps arrive through
 * onServiceTreePickerCallback, which updates that array and loads the tapped node's children into
 * the next column. filter turns the array into a list of key/value/name maps for the callback.
 */
package com.evsatro.goods.ui.view.servicetree;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.goods.R;
import com.evsatro.goods.entity.GameServiceTreeEntity;
import com.evsatro.goods.ui.view.GoodsMenuFilterCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsMenuServiceTreePickerView extends LinearLayout implements GoodsMenuServiceTreeAdapter.OnServiceTreePickerAdapterListener, View.OnClickListener {

    private RelativeLayout goods_service_tree_picker_content_layout ;

    private LinearLayout goods_service_tree_picker_layout1 ;
    private RecyclerView goods_service_tree_picker_layout1_recycler ;
    private GoodsMenuServiceTreeAdapter layout1Adapter ;
    private LinearLayout goods_service_tree_picker_layout2 ;
    private RecyclerView goods_service_tree_picker_layout2_recycler ;
    private GoodsMenuServiceTreeAdapter layout2Adapter ;
    private LinearLayout goods_service_tree_picker_layout3 ;
    private RecyclerView goods_service_tree_picker_layout3_recycler ;
    private GoodsMenuServiceTreeAdapter layout3Adapter ;

    /**
     * Top-level nodes, with the synthetic '全部' entry at index 0 once setServiceTree has run.
     */
    private List<GameServiceTreeEntity> serviceTree ;
    /**
     * Detected tree depth from 1 to 3; it stays 0 for an empty list, and init then leaves every
     * column as the layout defines it.
     */
    private int lv = 0 ;
    /**
     * Config names found while measuring depth, one per level, used to label the '全部' entries and
     * the column headers.
     */
    private String[] titles = new String[]{"", "", ""};
    /**
     * Chosen position per level, with -1 for none. It is handed by reference to all three adapters
     * and is sometimes replaced by a new array, after which every adapter must be given the new
     * reference.
     */
    private int[] selectIndex = new int[]{-1, -1, -1} ;
    private TextView goods_service_tree_picker_layout2_title ;
    private TextView goods_service_tree_picker_layout3_title ;

    private GoodsMenuFilterCallBack callBack ;

    /**
     * Previously applied filter values keyed by mapping field; initParam reads them once to
     * restore the selection.
     */
    private JSONObject goodsScreenCondition ;

    private Context mContext;
    private View rootView ;
    private ImageView imageViewBg;
    private View viewLine;

    public void setGoodsScreenCondition(JSONObject goodsScreenCondition) {
        this.goodsScreenCondition = goodsScreenCondition;
    }

    public void setCallBack(GoodsMenuFilterCallBack callBack) {
        this.callBack = callBack;
    }

    public GoodsMenuServiceTreePickerView(Context context) {
        super(context);
        mContext = context;
    }

    public GoodsMenuServiceTreePickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
    }

    public GoodsMenuServiceTreePickerView(Context context, AttributeSet attributeSet,  int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
    }

    /**
     * The list must not be null and is modified in place by the insertion below;
     * setGoodsScreenCondition and setCallBack must come first, because init reads both.
     */
    public void setServiceTree(List<GameServiceTreeEntity> gameServiceTrees) {
        this.serviceTree = gameServiceTrees ;
        if (serviceTree.size() > 0) {
            int currentIndex = 0 ;

            // Depth scan: top-level nodes are visited in order, the scan stops at the first one
            // without children, and it ends as soon as any grandchild is found. Example: if the
            // first node has children but none of them have children, and the second node has
            // none, the result is 2 and titles[2] stays empty.
            outer:
            for (int i = 0 ; i < gameServiceTrees.size() ; i++){
                titles[0] = gameServiceTrees.get(i).getGamePropertyConfigName() ;

                if (currentIndex < 1){
                    currentIndex = 1 ;
                }
                if (CollectionUtil.isEmpty(gameServiceTrees.get(i).getChildren())){break;}
                if (gameServiceTrees.get(i).getChildren().size() > 0) {

                    titles[1] = gameServiceTrees.get(i).getChildren().get(0).getGamePropertyConfigName() ;

                    if (currentIndex < 2){
                        currentIndex = 2 ;
                    }
                    for (int j = 0; j < gameServiceTrees.get(i).getChildren().size(); j++) {
                        if (CollectionUtil.isEmpty(gameServiceTrees.get(i).getChildren().get(j).getChildren())){continue;}
                        if (gameServiceTrees.get(i).getChildren().get(j).getChildren().size() > 0) {
                            titles[2] = gameServiceTrees.get(i).getChildren().get(j).getChildren().get(0).getGamePropertyConfigName() ;
                            if (currentIndex < 3){
                                currentIndex = 3 ;
                                break outer;
                            }

                        }
                    }
                }
            }
            lv = currentIndex;

        }
        // Only j == 0 can act: for a non-empty list it inserts at index 0 an entry named '全部' plus
        // the top-level title, then leaves the loop.
        for (int j = 0; j < titles.length; j++) {
            if (CollectionUtil.isNotEmpty(gameServiceTrees) && j == 0) {
                GameServiceTreeEntity gameServiceTree = new GameServiceTreeEntity() ;
                gameServiceTree.setName("全部" + titles[j]);
                gameServiceTrees.add(0, gameServiceTree) ;
                break;
            }
        }
        init();
    }


    /**
     * 初始化界面及点击事件
     */
    private void init() {
        // Inflates into this view itself, so the columns become its children; every lookup below
        // depends on it.
        rootView = inflate(mContext, R.layout.custom_goods_service_tree_pick, this);
        goods_service_tree_picker_content_layout = rootView.findViewById(R.id.goods_service_tree_picker_content_layout) ;
        goods_service_tree_picker_content_layout.setOnClickListener(this);

        goods_service_tree_picker_layout1 = rootView.findViewById(R.id.goods_service_tree_picker_layout1) ;
        goods_service_tree_picker_layout1.setOnClickListener(this);
        goods_service_tree_picker_layout2 = rootView.findViewById(R.id.goods_service_tree_picker_layout2) ;
        goods_service_tree_picker_layout2.setOnClickListener(this);
        goods_service_tree_picker_layout2_title = rootView.findViewById(R.id.goods_service_tree_picker_layout2_title) ;
        goods_service_tree_picker_layout2_title.setOnClickListener(this);
        goods_service_tree_picker_layout3 = rootView.findViewById(R.id.goods_service_tree_picker_layout3) ;
        goods_service_tree_picker_layout3.setOnClickListener(this);
        goods_service_tree_picker_layout3_title = rootView.findViewById(R.id.goods_service_tree_picker_layout3_title) ;
        goods_service_tree_picker_layout3_title.setOnClickListener(this);
        imageViewBg = rootView.findViewById(R.id.iv_one_bg);
        viewLine = rootView.findViewById(R.id.view_line);
        // Shows one column per detected level; with two levels the second column gets weight 2 in
        // the row.
        switch (lv) {
            case 1:
                goods_service_tree_picker_layout1.setVisibility(VISIBLE);
                goods_service_tree_picker_layout2.setVisibility(GONE);
                goods_service_tree_picker_layout3.setVisibility(GONE);
                break;

            case 2:
                goods_service_tree_picker_layout1.setVisibility(VISIBLE);
                goods_service_tree_picker_layout2.setVisibility(VISIBLE);
                goods_service_tree_picker_layout2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                goods_service_tree_picker_layout3.setVisibility(GONE);

                goods_service_tree_picker_layout2_title.setText("全部" + titles[1]);
                break;

            case 3:
                goods_service_tree_picker_layout1.setVisibility(VISIBLE);
                goods_service_tree_picker_layout2.setVisibility(VISIBLE);
                goods_service_tree_picker_layout3.setVisibility(VISIBLE);
                goods_service_tree_picker_layout2_title.setText("全部" + titles[1]);
                goods_service_tree_picker_layout3_title.setText("全部" + titles[2]);
                viewLine.setVisibility(VISIBLE);
                break;
        }

        goods_service_tree_picker_layout1_recycler = rootView.findViewById(R.id.goods_service_tree_picker_layout1_recycler) ;
        goods_service_tree_picker_layout1_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // All three adapters share one selectIndex array; only column 0 gets rows here, and the
        // others stay empty until a selection fills them.
        layout1Adapter = new GoodsMenuServiceTreeAdapter(0, selectIndex, lv) ;
        layout1Adapter.setOnServiceTreePickerAdapterListener(this);
        layout1Adapter.setServiceTrees(serviceTree);
        goods_service_tree_picker_layout1_recycler.setAdapter(layout1Adapter);

        goods_service_tree_picker_layout2_recycler = rootView.findViewById(R.id.goods_service_tree_picker_layout2_recycler) ;
        goods_service_tree_picker_layout2_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        layout2Adapter = new GoodsMenuServiceTreeAdapter(1, selectIndex, lv) ;
        layout2Adapter.setOnServiceTreePickerAdapterListener(this);
        goods_service_tree_picker_layout2_recycler.setAdapter(layout2Adapter);

        goods_service_tree_picker_layout3_recycler = rootView.findViewById(R.id.goods_service_tree_picker_layout3_recycler) ;
        goods_service_tree_picker_layout3_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        layout3Adapter = new GoodsMenuServiceTreeAdapter(2, selectIndex, lv) ;
        layout3Adapter.setOnServiceTreePickerAdapterListener(this);
        goods_service_tree_picker_layout3_recycler.setAdapter(layout3Adapter);

        rootView.findViewById(R.id.goods_service_tree_picker_reset).setOnClickListener(this);
        rootView.findViewById(R.id.goods_service_tree_picker_sure).setOnClickListener(this);
        // Any exception while restoring discards the partial selection and shows only the top
        // column. One example is a tree with no real top-level node, where serviceTree.get(1)
        // fails.
        try {
            initParam() ;
        }catch (Exception e){
            selectIndex = new int[]{-1, -1, -1} ;
            layout1Adapter.setServiceTreesData(serviceTree, selectIndex);
            layout2Adapter.setServiceTreesData(null, selectIndex);
            layout3Adapter.setServiceTreesData(null, selectIndex);
        }
        // Reports the restored selection at once with false as the flag, whereas user actions
        // report with true.
        filter(false);
    }

    /**
     * Restores the saved selection one level at a time, stopping at the first level whose key is
     * absent or whose id is not found. The first level's key is read from index 1 because index 0
     * holds the synthetic entry. selectIndex is edited in place, so the adapters keep their
     * reference. A null children list throws here, and init's catch then resets everything.
     */
    private void initParam() throws Exception {
        if (goodsScreenCondition != null){
            String param1Key = serviceTree.get(1).getMappingField() ;
            boolean firstLevelSelected = goodsScreenCondition.containsKey(param1Key) ;
            if (firstLevelSelected){
                long param1 = goodsScreenCondition.getLong(param1Key) ;
                selectIndex[0] = getIndexById(param1, serviceTree) ;
                if (selectIndex[0] != -1){
                    layout1Adapter.setServiceTreesData(serviceTree, selectIndex);
                    GameServiceTreeEntity firstLevelNode = serviceTree.get(selectIndex[0]) ;
                    // The second-level key is taken from the first child's mapping field. If the
                    // key is present but no child has that id, the second column is left without
                    // rows.
                    if (!firstLevelNode.getChildren().isEmpty() && goodsScreenCondition.containsKey(firstLevelNode.getChildren().get(0).getMappingField())){
                        selectIndex[1] = getIndexById(goodsScreenCondition.getLong(firstLevelNode.getChildren().get(0).getMappingField()), firstLevelNode.getChildren()) ;
                        if (selectIndex[1] != -1){
                            layout2Adapter.setServiceTreesData(serviceTree.get(selectIndex[0]).getChildren(), selectIndex);
                            GameServiceTreeEntity secondLevelNode = firstLevelNode.getChildren().get(selectIndex[1]) ;
                            if (!secondLevelNode.getChildren().isEmpty() && goodsScreenCondition.containsKey(secondLevelNode.getChildren().get(0).getMappingField())){
                                selectIndex[2] = getIndexById(goodsScreenCondition.getLong(secondLevelNode.getChildren().get(0).getMappingField()), secondLevelNode.getChildren()) ;
                                if (selectIndex[2] != -1){
                                    layout3Adapter.setServiceTreesData(serviceTree.get(selectIndex[0]).getChildren().get(selectIndex[1]).getChildren(), selectIndex);
                                }
                            }else {
                                if (!secondLevelNode.getChildren().isEmpty()){
                                    layout3Adapter.setServiceTreesData(secondLevelNode.getChildren(), selectIndex);
                                }else {
                                    layout3Adapter.setServiceTreesData(null, selectIndex);
                                }
                            }
                        }
                    }else {
                        // The saved condition stops at the first level: the second column lists
                        // the selected node's children so choosing can continue, and the third
                        // column is cleared.
                        if (!firstLevelNode.getChildren().isEmpty()){
                            layout2Adapter.setServiceTreesData(firstLevelNode.getChildren(), selectIndex);
                        }else {
                            layout2Adapter.setServiceTreesData(null, selectIndex);
                        }
                        layout3Adapter.setServiceTreesData(null, selectIndex);
                    }
                }
            }
        }
    }

    /**
     * Linear search returning the position of the first node whose id equals id, or -1 when none
     * does, including for an empty list.
     */
    private int getIndexById(long id, List<GameServiceTreeEntity> gameServiceTrees) {
        for (int i = 0; i < gameServiceTrees.size(); i++) {
            if (id == gameServiceTrees.get(i).getId()){
                return i ;
            }
        }
        return -1 ;
    }

    @Override
    public void onClick(View view) {
        // The container layouts also route clicks here but match no branch, so tapping them does
        // nothing.
        int id = view.getId();
        if (id == R.id.goods_service_tree_picker_layout1_title) {
            // Resets every level; the new array is pushed to each adapter so none keeps reading
            // the old one.
            selectIndex = new int[]{-1, -1, -1} ;
            layout1Adapter.setServiceTreesData(serviceTree, selectIndex);
            layout2Adapter.setServiceTreesData(null, selectIndex);
            layout3Adapter.setServiceTreesData(null, selectIndex);
            filter(true);

        } else if (id == R.id.goods_service_tree_picker_layout2_title) {
            // Ignored until a first-level node is chosen; then the deeper levels are cleared in
            // place and the selection is reported.
            if (selectIndex[0] == -1){return;}
            selectIndex[1] = -1 ;
            selectIndex[2] = -1 ;
            layout1Adapter.setServiceTreesData(serviceTree, selectIndex);
            layout2Adapter.setServiceTreesData(serviceTree.get(selectIndex[0]).getChildren(), selectIndex);
            layout3Adapter.setServiceTreesData(null, selectIndex);
            filter(true);

        } else if (id == R.id.goods_service_tree_picker_layout3_title) {
            // Needs both upper levels chosen; only the third level is cleared, and its column is
            // reloaded with the chosen second-level node's children.
            if (selectIndex[0] == -1 || selectIndex[1] == -1){return;}
            selectIndex[2] = -1 ;
            layout1Adapter.setServiceTreesData(serviceTree, selectIndex);
            layout2Adapter.setServiceTreesData(serviceTree.get(selectIndex[0]).getChildren(), selectIndex);
            layout3Adapter.setServiceTreesData(serviceTree.get(selectIndex[0]).getChildren().get(selectIndex[1]).getChildren(), selectIndex);
            filter(true);

        } else if (id == R.id.goods_service_tree_picker_reset) {
            // Reset clears the selection without reporting it; the callback hears of it only when
            // the sure button or a title is tapped.
            selectIndex = new int[]{-1, -1, -1} ;
            layout1Adapter.setServiceTreesData(serviceTree, selectIndex);
            layout2Adapter.setServiceTreesData(null, selectIndex);
            layout3Adapter.setServiceTreesData(null, selectIndex);

        } else if (id == R.id.goods_service_tree_picker_sure) {
            filter(true);
        }
    }

    /**
     * Builds one map per chosen level, walking from the top and stopping at the first -1, so a
     * deeper choice under an unset level is never reported. Example: selectIndex {2, 0, -1} yields
     * two maps, one for serviceTree.get(2) and one for its child 0. The flag is passed to the
     * callback unchanged.
     */
    private void filter(boolean boo){
        List<Map<String, Object>> list = new ArrayList<>() ;
        for (int i = 0; i < selectIndex.length; i++) {
            if (selectIndex[i] != -1){
                Map<String, Object> map = new HashMap<>() ;
                if (i == 0){
                    map.put("key", serviceTree.get(selectIndex[i]).getMappingField()) ;
                    map.put("value", serviceTree.get(selectIndex[i]).getId()) ;
                    map.put("name", serviceTree.get(selectIndex[i]).getName()) ;

                }else if (i == 1) {
                    map.put("key", serviceTree.get(selectIndex[0]).getChildren().get(selectIndex[i]).getMappingField()) ;
                    map.put("value", serviceTree.get(selectIndex[0]).getChildren().get(selectIndex[i]).getId()) ;
                    map.put("name", serviceTree.get(selectIndex[0]).getChildren().get(selectIndex[i]).getName()) ;

                }else if (i == 2) {
                    map.put("key", serviceTree.get(selectIndex[0]).getChildren().get(selectIndex[1]).getChildren().get(selectIndex[i]).getMappingField()) ;
                    map.put("value", serviceTree.get(selectIndex[0]).getChildren().get(selectIndex[1]).getChildren().get(selectIndex[i]).getId()) ;
                    map.put("name", serviceTree.get(selectIndex[0]).getChildren().get(selectIndex[1]).getChildren().get(selectIndex[i]).getName()) ;

                }
                list.add(map) ;
            }else {
                break;
            }


        }

        if (callBack != null){
            callBack.onGameServiceTree(list, boo);
        }
    }

    @Override
    public void onServiceTreePickerCallback(int currentIndex, int selectIndex, List<GameServiceTreeEntity> gameServiceTrees) {
        if (currentIndex == 0){
            // Row 0 of the first column is the synthetic '全部' entry, so tapping it clears every
            // level and reports at once.
            if (selectIndex == 0){
                this.selectIndex = new int[] {-1, -1, -1} ;
                layout1Adapter.setServiceTreesData(serviceTree, this.selectIndex);
                layout2Adapter.setServiceTreesData(null, this.selectIndex);
                layout3Adapter.setServiceTreesData(null, this.selectIndex);
                filter(true);
            }else {
                // A new first-level choice starts a fresh array and drops deeper choices. The
                // second column shows the tapped node's children and the third is emptied. Nothing
                // is reported until the sure button is tapped.
                this.selectIndex = new int[] {selectIndex, -1, -1} ;
                layout2Adapter.setServiceTrees(gameServiceTrees);
                layout3Adapter.setServiceTrees(null);

            }
        }else if (currentIndex == 1){
            // A second-level tap edits the array in place, clears the third level and shows the
            // tapped node's children in the third column.
            this.selectIndex[currentIndex] = selectIndex ;
            this.selectIndex[2] = -1 ;
            layout3Adapter.setServiceTrees(gameServiceTrees);

        }else {
            this.selectIndex[currentIndex] = selectIndex;
        }
        // Every adapter gets the current array: after a first-level tap it is a new object, and
        // in-place edits also need the rebind these setters trigger.
        layout1Adapter.setSelectIndex(this.selectIndex);
        layout2Adapter.setSelectIndex(this.selectIndex);
        layout3Adapter.setSelectIndex(this.selectIndex);
        try {
            // Only taps on nodes with children change the backdrop. The last row of the first
            // column gets the rounded drawable, and any other such tap gets flat grey. Example:
            // with 5 top-level rows, tapping position 4 gives 4 + 1 == 5, so the rounded drawable
            // is used.
            if (CollectionUtil.isNotEmpty(gameServiceTrees) && imageViewBg != null && mContext != null ) {
                if (currentIndex == 0 && selectIndex + 1 == layout1Adapter.getItemCount()) {
                    imageViewBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_t_r_round8));
                } else {
                    imageViewBg.setBackgroundColor(Color.parseColor("#F7F7F7"));
                }
            }
        }catch (Exception e){
        }
    }
}
