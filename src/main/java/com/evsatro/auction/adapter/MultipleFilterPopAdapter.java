/*
 * Renders one filter section per entity: a title, an optional horizontal row of option groups, and
 * a grid of option labels that shows the first 9 until the row is expanded. getResult sorts the
 * options by descending sort value, builds parallel label texts and ids, pushes them into the
 * label view and returns them as a Result. onBindViewHolder keeps that Result in a per-row
 * MutableLiveData so the expand toggle can reuse it. Label clicks write selection into the option
 * entities' select flags, so the entities themselves hold the filter state, and
 * setTheSelectedQuantity recounts those flags for the count tip. Expanded rows are remembered in
 * opned, which getResult reads on every rebuild.
 */
package com.evsatro.auction.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.auction.R;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.labels.BisectionLabelView;
import com.evsatro.res.view.saixuan.adapter.OptionGroupPopAuctionAdapter;
import com.evsatro.res.view.saixuan.bean.PopConfigScriptPropertyAuctionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MultipleFilterPopAdapter extends RecyclerView.Adapter<MultipleFilterPopAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list itself, so select flags written into its options
     * are seen by whoever else holds those entities.
     */
    private List<PopConfigScriptPropertyAuctionEntity> multipleItems;

    /**
     * Positions of the rows that are currently expanded, stored as String.valueOf(position); the
     * expand click handler adds and removes them, and getResult reads them to choose between all
     * labels and the first 9.
     */
    List<String> opned = new ArrayList<>();

    private Context context;

    /**
     * A null list becomes an empty one, so getItemCount and get(position) never meet null.
     */
    public MultipleFilterPopAdapter(List<PopConfigScriptPropertyAuctionEntity> items, Context context) {
        if (items == null) {
            this.multipleItems = new ArrayList<>();
        } else {
            this.multipleItems = items;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auction_goods_multiple_filter_pop,
                parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PopConfigScriptPropertyAuctionEntity itemEntity = multipleItems.get(position);
        holder.item_multiple_filter_title.setText(itemEntity.getName());

        // Indexes of selected options, shared by getResult and setTheSelectedQuantity; each of
        // them clears it before refilling.
        List<Integer> select = new ArrayList<>();
        // postValue delivers on the main thread later, so getValue() can still be null right after
        // binding, which is why the expand handler checks it first.
        MutableLiveData<Result> resultItemAll = new MutableLiveData<>();
        // Passing an empty list makes getResult fall back to every option of the entity.
        Result result = getResult(holder, itemEntity, new ArrayList<>(), select, position);
        resultItemAll.postValue(result);


        // Holds the index of the last tapped group chip: -1 while none has been tapped, 0 when the
        // entity has no groups. The label click handler treats any value <= 0 as the all-options
        // view. An AtomicInteger is used so the lambdas can change a captured value.
        AtomicInteger GroupSelect = new AtomicInteger(-1);
        if (CollectionUtil.isNotEmpty(itemEntity.getOptionGroups())) {
            OptionGroupPopAuctionAdapter optionGroupPopAdapter = new OptionGroupPopAuctionAdapter();
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.recyclerView.setAdapter(optionGroupPopAdapter);
            List<PopConfigScriptPropertyAuctionEntity.OptionGroupsBeanX> OptionGroups = new ArrayList<>();
            // With showAll, a group named 全部 is put at index 0, so real groups start at 1; for
            // groups A and B the chips are [全部, A, B], and tapping B gives selectposition 2.
            if (itemEntity.isShowAll()) {
                OptionGroups.add(new PopConfigScriptPropertyAuctionEntity.OptionGroupsBeanX("全部"));//添加全部分组
            }
            OptionGroups.addAll(itemEntity.getOptionGroups());
            optionGroupPopAdapter.setListener((item, selectposition) -> {
                if (item == null || StringUtils.isEmpty(item.getGroupName())) {
                    return;
                }
                GroupSelect.set(selectposition);
                holder.item_goods_multiple_filter_expand_text.setText("展开");
                holder.item_multiple_title_img.setImageResource( R.mipmap.icon_unfold_grey_good_more_pop);
                if (item.getGroupName().equals("全部")) {
                    // Tapping the 全部 group rebuilds the labels from every option of the entity.
                    select.clear();
                    Result selectResult = getResult(holder, itemEntity, new ArrayList<>(), select, position);
                    resultItemAll.postValue(selectResult);
                } else {//筛选对应options 如果没有options则不改变条码
                    // Option ids are compared as text with String.valueOf(option.getId()). Each
                    // matched option gets the parent's field type, and the subset follows the
                    // group's id order until getResult sorts it.
                    if (CollectionUtil.isNotEmpty(item.getOptionIds()) && CollectionUtil.isNotEmpty(itemEntity.getOption())) {
                        List<PopConfigScriptPropertyAuctionEntity> optionList = new ArrayList<>();
                        for (String groupIds : item.getOptionIds()) {
                            for (PopConfigScriptPropertyAuctionEntity option : itemEntity.getOption()) {
                                if (groupIds.equals(String.valueOf(option.getId()))) {
                                    option.setFieldType(itemEntity.getFieldType());
                                    optionList.add(option);
                                }
                            }
                        }
                        select.clear();
                        // If no id matched, optionList is empty and getResult falls back to all
                        // options rather than showing an empty grid.
                        Result selectResult = getResult(holder, itemEntity, optionList, select, position);
                        resultItemAll.postValue(selectResult);
                    }
                }

                //筛选条件已显示多少条
                setTheSelectedQuantity(holder, position, select, itemEntity);
            });
            optionGroupPopAdapter.setData(OptionGroups);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
            GroupSelect.set(0);
        }
        //判断是什么选择类型
        //根据Index选中
        holder.item_goods_multiple_filter_labels.setOnLabelClickListener((textView, data, countPosition) -> {
            if (onMultipleAdapterListener != null) {
                onMultipleAdapterListener.onMultiple(position);
            }
            // If the label has no tag, ids stays empty; String.valueOf of an id is never empty, so
            // no option changes.
            String ids = "";
            // Any exception in this handler is swallowed by the empty catch, and the count tip is
            // then not refreshed.
            try {
                // A "SINGLE" field type means single choice. Every option is deselected
                // first, so at most the clicked one stays selected.
                if ("SINGLE".equals(multipleItems.get(position).getFieldType())) {
                    if (textView.getTag() != null) {
                        ids = textView.getTag().toString();
                    }
                    if (CollectionUtil.isNotEmpty(multipleItems.get(position).getOption())) {
                        for (int i = 0; i < multipleItems.get(position).getOption().size(); i++) {
                            multipleItems.get(position).getOption().get(i).setSelect(false);
                        }
                        //是否有选项分组
                        if (CollectionUtil.isNotEmpty(multipleItems.get(position).getOptionGroups())) {
                            //如果有全部分组
                            if (itemEntity.isShowAll()) {
                                // Both branches set only the option whose id text equals the tag;
                                // setOptionSelect adds a check that the option list is not empty.
                                if (GroupSelect.get() <= 0) {
                                    setOptionSelect(multipleItems.get(position), ids, textView.isSelected());
                                } else {
                                    for (int j = 0; j < multipleItems.get(position).getOption().size(); j++) {
                                        if (String.valueOf(multipleItems.get(position).getOption().get(j).getId()).equals(ids)) {
                                            multipleItems.get(position).getOption().get(j).setSelect(textView.isSelected());
                                        }
                                    }
                                }
                            } else {
                                for (int j = 0; j < multipleItems.get(position).getOption().size(); j++) {
                                    if (String.valueOf(multipleItems.get(position).getOption().get(j).getId()).equals(ids)) {
                                        multipleItems.get(position).getOption().get(j).setSelect(textView.isSelected());
                                    }
                                }
                            }
                        } else {
                            setOptionSelect(multipleItems.get(position), ids, textView.isSelected());
                        }
                    }
                } else {
                    // Multi choice does not clear other options first, so each click changes only
                    // its own option.
                    if (textView.getTag() != null) {
                        ids = textView.getTag().toString();
                    }
                    if (CollectionUtil.isNotEmpty(multipleItems.get(position).getOptionGroups())) {
                        //如果有全部分组
                        if (itemEntity.isShowAll()) {
                            if (GroupSelect.get() <= 0) {
                                setOptionSelect(multipleItems.get(position), ids, textView.isSelected());
                            } else {
                                for (int j = 0; j < multipleItems.get(position).getOption().size(); j++) {
                                    if (String.valueOf(multipleItems.get(position).getOption().get(j).getId()).equals(ids)) {
                                        multipleItems.get(position).getOption().get(j).setSelect(textView.isSelected());
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < multipleItems.get(position).getOption().size(); j++) {
                                if (String.valueOf(multipleItems.get(position).getOption().get(j).getId()).equals(ids)) {
                                    multipleItems.get(position).getOption().get(j).setSelect(textView.isSelected());
                                }
                            }
                        }
                    } else {
                        setOptionSelect(multipleItems.get(position), ids, textView.isSelected());
                    }
                }
                //筛选条件已显示多少条
                setTheSelectedQuantity(holder, position, select, itemEntity);
            } catch (Exception e) {
            }
        });

        // Rebuilds the visible labels from the Result captured at bind time or at the last group
        // change, then reapplies highlighting from the entities' current select flags.
        holder.item_multiple_filter_expand_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (resultItemAll.getValue() != null) {
                        // A stored position means the row is expanded, so this click collapses it.
                        if (opned.contains(String.valueOf(position))) {
                            opned.remove(String.valueOf(position));
                            holder.item_goods_multiple_filter_expand_text.setText("展开");
                            holder.item_multiple_title_img.setImageResource( R.mipmap.icon_unfold_grey_good_more_pop);
                            List<String> data = new ArrayList<>();
                            List<Long> ListIds = new ArrayList<>();
                            if (CollectionUtil.isNotEmpty(resultItemAll.getValue().labels)) {
                                // A Result with 12 labels keeps indexes 0 to 8; one with 5 keeps
                                // all 5. The matching ids are cut the same way, so label i and id
                                // i still name the same option.
                                data.addAll(resultItemAll.getValue().labels.size() > 9 ? resultItemAll.getValue().labels.subList(0, 9)
                                        : resultItemAll.getValue().labels);
                                ListIds.addAll(resultItemAll.getValue().id.size() > 9
                                        ? resultItemAll.getValue().id.subList(0, 9)
                                        : resultItemAll.getValue().id);
                            }
                            // Tags each label view with the id at its index, which the label click
                            // handler reads back as ids.
                            BisectionLabelView.LabelTextProvider<String> provider = (labelView, position, label) -> {
                                if (CollectionUtil.isNotEmpty(ListIds) && position < ListIds.size()) {
                                    labelView.setTag(ListIds.get(position));
                                }
                                return data.get(position);
                            };
                            holder.item_goods_multiple_filter_labels.setLabels(data, provider);
                        } else {
                            opned.add(String.valueOf(position));
                            holder.item_goods_multiple_filter_expand_text.setText("收起");
                            holder.item_multiple_title_img.setImageResource( R.mipmap.icon_fold_grey_good_more_pop);
                            BisectionLabelView.LabelTextProvider<String> provider = (labelView, position, data) -> {
                                if (CollectionUtil.isNotEmpty(resultItemAll.getValue().id) && position < resultItemAll.getValue().id.size()) {
                                    labelView.setTag(resultItemAll.getValue().id.get(position));
                                }
                                return resultItemAll.getValue().labels.get(position);
                            };
                            holder.item_goods_multiple_filter_labels.setLabels(resultItemAll.getValue().labels, provider);
                        }
                        // Result.selects only decides whether highlighting is redone; the names
                        // themselves come from the entity flags, so clicks made after the last
                        // getResult are included.
                        if (CollectionUtil.isNotEmpty(resultItemAll.getValue().selects)) {
                            List<String> selectedNames = new ArrayList<>();
                            for (int j = 0; j < multipleItems.get(position).getOption().size(); j++) {
                                if (multipleItems.get(position).getOption().get(j).isSelect()) {
                                    String nickName = multipleItems.get(position).getOption().get(j).getNickname();
                                    if (StringUtils.isEmpty(nickName)) {
                                        selectedNames.add(multipleItems.get(position).getOption().get(j).getName());
                                    } else {
                                        selectedNames.add(nickName);
                                    }
                                }
                            }
                            List<Integer> selectedIndexes = new ArrayList<>();
                            for (int i = 0; i < resultItemAll.getValue().labels.size(); i++) {
                                if (selectedNames.contains(resultItemAll.getValue().labels.get(i))) {
                                    selectedIndexes.add(i);
                                }
                            }
                            holder.item_goods_multiple_filter_labels.setSelects(selectedIndexes);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sets the flag on every option whose id text equals ids; with no match nothing changes, and
     * exceptions are swallowed.
     */
    private void setOptionSelect(PopConfigScriptPropertyAuctionEntity multipleItem, String ids, boolean selected) {
        try {
            if (CollectionUtil.isNotEmpty(multipleItem.getOption())) {
                for (int j = 0; j < multipleItem.getOption().size(); j++) {
                    if (String.valueOf(multipleItem.getOption().get(j).getId()).equals(ids)) {
                        multipleItem.getOption().get(j).setSelect(selected);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 筛选条件已显示多少条
     */
    private void setTheSelectedQuantity(@NonNull final ViewHolder holder, int position, List<Integer> select,
                                        PopConfigScriptPropertyAuctionEntity itemEntity) {
        // Rebuilds select from the flags of all of the entity's options, not only the current
        // group's, so options chosen under another group are counted too; three flagged options
        // give the text "已选 (3)".
        select.clear();
        for (int j = 0; j < multipleItems.get(position).getOption().size(); j++) {
            if (multipleItems.get(position).getOption().get(j).isSelect()) {
                select.add(j);
            }
        }

        // A null or empty field type counts as multi choice.
        String fieldType = StringUtils.isEmpty(itemEntity.getFieldType()) ? "" : itemEntity.getFieldType();
        if (!CollectionUtil.isNotEmpty(select) || fieldType.equals("SINGLE")) {
            holder.item_goods_multiple_filter_selected_tip.setVisibility(View.GONE);
        } else {
            holder.item_goods_multiple_filter_selected_tip.setVisibility(View.VISIBLE);
            holder.item_goods_multiple_filter_selected_tip.setText("已选 (" + select.size() + ")");
        }
    }

    /**
     * labels and id are parallel lists covering every option of the data source in sorted order,
     * and selects holds indexes into them. selects is the same list object the caller passed in,
     * so later clears and refills of that list change it too.
     */
    private static class Result {

        public final List<String> labels;
        public final List<Integer> selects;
        public final List<Long> id;

        public Result(List<String> labels, List<Integer> selects, List<Long> id) {
            this.labels = labels;
            this.selects = selects;
            this.id = id;
        }
    }

    /**
     * Picks the data source, sorts it, collects display texts, ids and selected indexes, shows the
     * visible slice in the label view, sets the selection mode and tips, highlights the selected
     * labels and returns the full lists.
     */
    private Result getResult(ViewHolder holder, PopConfigScriptPropertyAuctionEntity itemEntity,
                             List<PopConfigScriptPropertyAuctionEntity> mOptionList, List<Integer> select, int position) {
        List<PopConfigScriptPropertyAuctionEntity> data;
        // A non-empty group subset wins; otherwise the entity's own option list is used.
        if (CollectionUtil.isNotEmpty(mOptionList)) {
            data = mOptionList;
        } else {
            data = itemEntity.getOption();
        }
        try {
            if (CollectionUtil.isNotEmpty(data)) {
                // Sorts in place, so the entity's option list itself is reordered and later index
                // loops over getOption() see the sorted order; sort values 5, 1, 3 become 5, 3, 1,
                // and null elements compare as equal.
                Collections.sort(data, (o1, o2) -> {
                    if (o1 == null || o2 == null) {
                        return 0;
                    }
                    return Integer.compare(o2.getSort(), o1.getSort());//降序
                });
            }
        } catch (Exception e) {
        }
        List<Long> ListIds = new ArrayList<>();
        List<String> options = new ArrayList<>();
        List<String> selectedNames = new ArrayList<>();
        // One pass keeps the label text (nickname if it is not empty, else name), id, selected
        // index and selected name for each option, so index i is the same option in every list.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                select.add(i);
            }
            ListIds.add(data.get(i).getId());
            String nickName = data.get(i).getNickname();
            if (StringUtils.isEmpty(nickName)) {
                options.add(data.get(i).getName());
                if(data.get(i).isSelect()){
                    selectedNames.add(data.get(i).getName());
                }
            } else {
                options.add(nickName);
                if(data.get(i).isSelect()){
                    selectedNames.add(nickName);
                }
            }
        }
        List<String> visibleLabels = new ArrayList<>();
        List<Long> visibleIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(options)) {
            try {
                // An expanded row shows every option; a collapsed one shows the first 9, and with
                // 12 options 9 labels appear and the expand controls are visible.
                if (CollectionUtil.isNotEmpty(opned) && opned.contains(String.valueOf(position))) {
                    holder.item_goods_multiple_filter_expand_text.setText("收起");
                    holder.item_multiple_title_img.setImageResource( R.mipmap.icon_fold_grey_good_more_pop);
                    visibleLabels.addAll(options);
                    visibleIds.addAll(ListIds);
                } else {
                    holder.item_goods_multiple_filter_expand_text.setText("展开");
                    holder.item_multiple_title_img.setImageResource( R.mipmap.icon_unfold_grey_good_more_pop);
                    if (CollectionUtil.isNotEmpty(options)) {
                        visibleLabels.addAll(options.size() > 9 ? options.subList(0, 9)
                                : options);
                        visibleIds.addAll(ListIds.size() > 9
                                ? ListIds.subList(0, 9)
                                : ListIds);
                    }
                }
            } catch (Exception e) {
            }
            // index is an index into visibleLabels, so the tag is the matching id from visibleIds.
            BisectionLabelView.LabelTextProvider<String> provider = (labelView, index, label) -> {
                if (CollectionUtil.isNotEmpty(visibleIds) && index < visibleIds.size()) {
                    labelView.setTag(visibleIds.get(index));
                }
                return visibleLabels.get(index);
            };
            holder.item_goods_multiple_filter_labels.setLabels(visibleLabels, provider);
            // With exactly 9 options everything already fits, so the expand text and icon are
            // hidden.
            if (options.size() > 9) {
                holder.item_goods_multiple_filter_expand_text.setVisibility(View.VISIBLE);
                holder.item_multiple_title_img.setVisibility(View.VISIBLE);
            } else {
                holder.item_goods_multiple_filter_expand_text.setVisibility(View.GONE);
                holder.item_multiple_title_img.setVisibility(View.GONE);
            }
        } else {
            holder.item_goods_multiple_filter_expand_text.setVisibility(View.GONE);
            holder.item_multiple_title_img.setVisibility(View.GONE);
        }

        String fieldType = StringUtils.isEmpty(itemEntity.getFieldType()) ? "" : itemEntity.getFieldType();
        // SINGLE allows one selection and hides both tips; any other type, including null or
        // empty, gets multi choice with setMaxSelect(0), the title tip, and the count tip when
        // select is not empty.
        if (fieldType.equals("SINGLE")) {
            holder.item_goods_multiple_filter_labels.setSelectType(BisectionLabelView.SelectType.SINGLE);
            holder.item_goods_multiple_filter_labels.setMaxSelect(1);
            holder.item_goods_multiple_filter_title_tip.setVisibility(View.GONE);
            holder.item_goods_multiple_filter_selected_tip.setVisibility(View.GONE);
        } else {
            holder.item_goods_multiple_filter_labels.setSelectType(BisectionLabelView.SelectType.MULTI);
            holder.item_goods_multiple_filter_labels.setMaxSelect(0);
            holder.item_goods_multiple_filter_title_tip.setVisibility(View.VISIBLE);
            holder.item_goods_multiple_filter_selected_tip.setVisibility(View.GONE);
            if (CollectionUtil.isNotEmpty(select)) {
                holder.item_goods_multiple_filter_selected_tip.setVisibility(View.VISIBLE);
                holder.item_goods_multiple_filter_selected_tip.setText("已选 (" + select.size() + ")");
            } else {
                holder.item_goods_multiple_filter_selected_tip.setVisibility(View.GONE);
            }
        }
        // Matching runs against visibleLabels, so in a collapsed row a selected option past the first 9 is
        // not highlighted.
        if (!select.isEmpty()) {
            // Highlighting matches display text, so options that share a label text are
            // highlighted together.
            List<Integer> selectedIndexes = new ArrayList<>();
            for (int i = 0; i < visibleLabels.size(); i++) {
                if (selectedNames.contains(visibleLabels.get(i))) {
                    selectedIndexes.add(i);
                }
            }
            if (CollectionUtil.isNotEmpty(selectedIndexes)) {
                holder.item_goods_multiple_filter_labels.setSelects(selectedIndexes);
            }
        }

        // Returns all labels and ids, not just the visible slice, so the expand toggle can show
        // every option without calling getResult again.
        return new Result(options, select, ListIds);
    }

    @Override
    public int getItemCount() {
        return multipleItems.size();
    }

    /**
     * The listener runs at the start of each label click with the row position, before any select
     * flag changes.
     */
    public void setOnMultipleAdapterListener(OnMultipleAdapterListener onMultipleAdapterListener) {
        this.onMultipleAdapterListener = onMultipleAdapterListener;
    }

    /**
     * Looks up each child view once per inflated item; recyclerView is the horizontal group chip
     * row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_multiple_filter_title;
        private ImageView item_multiple_title_img;
        private TextView item_goods_multiple_filter_expand_text;
        private TextView item_goods_multiple_filter_title_tip;
        private TextView item_goods_multiple_filter_selected_tip;
        private BisectionLabelView item_goods_multiple_filter_labels;
        private RecyclerView recyclerView;
        private ConstraintLayout item_multiple_filter_expand_layout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_multiple_filter_expand_layout = itemView.findViewById(R.id.item_goods_multiple_filter_expand_layout);
            item_multiple_filter_title = itemView.findViewById(R.id.item_goods_multiple_filter_title);
            item_multiple_title_img = itemView.findViewById(R.id.item_multiple_title_img);
            item_goods_multiple_filter_labels = itemView.findViewById(R.id.item_goods_multiple_filter_labels);
            item_goods_multiple_filter_expand_text = itemView.findViewById(R.id.item_goods_multiple_filter_expand_text);
            item_goods_multiple_filter_title_tip = itemView.findViewById(R.id.item_goods_multiple_filter_title_tip);
            item_goods_multiple_filter_selected_tip = itemView.findViewById(R.id.item_goods_multiple_filter_selected_tip);
            recyclerView = itemView.findViewById(R.id.rc_btn);
        }
    }

    private OnMultipleAdapterListener onMultipleAdapterListener;

    public interface OnMultipleAdapterListener {
        void onMultiple(int position);
    }
}
