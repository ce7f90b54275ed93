/*
 * Renders a mixed list of filter sections in a RecyclerView and picks one of three row layouts
 * from the runtime class of each item: option tags for PopPropertyConfigOptionsEntity, grouped
 * option tags for PopConfigScriptPropertyAuctionEntity, and a min/max pair of text fields for the
 * rest. Tag clicks write the selection straight back onto the option objects held in mData, so
 * whoever passed those objects to setData can read the chosen filters from them afterwards. Tag
 * rows show at most nine tags until the user expands them. Expanded rows are remembered by adapter
 * position in expansionList, which each bind and each expand click consults. Every interaction is
 * also reported through AdapterListener with the row position and, for ranges, the typed text and
 * which bound it belongs to.
 */
package com.evsatro.res.view.saixuan.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;
import com.evsatro.res.labels.BisectionLabelViewTow;
import com.evsatro.res.view.saixuan.bean.PopConfigScriptPropertyAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopOptionAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigOptionsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The adapter itself changes the option objects it displays. Each bind captures the position,
 * entity and per-row lists in click lambdas, and those lambdas read mData at that captured
 * position when they run.
 */
public class AllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's item objects by reference. The class of each element alone decides its
     * row type in getItemViewType.
     */
    private List<Object> mData = new ArrayList<>();

    /**
     * Stays null until setOnAdapterListener is called. Each callback site checks for null, so rows
     * work without a listener and simply report nothing.
     */
    private AdapterListener onAdapterListener;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. The three
     * values must stay distinct for that switch to tell the layouts apart.
     */
    private final int SINGLE_CHOICES = 0;   //单选
    private final int MULTIPLE_CHOICES = 1;  //多选
    private final int INTERVAL = 2; //区间

    public AllAdapter() {
    }

    /**
     * Replaces the whole list. A null or empty argument leaves the adapter empty rather than
     * keeping the old rows. expansionList is not touched here, so expanded state keyed by position
     * carries over to whatever item lands at that position.
     */
    public void setData(List<Object> data) {
        mData.clear();
        if (CollectionUtil.isEmpty(data)) data = new ArrayList<>();
        mData.addAll(data);
        // A full refresh, because every position may now hold a different item and even a
        // different row type.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns 0, 1 or 2, so the default branch is reached only by an
        // unknown code. In that case it falls back to the single-choice layout.
        switch (viewType) {
            case SINGLE_CHOICES:    //单选
                return new RadioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auction_goods_single_filter_pop, parent, false));
            case MULTIPLE_CHOICES:  //多选
                return new MultipleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auction_goods_multiple_filter_pop, parent, false));
            case INTERVAL: //区间
                return new IntervalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auction_goods_section_filter_pop, parent, false));
            default:
                return new RadioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auction_goods_single_filter_pop, parent, false));
        }
    }

    /**
     * Positions of rows the user has expanded, stored as decimal strings such as "3". contains and
     * remove are called with String.valueOf(position), so they match by string equality.
     * remove(String) removes the element by value, not by index.
     */
    List<String> expansionList = new ArrayList<>(); // 展开折叠的位置
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding goes ahead only when both the holder class and the item class match one of the
        // branches below; any other pairing leaves the holder as it was.
        Object item = mData.get(position);
        if (holder instanceof RadioViewHolder && item instanceof PopPropertyConfigOptionsEntity) {
            //单选 或当选-筛选-商品字段
            PopPropertyConfigOptionsEntity entity = (PopPropertyConfigOptionsEntity) item;
            RadioViewHolder radioViewHolder = (RadioViewHolder) holder;
            radioViewHolder.item_goods_single_filter_title.setText(entity.getPropertyName());   //设置标题
            // Builds labels and selects in one pass over the options, so both share the option
            // index. For example, options [A, B*, C*] (starred = selected) give labels [A, B, C]
            // and selects [1, 2].
            List<PopOptionAuctionEntity> options = entity.getOptions();
            List<String> labels = new ArrayList<>();
            List<Integer> selects = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isSelect()) {
                    selects.add(i);
                }
                labels.add(options.get(i).getValue().toString());
            }
            // 默认折叠，最多显示9个，需要展开折叠
            if (CollectionUtil.isNotEmpty(labels)) {
                List<String> newLabels = new ArrayList<>();
                try {
                    // 处理展开折叠状态
                    if (CollectionUtil.isNotEmpty(expansionList) && expansionList.contains(String.valueOf(position))) {
                        // 展示全部，并修改文字
                        radioViewHolder.item_goods_single_filter_expand_text.setText("收起");
                        radioViewHolder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_fold_grey_good_more_pop);
                        newLabels.addAll(labels);
                        if (!selects.isEmpty())
                            radioViewHolder.item_goods_single_filter_labels.setSelects(selects);
                    } else {
                        // 默认展示前9个，并修改文字
                        radioViewHolder.item_goods_single_filter_expand_text.setText("展开");
                        radioViewHolder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_unfold_grey_good_more_pop);
                        // Folded rows show only the first nine labels. With 12 options, labels
                        // 0..8 are shown and the expand controls become visible below because 12 >
                        // 9.
                        newLabels.addAll(labels.size()>9?labels.subList(0,9):labels);
                        if (!selects.isEmpty())
                            radioViewHolder.item_goods_single_filter_labels.setSelects(selects);
                    }
                } catch (Exception e) {

                }
                // The tag view is filled after the fold decision so it gets either all labels or
                // the first nine.
                radioViewHolder.item_goods_single_filter_labels.setLabels(newLabels);

                // 隐藏展开按钮（展开，收起）
                if (labels.size() > 9) {
                    radioViewHolder.item_goods_single_filter_expand_text.setVisibility(View.VISIBLE);
                    radioViewHolder.item_goods_single_filter_img.setVisibility(View.VISIBLE);
                } else {
                    radioViewHolder.item_goods_single_filter_expand_text.setVisibility(View.GONE);
                    radioViewHolder.item_goods_single_filter_img.setVisibility(View.GONE);
                }
            }

            // Only the exact string "SINGLE" gives single-choice mode with a maximum of one
            // selection. Any other type gives multi mode with a max of 0, the "optional,
            // multi-select" title tip, and a count tip.
            if (entity.getGoodsFieldType().equals("SINGLE")) {
                radioViewHolder.item_goods_single_filter_labels.setSelectType(BisectionLabelViewTow.SelectType.SINGLE);
                radioViewHolder.item_goods_single_filter_labels.setMaxSelect(1);
                radioViewHolder.item_goods_single_filter_selected_tip.setVisibility(View.GONE);
                radioViewHolder.item_goods_single_filter_title_tip.setVisibility(View.GONE);
            } else {
                radioViewHolder.item_goods_single_filter_labels.setSelectType(BisectionLabelViewTow.SelectType.MULTI);
                radioViewHolder.item_goods_single_filter_labels.setMaxSelect(0);
                radioViewHolder.item_goods_single_filter_title_tip.setVisibility(View.VISIBLE);
                if (CollectionUtil.isNotEmpty(selects)) {
                    radioViewHolder.item_goods_single_filter_selected_tip.setVisibility(View.VISIBLE);
                    // With two selected options this reads "已选 (2)". The count is taken from
                    // selects, which indexes all options, not only the visible ones.
                    radioViewHolder.item_goods_single_filter_selected_tip.setText("已选 (" + selects.size() + ")");
                } else {
                    radioViewHolder.item_goods_single_filter_selected_tip.setVisibility(View.GONE);
                }
            }

            // Selections are applied once more after the select type and maximum have been set, so
            // the final highlight comes after the mode change.
            if (!selects.isEmpty())
                radioViewHolder.item_goods_single_filter_labels.setSelects(selects);

            // The listener is told first and the model is synced afterwards. The handler edits the
            // entity at mData.get(position), and it reuses the selects and labels lists captured
            // in this bind, which the expand click also reads.
            radioViewHolder.item_goods_single_filter_labels.setOnLabelClickListener((view, o, i) -> {
                if (onAdapterListener != null) {
                    onAdapterListener.onSingle(position);
                }
                try {
                    // Here a non-empty type other than "SINGLE" is required for the multi path. An
                    // empty or null type goes to the single-choice branch below.
                    if (!StringUtils.isEmpty(entity.getGoodsFieldType()) && !entity.getGoodsFieldType().equals("SINGLE")) {
                        if (CollectionUtil.isNotEmpty(((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions())) {
                            for (int i2 = 0; i2 < ((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().size(); i2++) {
                                // Options are matched by displayed text: every option whose value
                                // string equals the tapped tag's text takes the tag's selected
                                // state. Two options with the same value text would toggle
                                // together.
                                if (((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().get(i2).getValue()!=null && !StringUtils.isEmpty(((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().get(i2).getValue().toString()) && !StringUtils.isEmpty(view.getText().toString()) && ((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().get(i2).getValue().toString().equals(view.getText().toString())) {
                                    ((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().get(i2).setSelect(view.isSelected());
                                }
                            }
                        }
                        // 查询已选
                        selects.clear();
                        // selects is rebuilt from the model, not from the view, so it always
                        // mirrors the option flags. The expand click then re-applies exactly this
                        // list.
                        for (int i2 = 0; i2 < ((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().size(); i2++) {
                            if (((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().get(i2).isSelect())
                                selects.add(i2);
                        }
                        if (CollectionUtil.isNotEmpty(selects)) {
                            radioViewHolder.item_goods_single_filter_selected_tip.setVisibility(View.VISIBLE);
                            radioViewHolder.item_goods_single_filter_selected_tip.setText("已选 (" + selects.size() + ")");
                        } else {
                            radioViewHolder.item_goods_single_filter_selected_tip.setVisibility(View.GONE);
                        }
                    } else {
                        // 如果是单选
                        if (CollectionUtil.isNotEmpty(((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions())) {
                            // Single choice: every option is cleared first. Then, only if the
                            // tapped tag is now selected, the options with matching text are set.
                            // Tapping the selected tag again therefore leaves nothing selected.
                            for (int i2 = 0; i2 < ((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().size(); i2++) {
                                ((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().get(i2).setSelect(false);
                                if (view.isSelected()) {
                                    if (((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().get(i2).getValue()!=null && !StringUtils.isEmpty(((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().get(i2).getValue().toString()) && !StringUtils.isEmpty(view.getText().toString()) && ((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().get(i2).getValue().toString().equals(view.getText().toString())){
                                        ((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().get(i2).setSelect(true);
                                    }
                                }
                            }
                            // The shared selects list is refreshed the same way as the multi
                            // branch, so expand and collapse restore the current choice.
                            selects.clear();
                            for (int i2 = 0; i2 < ((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().size(); i2++) {
                                if (((PopPropertyConfigOptionsEntity) mData.get(position)).getOptions().get(i2).isSelect())
                                    selects.add(i2);
                            }
                        }
                    }
                } catch (Exception e) {

                }

            });

            // Expand toggles membership of this position in expansionList and redraws the tags
            // from the labels captured at bind, without notifying the adapter. A later rebind of
            // this position reads the same list and shows the same state.
            radioViewHolder.ll_more.setOnClickListener(v -> {
                try {
                    // 处理展开折叠
                    if (expansionList.contains(String.valueOf(position))) {
                        expansionList.remove(String.valueOf(position));
                        radioViewHolder.item_goods_single_filter_expand_text.setText("展开");
                        radioViewHolder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_unfold_grey_good_more_pop);
                        List<String> foldedLabels = new ArrayList<>();
                        if (CollectionUtil.isNotEmpty(labels)) {
                            // Collapsing goes back to the first nine labels, mirroring the folded
                            // branch of the bind above.
                            foldedLabels.addAll(labels.size() > 9 ? labels.subList(0, 9) : labels);
                        }
                        radioViewHolder.item_goods_single_filter_labels.setLabels(foldedLabels);
                        if (!selects.isEmpty())
                            radioViewHolder.item_goods_single_filter_labels.setSelects(selects);
                    } else {
                        expansionList.add(String.valueOf(position));
                        radioViewHolder.item_goods_single_filter_expand_text.setText("收起");
                        radioViewHolder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_fold_grey_good_more_pop);
                        // Expanding shows every label. The selection is then re-applied because
                        // setLabels replaces the tags.
                        radioViewHolder.item_goods_single_filter_labels.setLabels(labels);
                        if (!selects.isEmpty())
                            radioViewHolder.item_goods_single_filter_labels.setSelects(selects);
                    }
                } catch (Exception e) {

                }
            });

        } else if (holder instanceof MultipleViewHolder && item instanceof PopConfigScriptPropertyAuctionEntity) {
            //多选 或者筛选-商品字段
            PopConfigScriptPropertyAuctionEntity entity = (PopConfigScriptPropertyAuctionEntity) item;
            // Grouped options row. The tags show either every option of the entity or only the
            // options of the group picked in the horizontal strip.
            MultipleViewHolder multipleViewHolder = (MultipleViewHolder) holder;
            multipleViewHolder.item_multiple_filter_title.setText(entity.getName());

            // Holds option indices. It is filled by getResult and overwritten by
            // setTheSelectedQuantity, and all the lambdas below share this same list object.
            List<Integer> selects = new ArrayList<>();
            // Used only as a holder for the latest Result so the expand click can redraw the
            // current tag set; nothing observes it here. postValue hands the value to the main
            // thread later, so getValue can still be null just after bind, and the expand click
            // returns early in that case.
            MutableLiveData<Result> resultItemAll = new MutableLiveData<>();
            // Passing an empty list makes getResult use all of entity.getOption(). That call also
            // draws the tags and the count tip.
            Result result = getResult(multipleViewHolder, entity, new ArrayList<>(), selects, position);
            resultItemAll.postValue(result);
            // Index of the last tapped group. -1 means no group has been tapped yet and 0 means
            // there are no groups. When a "全部" entry is present, index 0 is that entry. Label
            // clicks treat any value <= 0 as "whole option list".
            AtomicInteger theSelectedGroup = new AtomicInteger(-1);
            // 设置分组
            if (CollectionUtil.isNotEmpty(entity.getOptionGroups())) {
                // A new group adapter and layout manager are created on every bind of this row.
                OptionGroupPopAuctionAdapter optionGroupPopAdapter = new OptionGroupPopAuctionAdapter();
                multipleViewHolder.recyclerView.setVisibility(View.VISIBLE);
                multipleViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
                multipleViewHolder.recyclerView.setAdapter(optionGroupPopAdapter);
                List<PopConfigScriptPropertyAuctionEntity.OptionGroupsBeanX> optionGroups = new ArrayList<>();

                //商品规格 需要加个全部
                if (entity.isShowAll()){
                    PopConfigScriptPropertyAuctionEntity.OptionGroupsBeanX allBean = new PopConfigScriptPropertyAuctionEntity.OptionGroupsBeanX("全部");
                    optionGroups.add(allBean);
                }

                optionGroups.addAll(entity.getOptionGroups());
                // Group tap: the index is recorded and the tags are redrawn for that group. The
                // "展开" text set here does not remove the position from expansionList, so getResult
                // shows "收起" again if the row was expanded.
                optionGroupPopAdapter.setListener((optionsBean, i) -> {
                    if (optionsBean != null) {
                        if (!StringUtils.isEmpty(optionsBean.getGroupName())) {
                            // 点击分组后，设置这个分组为选定状态
                            theSelectedGroup.set(i);
                            multipleViewHolder.item_goods_multiple_filter_expand_text.setText("展开");
                            multipleViewHolder.item_multiple_title_img.setImageResource(R.mipmap.icon_unfold_grey_good_more_pop);
                            // The match is on the group name, so any group named "全部" shows all
                            // options, and selects is emptied so getResult refills it.
                            if (optionsBean.getGroupName().equals("全部")) {
                                selects.clear();
                                Result all = getResult(multipleViewHolder, entity, new ArrayList<>(), selects, position);
                                resultItemAll.postValue(all);
                            } else {
                                // 点击数据后，刷新选择分组
                                if (CollectionUtil.isNotEmpty(optionsBean.getOptionIds()) && CollectionUtil.isNotEmpty(entity.getOption())) {
                                    List<PopConfigScriptPropertyAuctionEntity> newlistType = new ArrayList<>();
                                    for (String ids : optionsBean.getOptionIds()) {
                                        for (PopConfigScriptPropertyAuctionEntity ItemTypeEntity : entity.getOption()) {
                                            if (ids.equals(String.valueOf(ItemTypeEntity.getId()))) {
                                                // Copies the parent's field type onto each option in
                                                // the subset. This changes the option objects
                                                // themselves, not copies.
                                                ItemTypeEntity.setFieldType(entity.getFieldType());
                                                newlistType.add(ItemTypeEntity);
                                            }
                                        }
                                    }
                                    // Cleared so getResult stores indices into this subset rather
                                    // than adding to the old indices.
                                    selects.clear();
                                    Result result1 = getResult(multipleViewHolder, entity, newlistType, selects, position);
                                    resultItemAll.postValue(result1);
                                }
                            }
                            // Runs after getResult and overwrites selects with indices into the
                            // full option list. The count tip therefore always counts all selected
                            // options, not just those in the group.
                            setTheSelectedQuantity(multipleViewHolder, position, selects, entity);
                        }
                    }
                });
                // The data is set after the listener, so the strip's clicks are already wired when
                // it first draws.
                optionGroupPopAdapter.setData(optionGroups);
            } else {
                multipleViewHolder.recyclerView.setVisibility(View.GONE);
                // Without groups the strip is hidden and label clicks take the whole-list path.
                theSelectedGroup.set(0);
            }

            // As in the first row type, the listener is told first and the model is updated
            // afterwards by option id rather than by tag text.
            multipleViewHolder.item_goods_multiple_filter_labels.setOnLabelClickListener((view, o, i) -> {
                if (onAdapterListener!=null){
                    onAdapterListener.onMultiple(position);
                }
                try {
                    // Changes the entity still held in mData at the bound position. An empty or
                    // null field type takes the multiple-choice branch here, as in getResult.
                    if (!"SINGLE".equals(((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getFieldType())) {
                        // 多选
                        String id ="";
                        // getResult's label provider tags each tag view with its option id. Its
                        // toString is compared with String.valueOf(option.getId()). An untagged
                        // tag leaves id empty.
                        if (view.getTag()!=null){
                            id = view.getTag().toString();
                        }
                        if (CollectionUtil.isNotEmpty(((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOptionGroups())) {
                            // 查询选择id是否
                            if (entity.isShowAll()){
                                // 需要加上全部check
                                if (theSelectedGroup.get()<=0){
                                    setOptionSelect((PopConfigScriptPropertyAuctionEntity) mData.get(position),id,view.isSelected());
                                }else {
                                    for (int i2 = 0; i2 < ((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().size(); i2++) {
                                        if (String.valueOf(((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().get(i2).getId()).equals(id)) {
                                            ((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().get(i2).setSelect(view.isSelected());
                                        }
                                    }
                                }
                            }else {
                                // No "全部" entry: the id is looked up in the full option list,
                                // whichever group is shown.
                                for (int i2 = 0; i2 < ((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().size(); i2++) {
                                    if (String.valueOf(((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().get(i2).getId()).equals(id)) {
                                        ((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().get(i2).setSelect(view.isSelected());
                                    }
                                }
                            }
                        }else {
                            // No groups: a plain id lookup over all options.
                            setOptionSelect((PopConfigScriptPropertyAuctionEntity) mData.get(position),id,view.isSelected());
                        }
                        // Recounts from the model so the "已选 (n)" tip follows the change.
                        setTheSelectedQuantity(multipleViewHolder, position, selects, entity);
                    } else {
                        // Single choice: every option is cleared before the tapped one is set.
                        // Deselecting the only chosen tag therefore leaves none selected.
                        String id ="";
                        if (view.getTag()!=null){
                            id = view.getTag().toString();
                        }
                        // 如果是单选
                        if (CollectionUtil.isNotEmpty(((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption())) {
                            // Clearing runs over the full option list, not only the visible group,
                            // so a choice made in another group is dropped too.
                            for (int i2 = 0; i2 < ((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().size(); i2++) {
                                ((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().get(i2).setSelect(false);
                            }
                            if (CollectionUtil.isNotEmpty(((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOptionGroups())) {
                                // 查询选择id是否
                                if (entity.isShowAll()){
                                    // 需要加上全部check
                                    if (theSelectedGroup.get()<=0){
                                        setOptionSelect((PopConfigScriptPropertyAuctionEntity) mData.get(position),id,view.isSelected());
                                    }else {
                                        for (int i2 = 0; i2 < ((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().size(); i2++) {
                                            if (String.valueOf(((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().get(i2).getId()).equals(id)) {
                                                ((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().get(i2).setSelect(view.isSelected());
                                            }
                                        }
                                    }
                                }else {
                                    for (int i2 = 0; i2 < ((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().size(); i2++) {
                                        if (String.valueOf(((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().get(i2).getId()).equals(id)) {
                                            ((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().get(i2).setSelect(view.isSelected());
                                        }
                                    }
                                }
                            }else {
                                setOptionSelect((PopConfigScriptPropertyAuctionEntity) mData.get(position),id,view.isSelected());
                            }
                        }
                        // Because the type is "SINGLE", this only hides the count tip after
                        // recounting selects.
                        setTheSelectedQuantity(multipleViewHolder, position, selects, entity);
                    }
                } catch (Exception e) {

                }
            });

            // Expand and collapse redraw from the latest Result, which holds either all options or
            // the subset of the last tapped group, sorted by getResult.
            multipleViewHolder.ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Nothing has been delivered to the holder yet, so the tap is ignored.
                        if (resultItemAll.getValue() == null) return;
                        // 修改更多文字，折叠展开
                        if (expansionList.contains(String.valueOf(position))) {
                            // 折叠
                            expansionList.remove(String.valueOf(position));
                            multipleViewHolder.item_goods_multiple_filter_expand_text.setText("展开");
                            multipleViewHolder.item_multiple_title_img.setImageResource(R.mipmap.icon_unfold_grey_good_more_pop);
                            List<String> foldedLabels = new ArrayList<>();
                            List<Long> foldedIds = new ArrayList<>();
                            if (CollectionUtil.isNotEmpty(resultItemAll.getValue().labels)) {
                                // Labels and ids are cut to nine in parallel, so tag i keeps the
                                // id of option i.
                                foldedLabels.addAll(resultItemAll.getValue().labels.size() > 9 ? resultItemAll.getValue().labels.subList(0, 9) : resultItemAll.getValue().labels);
                                foldedIds.addAll(resultItemAll.getValue().id.size() > 9 ? resultItemAll.getValue().id.subList(0, 9) : resultItemAll.getValue().id);
                            }

                            // Tagging each tag view with its id lets the label click map the tap
                            // back to an option.
                            BisectionLabelViewTow.LabelTextProvider<String> labelTextProvider = (view, labelPosition, labelData) -> {
                                if (CollectionUtil.isNotEmpty(foldedIds) && labelPosition<foldedIds.size())view.setTag(foldedIds.get(labelPosition));
                                return foldedLabels.get(labelPosition);
                            };
                            multipleViewHolder.item_goods_multiple_filter_labels.setLabels(foldedLabels,labelTextProvider);
                        } else {
                            // 展开全部
                            expansionList.add(String.valueOf(position));
                            multipleViewHolder.item_goods_multiple_filter_expand_text.setText("收起");
                            multipleViewHolder.item_multiple_title_img.setImageResource(R.mipmap.icon_fold_grey_good_more_pop);

                            BisectionLabelViewTow.LabelTextProvider<String> labelTextProvider = (view, labelPosition, labelData) -> {
                                // Here the provider reads resultItemAll at draw time, so it uses
                                // whatever Result is current when the tag view asks for text.
                                if (CollectionUtil.isNotEmpty(resultItemAll.getValue().id) && labelPosition<resultItemAll.getValue().id.size())view.setTag(resultItemAll.getValue().id.get(labelPosition));
                                return resultItemAll.getValue().labels.get(labelPosition);
                            };
                            multipleViewHolder.item_goods_multiple_filter_labels.setLabels(resultItemAll.getValue().labels,labelTextProvider);
                        }
                        // Result.selects is the same list object as selects, so this test reflects
                        // the most recent click or group change, not only the value at the time of
                        // posting.
                        if (CollectionUtil.isNotEmpty(resultItemAll.getValue().selects)){
                            List<String> selectedNames = new ArrayList<>();
                            // Collects the displayed names of selected options (nickname if
                            // present, else name) from the full list. Tags whose text matches are
                            // then highlighted; for example, with "Red" selected and labels [Blue,
                            // Red], index 1 is highlighted.
                            for (int i = 0; i < ((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().size(); i++) {
                                if (((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().get(i).isSelect()){
                                    String updateBySeller = ((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().get(i).getNickname();
                                    if (StringUtils.isEmpty(updateBySeller)) {
                                        selectedNames.add(((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().get(i).getName());
                                    } else {
                                        selectedNames.add(updateBySeller);
                                    }
                                }
                            }
                            List<Integer> selectedIndexes = new ArrayList<>();
                            for (int i = 0; i < resultItemAll.getValue().labels.size(); i++) {
                                if (selectedNames.contains(resultItemAll.getValue().labels.get(i))){
                                    selectedIndexes.add(i);
                                }
                            }
                            // The indices come from the full labels of the Result. While folded, a
                            // match past index 8 points beyond the nine tags shown.
                            multipleViewHolder.item_goods_multiple_filter_labels.setSelects(selectedIndexes);
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } else if (holder instanceof IntervalViewHolder && item instanceof PopPropertyConfigAuctionEntity) {
            //区间
            PopPropertyConfigAuctionEntity entity = (PopPropertyConfigAuctionEntity) item;
            // Range row: two text fields whose edits go out through onSection. The entity's values
            // are only written into the fields, never read back here.
            IntervalViewHolder intervalViewHolder = (IntervalViewHolder) holder;
            intervalViewHolder.item_section_name.setText(entity.getPropertyName());

            // A recycled holder still carries the watcher from the row it showed before. It is
            // removed first so the setText below does not report the old position.
            if (intervalViewHolder.item_section_min_value.getTag() instanceof TextWatcher) {
                intervalViewHolder.item_section_min_value.removeTextChangedListener((TextWatcher)intervalViewHolder.item_section_min_value.getTag());
            }
            // No watcher is attached at this point, so filling the field during bind does not call
            // onSection.
            intervalViewHolder.item_section_min_value.setText(entity.getMinValue());
            if (intervalViewHolder.item_section_max_value.getTag() instanceof TextWatcher) {
                intervalViewHolder.item_section_max_value.removeTextChangedListener((TextWatcher)intervalViewHolder.item_section_max_value.getTag());
            }
            intervalViewHolder.item_section_max_value.setText(entity.getMaxValue());

            // Reports the whole min text after every edit, with true marking the lower bound. It
            // captures the position of this bind.
            TextWatcher min = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (onAdapterListener != null) {
                        onAdapterListener.onSection(position, s.toString(), true);
                    }
                }
            };
            intervalViewHolder.item_section_min_value.addTextChangedListener(min);
            // The view tag keeps the watcher so the next bind of this holder can detach it.
            // Anything else stored in this tag would stop that removal.
            intervalViewHolder.item_section_min_value.setTag(min);

            // Same pattern for the upper bound, reported with false.
            TextWatcher max = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (onAdapterListener != null) {
                        onAdapterListener.onSection(position, s.toString(), false);
                    }
                }
            };
            intervalViewHolder.item_section_max_value.addTextChangedListener(max);
            intervalViewHolder.item_section_max_value.setTag(max);
        }
    }

    /**
     * The row type comes only from the item class. Any item that is neither of the two option
     * types gets the range layout, but it is bound only if it is a PopPropertyConfigAuctionEntity.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData.get(position) instanceof PopPropertyConfigOptionsEntity) {
            return SINGLE_CHOICES;    //单选 或当选-筛选-商品字段
        } else if (mData.get(position) instanceof PopConfigScriptPropertyAuctionEntity) {
            return MULTIPLE_CHOICES;  //多选属性值 或者筛选-商品字段
        } else {
            return INTERVAL; //区间
        }
    }

    @Override
    public int getItemCount() {
        // One row per item, with no header or footer.
        return mData.size();
    }

    /**
     * Handlers read the field when an event fires, so a listener set after binding still receives
     * events from rows already on screen.
     */
    public void setOnAdapterListener(AdapterListener onAdapterListener) {
        this.onAdapterListener = onAdapterListener;
    }

    /**
     * Caches the views of the single-choice layout, looked up once per holder rather than on every
     * bind.
     */
    class RadioViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout item_goods_single_filter_expand_layout; //当选-筛选-商品字段数据
        private TextView item_goods_single_filter_title;//当选-筛选-商品字段数据-标题
        private ImageView item_goods_single_filter_img;// 折叠展开图片标
        private BisectionLabelViewTow item_goods_single_filter_labels;  //当选-筛选-商品字段数据
        private TextView item_goods_single_filter_expand_text; // 折叠展示文字
        // goodsFieldType 不为 “SINGLE” 时显示
        private TextView item_goods_single_filter_title_tip; //标题提示，选填多选
        private TextView item_goods_single_filter_selected_tip;//已选数量
        /**
         * The tappable area that toggles folding, wired in onBindViewHolder.
         */
        private LinearLayoutCompat ll_more; // 折叠展开按钮

        public RadioViewHolder(@NonNull View inflate) {
            super(inflate);
            item_goods_single_filter_expand_layout = inflate.findViewById(R.id.item_goods_single_filter_expand_layout);
            item_goods_single_filter_title = inflate.findViewById(R.id.item_goods_single_filter_title);
            item_goods_single_filter_img = inflate.findViewById(R.id.item_goods_single_filter_img);
            item_goods_single_filter_labels = inflate.findViewById(R.id.item_goods_single_filter_labels);
            item_goods_single_filter_expand_text = inflate.findViewById(R.id.item_goods_single_filter_expand_text);
            item_goods_single_filter_title_tip = inflate.findViewById(R.id.item_goods_single_filter_title_tip);
            item_goods_single_filter_selected_tip = inflate.findViewById(R.id.item_goods_single_filter_selected_tip);
            ll_more = inflate.findViewById(R.id.ll_more);
        }
    }

    /**
     * Caches the views of the grouped layout, including the horizontal group strip.
     */
    class MultipleViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout item_multiple_filter_expand_layout; //多选属性值 或者筛选-商品字段数据
        private TextView item_multiple_filter_title;//多选属性值 或者筛选-商品字段数据-标题
        private ImageView item_multiple_title_img;// 折叠展开图片标
        private BisectionLabelViewTow item_goods_multiple_filter_labels; //多选属性值 或者筛选-商品字段数据
        private TextView item_goods_multiple_filter_expand_text; // 折叠展示文字
        // fieldType 不为 “SINGLE” 时显示
        private TextView item_goods_multiple_filter_title_tip; //标题提示，选填多选
        private TextView item_goods_multiple_filter_selected_tip;//已选数量
        /**
         * The horizontal strip of option groups, hidden when the entity has no groups.
         */
        private RecyclerView recyclerView;
        private LinearLayoutCompat ll_more; // 折叠展开按钮

        public MultipleViewHolder(@NonNull View inflate) {
            super(inflate);
            item_multiple_filter_expand_layout = inflate.findViewById(R.id.item_goods_multiple_filter_expand_layout);
            item_multiple_filter_title = inflate.findViewById(R.id.item_goods_multiple_filter_title);
            item_multiple_title_img = inflate.findViewById(R.id.item_multiple_title_img);
            item_goods_multiple_filter_labels = inflate.findViewById(R.id.item_goods_multiple_filter_labels);
            item_goods_multiple_filter_expand_text = inflate.findViewById(R.id.item_goods_multiple_filter_expand_text);
            item_goods_multiple_filter_title_tip = inflate.findViewById(R.id.item_goods_multiple_filter_title_tip);
            item_goods_multiple_filter_selected_tip = inflate.findViewById(R.id.item_goods_multiple_filter_selected_tip);
            recyclerView = inflate.findViewById(R.id.rc_btn);
            ll_more = inflate.findViewById(R.id.ll_more);
        }
    }

    /**
     * The two fields' view tags carry their current TextWatcher between binds.
     */
    class IntervalViewHolder extends RecyclerView.ViewHolder {
        private TextView item_section_name;
        private AppCompatEditText item_section_min_value;
        private AppCompatEditText item_section_max_value;

        public IntervalViewHolder(@NonNull View inflate) {
            super(inflate);
            item_section_name = inflate.findViewById(R.id.item_section_name);
            item_section_min_value = inflate.findViewById(R.id.item_section_min_value);
            item_section_max_value = inflate.findViewById(R.id.item_section_max_value);
        }
    }

    /**
     * Draws a tag set for either the given subset or, when it is empty, all of the entity's
     * options. It sets fold state, select mode and count tip, and highlights selected tags. It
     * returns the full labels, ids and the caller's selects list. It adds to selects without
     * clearing it, so callers empty it first when needed.
     */
    private Result getResult(MultipleViewHolder multipleViewHolder, PopConfigScriptPropertyAuctionEntity entity, List<PopConfigScriptPropertyAuctionEntity> newlistType, List<Integer> selects, int position) {
        // 从新的数据种找到之前选择的数据
        List<PopConfigScriptPropertyAuctionEntity> setNewList;
        // An empty or null newlistType means "use every option of the entity".
        if (!CollectionUtil.isNotEmpty(newlistType)) {
            setNewList = entity.getOption();
        } else setNewList = newlistType;

        try {
            // 进行可能的排序
            if (CollectionUtil.isNotEmpty(setNewList))
                Collections.sort(setNewList, (m1, m2) -> {
                    if (m1 != null && m2 != null) {
                        return Integer.compare(m2.getSort(), m1.getSort());
                    } else {
                        return 0;
                    }
                });
        } catch (Exception e){

        }

        List<String> labels = new ArrayList<>();//需展示的值
        List<Long> id = new ArrayList<>();
        List<String> selectTip = new ArrayList<>();
        // One pass fills parallel lists: selects gets indices in the sorted list, id and labels
        // line up by index, and selectTip collects the display text of selected options. The
        // display text is the nickname when it is non-empty, otherwise the name.
        for (int i = 0; i < setNewList.size(); i++) {
            if (setNewList.get(i).isSelect()) {
                selects.add(i); // 勾选则添加
            }
            id.add(Long.valueOf(setNewList.get(i).getId()));
            String updateBySeller = setNewList.get(i).getNickname();
            if (StringUtils.isEmpty(updateBySeller)) {
                labels.add(setNewList.get(i).getName());
                if (setNewList.get(i).isSelect())
                    selectTip.add(setNewList.get(i).getName());
            } else {
                labels.add(updateBySeller);
                if (setNewList.get(i).isSelect())
                    selectTip.add(updateBySeller);
            }
        }

        List<String> newLabels = new ArrayList<>();
        List<Long> newid = new ArrayList<>();
        // 如果文字超过9个，需要显示折叠展开按钮
        if (CollectionUtil.isNotEmpty(labels)) {
            try {
                // 处理展开折叠状态
                if (CollectionUtil.isNotEmpty(expansionList) && expansionList.contains(String.valueOf(position))) {
                    // 展示全部，并修改文字
                    multipleViewHolder.item_goods_multiple_filter_expand_text.setText("收起");
                    multipleViewHolder.item_multiple_title_img.setImageResource(R.mipmap.icon_fold_grey_good_more_pop);
                    newLabels.addAll(labels);
                    newid.addAll(id);
                } else {
                    // 默认展示前9个，并修改文字
                    multipleViewHolder.item_goods_multiple_filter_expand_text.setText("展开");
                    multipleViewHolder.item_multiple_title_img.setImageResource(R.mipmap.icon_unfold_grey_good_more_pop);
                    if (CollectionUtil.isNotEmpty(labels)) {
                        // Folding keeps labels and ids aligned. With 14 options, 9 tags are drawn
                        // and the expand control is shown because 14 > 9.
                        newLabels.addAll(labels.size() > 9 ? labels.subList(0, 9) : labels);
                        newid.addAll(id.size() > 9 ? id.subList(0, 9) : id);
                    }
                }
            } catch (Exception e) {

            }

            // Each drawn tag gets the id at its index, which the label click in onBindViewHolder
            // reads back from the view tag.
            BisectionLabelViewTow.LabelTextProvider<String> labelTextProvider = (view, labelPosition, labelData) -> {
                if (CollectionUtil.isNotEmpty(newid) && labelPosition<newid.size())view.setTag(newid.get(labelPosition));
                return newLabels.get(labelPosition);
            };
            multipleViewHolder.item_goods_multiple_filter_labels.setLabels(newLabels,labelTextProvider);
            // 折叠/展开,超过9个才会有隐藏按钮需求
            if (labels.size() > 9) {
                multipleViewHolder.item_goods_multiple_filter_expand_text.setVisibility(View.VISIBLE);
                multipleViewHolder.item_multiple_title_img.setVisibility(View.VISIBLE);
            } else {
                multipleViewHolder.item_goods_multiple_filter_expand_text.setVisibility(View.GONE);
                multipleViewHolder.item_multiple_title_img.setVisibility(View.GONE);
            }
        } else {
            // 折叠/展开
            multipleViewHolder.item_goods_multiple_filter_expand_text.setVisibility(View.GONE);
            multipleViewHolder.item_multiple_title_img.setVisibility(View.GONE);
        }


        // A null or empty field type is treated as "", which takes the multi-select branch.
        String goodsType = StringUtils.isEmpty(entity.getFieldType()) ? "" : entity.getFieldType();
        if (goodsType.equals("SINGLE")) {
            multipleViewHolder.item_goods_multiple_filter_labels.setSelectType(BisectionLabelViewTow.SelectType.SINGLE);
            multipleViewHolder.item_goods_multiple_filter_labels.setMaxSelect(1);
            multipleViewHolder.item_goods_multiple_filter_title_tip.setVisibility(View.GONE);
            multipleViewHolder.item_goods_multiple_filter_selected_tip.setVisibility(View.GONE);
        } else {
            multipleViewHolder.item_goods_multiple_filter_labels.setSelectType(BisectionLabelViewTow.SelectType.MULTI);
            multipleViewHolder.item_goods_multiple_filter_labels.setMaxSelect(0);
            multipleViewHolder.item_goods_multiple_filter_title_tip.setVisibility(View.VISIBLE);
            // The tip is hidden first and then shown only when something is selected; for example,
            // three selected options give "已选 (3)".
            multipleViewHolder.item_goods_multiple_filter_selected_tip.setVisibility(View.GONE);
            if (CollectionUtil.isNotEmpty(selects)) {
                multipleViewHolder.item_goods_multiple_filter_selected_tip.setVisibility(View.VISIBLE);
                multipleViewHolder.item_goods_multiple_filter_selected_tip.setText("已选 (" + selects.size() + ")");
            } else {
                multipleViewHolder.item_goods_multiple_filter_selected_tip.setVisibility(View.GONE);
            }
        }
        // 处理之前选择过的项,需要与labels对比，防止过长折叠
        if (!selects.isEmpty()) {
            List<Integer> needSelectInfo = new ArrayList<>();
            for (int i = 0; i < newLabels.size(); i++) {
                if (selectTip.contains(newLabels.get(i)))
                    needSelectInfo.add(i);
            }
            if (CollectionUtil.isNotEmpty(needSelectInfo)) {
                multipleViewHolder.item_goods_multiple_filter_labels.setSelects(needSelectInfo);
            }
        }
        // The lists are returned unfolded. selects is the caller's own list, so later changes to
        // it show through Result.selects.
        return new Result(labels, selects, id);
    }
    /**
     * A plain holder whose fields cannot be reassigned; the lists they point to can still change.
     * labels, id and selects are indexed by the same sorted option order.
     */
    private static class Result{
        public final List<String> labels;
        public final List<Integer> selects;
        public final List<Long> id;
        public Result(List<String> labels, List<Integer> selects,  List<Long> id){
            this.labels = labels;
            this.selects = selects;
            this.id = id;
        }
    }

    /**
     * 设置获取已选数据
     */
    private void setTheSelectedQuantity(MultipleViewHolder holder, int position, List<Integer> selects, PopConfigScriptPropertyAuctionEntity entity) {
        // Rebuilds selects as indices into the full option list of mData.get(position). The count
        // tip is shown only when something is selected and the field type is not "SINGLE"; the
        // entity parameter is used only for that type.
        selects.clear();
        for (int i = 0; i < ((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().size(); i++) {
            if (((PopConfigScriptPropertyAuctionEntity) mData.get(position)).getOption().get(i).isSelect())
                selects.add(i);
        }
        String goodsType = StringUtils.isEmpty(entity.getFieldType()) ? "" : entity.getFieldType();
        if (CollectionUtil.isNotEmpty(selects)&&!goodsType.equals("SINGLE")) {
            holder.item_goods_multiple_filter_selected_tip.setVisibility(View.VISIBLE);
            holder.item_goods_multiple_filter_selected_tip.setText("已选 (" + selects.size() + ")");
        } else {
            holder.item_goods_multiple_filter_selected_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Sets every option whose id string equals id to isSelect; more than one option can match.
     * With no options, or on any exception, nothing changes.
     */
    private void setOptionSelect(PopConfigScriptPropertyAuctionEntity entity,String id,boolean isSelect){
        try {
            if (CollectionUtil.isNotEmpty(entity.getOption())) {
                for (int i2 = 0; i2 < entity.getOption().size(); i2++) {
                    if (String.valueOf(entity.getOption().get(i2).getId()).equals(id)) {
                        entity.getOption().get(i2).setSelect(isSelect);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Callbacks fire before the model update and carry only the position. onSingle comes from the
     * first row type, onMultiple from the grouped row, and onSection from the range fields, with b
     * true for the min field and false for the max field.
     */
    public interface AdapterListener {
        void onSingle(int position);
        void onMultiple(int position);
        void onSection(int position,String value, boolean b);
    }
}
