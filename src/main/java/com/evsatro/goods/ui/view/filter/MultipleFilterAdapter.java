/*
 * Renders a list of filter properties, each as a titled block of selectable labels in a
 * BisectionLabelViewTow, with an optional horizontal row of group chips that narrows which options
 * are listed. onBindViewHolder draws the labels through getResult, which sorts the options, shows
 * at most nine unless the row's position is recorded in opned, and sets single or multiple choice
 * from the field type. Label clicks write select flags straight onto the option beans of the list
 * given to the constructor, and setTheSelectedQuantity then recounts them for the 已选 tip. The
 * expand control toggles opned and redraws from the last Result held in a per-bind
 * MutableLiveData.
 */
package com.evsatro.goods.ui.view.filter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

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

import com.evsatro.base.common.ListGoodsConfigScriptPropertyBean;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.res.labels.BisectionLabelViewTow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MultipleFilterAdapter extends RecyclerView.Adapter<MultipleFilterAdapter.ViewHolder> {

    /**
     * Stored by reference and changed in place: getResult reorders a bean's option list, a group
     * chip copies the field type onto options, and label clicks set their select flags.
     */
    private List<ListGoodsConfigScriptPropertyBean> multipleItems;
    private Context context;

    //标签展开记录
    List<String> opned = new ArrayList<>();


    /**
     * A null list becomes an empty one, so getItemCount returns 0; a non-null list is kept as
     * given, not copied.
     */
    public MultipleFilterAdapter(List<ListGoodsConfigScriptPropertyBean> multipleItems, Context context) {
        if (multipleItems == null) {
            this.multipleItems = new ArrayList<>();
        } else {
            this.multipleItems = multipleItems;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public MultipleFilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout params of the row apply.
        @SuppressLint("InflateParams") View
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_multiple_filter, parent, false);
        return new MultipleFilterAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MultipleFilterAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Each bind creates its own selects list, LiveData, expandedIndex and listeners, and the
        // click lambdas keep this bind-time position for indexing multipleItems and opned.
        ListGoodsConfigScriptPropertyBean bean = multipleItems.get(position);
        holder.item_multiple_filter_title.setText(bean.getName());
        /**
         *   标签列表：
         *   标签分切（字符串列表，多选下标，id列表）
         *   标签选中（默认，标签中点击，选择回调）
         */
        List<Integer> selects = new ArrayList<>();
        // postValue hands the value over asynchronously, so getValue stays null until the main
        // thread runs the pending post; the expand handler returns early in that window. The
        // Result's selects field is this same selects list, so later recounts are visible through
        // it.
        MutableLiveData<Result> resultItemAll = new MutableLiveData<>();
        // The first render passes an empty subset, which makes getResult fall back to the bean's
        // full option list.
        resultItemAll.postValue(getResult(holder, bean, new ArrayList<>(), selects, position));


        // Index of the last clicked group chip: -1 until a chip is clicked, 0 when the bean has no
        // groups. The label handler reads it only when groups exist and isShowAll is true,
        // comparing it against 0.
        AtomicInteger expandedIndex = new AtomicInteger(-1);
        /*
          筛选组
         */
        if (CollectionUtil.isNotEmpty(bean.getOptionGroups())) {
            OptionGroupAdapter adapter = new OptionGroupAdapter();
            holder.recyclerView.setVisibility(VISIBLE);
            // Group chips scroll horizontally in the nested RecyclerView; a new OptionGroupAdapter
            // is built on every bind.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.recyclerView.setAdapter(adapter);
            List<ListGoodsConfigScriptPropertyBean.OptionGroupsBeanX> groupChips = new ArrayList<>();
            // With isShowAll a synthetic 全部 chip goes first, so clicking it lists every option
            // again.
            if (bean.isShowAll()) {
                groupChips.add(new ListGoodsConfigScriptPropertyBean.OptionGroupsBeanX("全部"));
            }
            groupChips.addAll(bean.getOptionGroups());
            adapter.setListener((info, index) -> {
                if (info == null || StringUtils.isEmpty(info.getGroupName()))
                    return;
                // Chips without a group name are ignored; any other chip records its index and
                // resets the expand text and arrow to the collapsed look before the labels are
                // redrawn.
                expandedIndex.set(index);
                //默认收起
                holder.item_goods_multiple_filter_expand_text.setText("展开");
                holder.item_multiple_title_img.setImageResource(R.mipmap.icon_unfold_grey_good_more);
                // 全部 clears the select index list and passes an empty subset, so getResult falls
                // back to the full option list.
                if (info.getGroupName().equals("全部")) {
                    selects.clear();
                    resultItemAll.postValue(getResult(holder, bean, new ArrayList<>(), selects, position));
                } else {
                    //筛选
                    if (CollectionUtil.isNotEmpty(info.getOptionIds()) && CollectionUtil.isNotEmpty(bean.getOption())) {
                        // Options are gathered in the order of the group's optionIds, each id
                        // compared to the option id as a string; e.g. optionIds ["7","2"] over
                        // options with ids 2, 5, 7 yields [7, 2] before getResult sorts them. If
                        // either list is empty nothing is redrawn and only the count below is
                        // refreshed.
                        List<ListGoodsConfigScriptPropertyBean> optionGroups = new ArrayList<>();
                        for (String id : info.getOptionIds()) {
                            for (ListGoodsConfigScriptPropertyBean optionGroup : bean.getOption()) {
                                if (id.equals(String.valueOf(optionGroup.getId()))) {
                                    // Writes the parent field type onto the shared option bean
                                    // itself, not onto a copy.
                                    optionGroup.setFieldType(bean.getFieldType());
                                    optionGroups.add(optionGroup);
                                }
                            }
                        }
                        // getResult appends to selects, so it must be cleared first or old indices
                        // would add to the count.
                        selects.clear();
                        resultItemAll.postValue(getResult(holder, bean, optionGroups, selects, position));
                    }
                }
                // Recounts against the bean's full option list, so the tip reflects selections
                // made under any group.
                setTheSelectedQuantity(holder, position, selects, bean);
            });

            adapter.setData(groupChips);
        } else {
            // Rows without groups hide the chip row, since a recycled holder may still show one
            // from an earlier bind.
            holder.recyclerView.setVisibility(GONE);
            expandedIndex.set(0);
        }
        /*
          标签点击
         */
        holder.item_goods_multiple_filter_labels.setOnLabelClickListener((tv, data, position1) -> {
            // The listener hears of every label click, with the bind-time position, before any
            // option flag changes.
            if (onMultipleAdapterListener != null) {
                onMultipleAdapterListener.onMultiple(position);
            }

            // Any exception in the selection update is swallowed, leaving flags as far as the
            // update got.
            try {
                // Only "SINGLE" is single choice. An empty or missing field type counts as multiple choice.
                if ("SINGLE".equals(multipleItems.get(position).getFieldType())) {
                    //单选模式 刷新界面
                    String tagData = "";
                    // The tag is the option id that the label provider set on the view; it is
                    // compared in its string form.
                    if (tv.getTag() != null) {
                        tagData = tv.getTag().toString();
                    }
                    // Single choice first clears every option of this bean and then copies the
                    // clicked view's selected state onto the matching option, so deselecting the
                    // only chosen label leaves nothing selected.
                    if (CollectionUtil.isNotEmpty(multipleItems.get(position).getOption())) {
                        for (int k = 0; k < multipleItems.get(position).getOption().size(); k++) {
                            multipleItems.get(position).getOption().get(k).setSelect(false);

                        }
                        // Each branch below sets the select flag of the option whose id matches
                        // the tag; they differ only in using the inline loop or setOptionSelect.
                        if (CollectionUtil.isNotEmpty(multipleItems.get(position).getOptionGroups())) {
                            if (bean.isShowAll()) {
                                if (expandedIndex.get() > 0) {
                                    for (int k = 0; k < multipleItems.get(position).getOption().size(); k++) {
                                        if (String.valueOf(multipleItems.get(position).getOption().get(k).getId()).equals(tagData)) {
                                            multipleItems.get(position).getOption().get(k).setSelect(tv.isSelected());
                                        }
                                    }
                                } else {
                                    //全部
                                    setOptionSelect(multipleItems.get(position), tagData, tv.isSelected());
                                }
                            } else {
                                //有分组的
                                for (int k = 0; k < multipleItems.get(position).getOption().size(); k++) {
                                    if (String.valueOf(multipleItems.get(position).getOption().get(k).getId()).equals(tagData)) {
                                        multipleItems.get(position).getOption().get(k).setSelect(tv.isSelected());
                                    }
                                }
                            }
                        } else {
                            setOptionSelect(multipleItems.get(position), tagData, tv.isSelected());
                        }

                    }
                    // In single mode the recount always hides the selected tip.
                    setTheSelectedQuantity(holder, position, selects, bean);
                } else {
                    // Multiple choice leaves the other options untouched and only copies the
                    // clicked view's selected state onto its matching option.
                    String tagData = "";
                    if (tv.getTag() != null) {
                        tagData = tv.getTag().toString();
                    }
                    if (CollectionUtil.isNotEmpty(multipleItems.get(position).getOptionGroups())) {
                        if (bean.isShowAll()) {
                            if (expandedIndex.get() > 0) {
                                for (int k = 0; k < multipleItems.get(position).getOption().size(); k++) {
                                    if (String.valueOf(multipleItems.get(position).getOption().get(k).getId()).equals(tagData)) {
                                        multipleItems.get(position).getOption().get(k).setSelect(tv.isSelected());
                                    }
                                }
                            } else {
                                //全部
                                setOptionSelect(multipleItems.get(position), tagData, tv.isSelected());
                            }
                        } else {
                            //有分组的
                            for (int k = 0; k < multipleItems.get(position).getOption().size(); k++) {
                                if (String.valueOf(multipleItems.get(position).getOption().get(k).getId()).equals(tagData)) {
                                    multipleItems.get(position).getOption().get(k).setSelect(tv.isSelected());
                                }
                            }
                        }
                    } else {
                        setOptionSelect(multipleItems.get(position), tagData, tv.isSelected());
                    }
                    setTheSelectedQuantity(holder, position, selects, bean);
                }
            } catch (Exception ignored) {
            }

        });

        /*
          展开
         */
        holder.item_multiple_filter_expand_layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                try {
                    // Nothing happens until the Result posted during binding has arrived.
                    if (resultItemAll.getValue() == null)
                        return;
                    // opned holds positions as strings, e.g. position 3 as "3", so contains and
                    // remove work on the object and remove is not taken as an index.
                    if (opned.contains(String.valueOf(position))) {
                        opned.remove(String.valueOf(position));
                        //标签重绘
                        holder.item_goods_multiple_filter_expand_text.setText("展开");
                        holder.item_multiple_title_img.setImageResource(R.mipmap.icon_unfold_grey_good_more);
                        List<String> show = new ArrayList<>();
                        List<Long> showId = new ArrayList<>();
                        if (CollectionUtil.isNotEmpty(resultItemAll.getValue().labels)) {
                            // Collapsing cuts labels and ids to their first nine in parallel, so
                            // each shown label keeps its own id tag.
                            show.addAll(resultItemAll.getValue().labels.size() > 9 ? resultItemAll.getValue().labels.subList(0, 9) : resultItemAll.getValue().labels);
                            showId.addAll(resultItemAll.getValue().id.size() > 9 ? resultItemAll.getValue().id.subList(0, 9) : resultItemAll.getValue().id);
                        }

                        // The provider tags each label view with its option id, which the label
                        // click handler reads back.
                        BisectionLabelViewTow.LabelTextProvider<String> provider = (tv, pos, data) -> {
                            if (CollectionUtil.isNotEmpty(showId)) {
                                if (pos < showId.size()) {
                                    tv.setTag(showId.get(pos));
                                }

                            }
                            return show.get(pos);
                        };
                        holder.item_goods_multiple_filter_labels.setLabels(show, provider);

                    } else {
                        opned.add(String.valueOf(position));
                        //标签重绘
                        holder.item_goods_multiple_filter_expand_text.setText("收起");
                        holder.item_multiple_title_img.setImageResource(R.mipmap.icon_fold_grey_good_more);
                        // Expanding shows every label of the last Result, reading the LiveData
                        // again at each provider call.
                        BisectionLabelViewTow.LabelTextProvider<String> provider = (tv, pos, data) -> {
                            if (CollectionUtil.isNotEmpty(resultItemAll.getValue().id)) {
                                if (pos < resultItemAll.getValue().id.size()) {
                                    tv.setTag(resultItemAll.getValue().id.get(pos));
                                }

                            }
                            return resultItemAll.getValue().labels.get(pos);
                        };
                        holder.item_goods_multiple_filter_labels.setLabels(resultItemAll.getValue().labels, provider);
                    }
                    // Selection is restored after the redraw: names of the selected options in the
                    // bean's full list are matched to label text, so two options with the same
                    // displayed text are both marked.
                    if (CollectionUtil.isNotEmpty(resultItemAll.getValue().selects)) {
                        List<String> selectName = new ArrayList<>();
                        for (int i = 0; i < multipleItems.get(position).getOption().size(); i++) {
                            if (multipleItems.get(position).getOption().get(i).isSelect()) {
                                String nickname = multipleItems.get(position).getOption().get(i).getNickname();
                                if (StringUtils.isEmpty(nickname)) {
                                    selectName.add(multipleItems.get(position).getOption().get(i).getName());
                                } else {
                                    selectName.add(nickname);
                                }

                            }
                        }
                        List<Integer> selectIndex = new ArrayList<>();
                        for (int i = 0; i < resultItemAll.getValue().labels.size(); i++) {
                            if (selectName.contains(resultItemAll.getValue().labels.get(i))) {
                                selectIndex.add(i);
                            }
                        }

                        holder.item_goods_multiple_filter_labels.setSelects(selectIndex);
                    }
                } catch (Exception ignored) {
                }


            }
        });

    }

    /**
     * 设置选项选中状态
     */
    private void setOptionSelect(ListGoodsConfigScriptPropertyBean goodsConfigScriptPropertyBean, String tagData, boolean select) {
        // Sets the select flag on every option whose id, as a string, equals tagData; an empty
        // option list changes nothing and exceptions are swallowed.
        try {
            if (CollectionUtil.isNotEmpty(goodsConfigScriptPropertyBean.getOption())) {
                for (int k = 0; k < goodsConfigScriptPropertyBean.getOption().size(); k++) {
                    if (String.valueOf(goodsConfigScriptPropertyBean.getOption().get(k).getId()).equals(tagData)) {
                        goodsConfigScriptPropertyBean.getOption().get(k).setSelect(select);
                    }
                }

            }
        } catch (Exception ignored) {
        }

    }

    /**
     * 选中数量展示
     */
    private void setTheSelectedQuantity(ViewHolder viewHolder, int position, List<Integer> selects, ListGoodsConfigScriptPropertyBean
            goodsConfigScriptPropertyBean) {
        // Rebuilds selects from the select flags of the bean's whole option list, as indices into
        // that list; e.g. flags [false, true, true] give [1, 2] and the tip 已选 (2). The tip is
        // hidden when nothing is selected or the field type is SINGLE; a null or empty type counts
        // as multiple choice.
        selects.clear();
        for (int i = 0; i < multipleItems.get(position).getOption().size(); i++) {
            if (multipleItems.get(position).getOption().get(i).isSelect()) {
                selects.add(i);
            }
        }
        String fieldType = StringUtils.isEmpty(goodsConfigScriptPropertyBean.getFieldType()) ? "" : goodsConfigScriptPropertyBean.getFieldType();
        if (!CollectionUtil.isNotEmpty(selects) || fieldType.equals("SINGLE")) {
            viewHolder.item_goods_multiple_filter_selected_tip.setVisibility(GONE);
        } else {
            viewHolder.item_goods_multiple_filter_selected_tip.setVisibility(VISIBLE);
            viewHolder.item_goods_multiple_filter_selected_tip.setText("已选 (" + selects.size() + ")");
        }
    }

    /**
     * 返回所有标签
     */
    private Result getResult(ViewHolder viewHolder, ListGoodsConfigScriptPropertyBean bean,
                             List<ListGoodsConfigScriptPropertyBean> option, List<Integer> selects, int position) {
        // A non-empty subset from a group chip wins; otherwise the bean's own list is used and is
        // therefore sorted in place.
        List<ListGoodsConfigScriptPropertyBean> multipleItems = CollectionUtil.isNotEmpty(option) ? option : bean.getOption();
        try {
            if (CollectionUtil.isNotEmpty(multipleItems)) {
                // Sorts by getSort descending, e.g. sort values 1, 5, 3 become 5, 3, 1; a null
                // element compares equal to everything. Sorting the bean's own list changes the
                // index order later used by the click handlers and setTheSelectedQuantity.
                Collections.sort(multipleItems, (o1, o2) -> {
                    if (o1 == null || o2 == null)
                        return 0;
                    return Integer.compare(o2.getSort(), o1.getSort());
                });
            }
        } catch (Exception ignored) {
        }

        // labels, labelsId and selectLabels are built in one pass so labels and ids stay
        // index-aligned; a non-empty nickname replaces the name as display text, and selects
        // receives indices into this possibly narrowed list.
        List<String> labels = new ArrayList<>();
        List<Long> labelsId = new ArrayList<>();
        List<String> selectLabels = new ArrayList<>();
        for (int i = 0; i < multipleItems.size(); i++) {
            if (multipleItems.get(i).isSelect()) {
                selects.add(i);
            }
            labelsId.add(multipleItems.get(i).getId());
            String nickname = multipleItems.get(i).getNickname();
            if (StringUtils.isEmpty(nickname)) {
                labels.add(multipleItems.get(i).getName());
                if (multipleItems.get(i).isSelect()) {
                    selectLabels.add(multipleItems.get(i).getName());
                }
            } else {
                labels.add(nickname);
                if (multipleItems.get(i).isSelect()) {
                    selectLabels.add(nickname);
                }
            }

        }
        List<String> show = new ArrayList<>();
        List<Long> showId = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(labels)) {
            try {
                // A position recorded in opned shows every label; otherwise at most nine, e.g. 12
                // labels show the first 9 and 9 labels show all 9.
                if (CollectionUtil.isNotEmpty(opned) && opned.contains(String.valueOf(position))) {
                    viewHolder.item_goods_multiple_filter_expand_text.setText("收起");
                    viewHolder.item_multiple_title_img.setImageResource(R.mipmap.icon_fold_grey_good_more);
                    show.addAll(labels);
                    showId.addAll(labelsId);
                } else {
                    viewHolder.item_goods_multiple_filter_expand_text.setText("展开");
                    viewHolder.item_multiple_title_img.setImageResource(R.mipmap.icon_unfold_grey_good_more);
                    if (CollectionUtil.isNotEmpty(labels)) {
                        show.addAll(labels.size() > 9 ? labels.subList(0, 9) : labels);
                        showId.addAll(labelsId.size() > 9 ? labelsId.subList(0, 9) : labelsId);
                    }
                }
            } catch (Exception ignored) {
            }

            BisectionLabelViewTow.LabelTextProvider<String> provider = (tv, pos, data) -> {
                if (CollectionUtil.isNotEmpty(showId)) {
                    if (pos < showId.size()) {
                        tv.setTag(showId.get(pos));
                    }

                }
                return show.get(pos);
            };
            viewHolder.item_goods_multiple_filter_labels.setLabels(show, provider);


            // The expand text and arrow appear only when there are more than nine labels to hide.
            if (labels.size() > 9) {
                viewHolder.item_goods_multiple_filter_expand_text.setVisibility(VISIBLE);
                viewHolder.item_multiple_title_img.setVisibility(VISIBLE);
            } else {
                viewHolder.item_goods_multiple_filter_expand_text.setVisibility(GONE);
                viewHolder.item_multiple_title_img.setVisibility(GONE);
            }
        } else {
            viewHolder.item_goods_multiple_filter_expand_text.setVisibility(GONE);
            viewHolder.item_multiple_title_img.setVisibility(GONE);
        }


        /*
          标签选择类型
         */
        String fieldType = StringUtils.isEmpty(bean.getFieldType()) ? "" : bean.getFieldType();
        // SINGLE limits the label view to one selection and hides both tips; any other type uses
        // MULTI with setMaxSelect(0), shows the title tip and shows the count only when selects is
        // non-empty.
        if (fieldType.equals("SINGLE")) {
            viewHolder.item_goods_multiple_filter_labels.setSelectType(BisectionLabelViewTow.SelectType.SINGLE);
            viewHolder.item_goods_multiple_filter_labels.setMaxSelect(1);
            viewHolder.item_goods_multiple_filter_title_tip.setVisibility(GONE);
            viewHolder.item_goods_multiple_filter_selected_tip.setVisibility(GONE);
        } else {
            viewHolder.item_goods_multiple_filter_labels.setSelectType(BisectionLabelViewTow.SelectType.MULTI);
            viewHolder.item_goods_multiple_filter_labels.setMaxSelect(0);
            viewHolder.item_goods_multiple_filter_title_tip.setVisibility(VISIBLE);
            viewHolder.item_goods_multiple_filter_selected_tip.setVisibility(GONE);
            if (CollectionUtil.isNotEmpty(selects)) {
                viewHolder.item_goods_multiple_filter_selected_tip.setVisibility(VISIBLE);
                viewHolder.item_goods_multiple_filter_selected_tip.setText("已选 (" + selects.size() + ")");
            } else {
                viewHolder.item_goods_multiple_filter_selected_tip.setVisibility(GONE);
            }

        }
        /*
          标签选中
         */
        if (!selects.isEmpty()) {
            // Only labels actually shown are matched, by text, so a selected option past the first
            // nine in the collapsed view gets no highlight but still counts in the tip.
            List<Integer> selectIndex = new ArrayList<>();
            for (int i = 0; i < show.size(); i++) {
                if (selectLabels.contains(show.get(i))) {
                    selectIndex.add(i);
                }
            }
            if (CollectionUtil.isNotEmpty(selectIndex)) {
                viewHolder.item_goods_multiple_filter_labels.setSelects(selectIndex);
            }
        }

        // Returns the full labels and ids rather than the shown cut, so the expand handler can
        // redraw either size; selects is the caller's list, not a copy.
        return new MultipleFilterAdapter.Result(labels, selects, labelsId);
    }


    @Override
    public int getItemCount() {
        // One row per property bean.
        return multipleItems.size();
    }

    /**
     * Holds the views of one row, each looked up once from the inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout item_multiple_filter_expand_layout;
        private TextView item_multiple_filter_title;
        private ImageView item_multiple_title_img;
        private BisectionLabelViewTow item_goods_multiple_filter_labels;
        private TextView item_goods_multiple_filter_expand_text;
        private TextView item_goods_multiple_filter_title_tip;
        private TextView item_goods_multiple_filter_selected_tip;
        private RecyclerView recyclerView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The field name drops the goods part of its resource id, and recyclerView is bound to
            // rc_btn, the group chip row.
            this.item_multiple_filter_expand_layout = itemView.findViewById(R.id.item_goods_multiple_filter_expand_layout);
            this.item_multiple_filter_title = itemView.findViewById(R.id.item_goods_multiple_filter_title);
            this.item_multiple_title_img = itemView.findViewById(R.id.item_multiple_title_img);
            this.item_goods_multiple_filter_labels = itemView.findViewById(R.id.item_goods_multiple_filter_labels);
            this.item_goods_multiple_filter_expand_text = itemView.findViewById(R.id.item_goods_multiple_filter_expand_text);
            this.item_goods_multiple_filter_title_tip = itemView.findViewById(R.id.item_goods_multiple_filter_title_tip);
            this.item_goods_multiple_filter_selected_tip = itemView.findViewById(R.id.item_goods_multiple_filter_selected_tip);
            this.recyclerView = itemView.findViewById(R.id.rc_btn);

        }
    }

    /**
     * Called with the row position on each label click, before the option flags are updated.
     */
    public interface OnMultipleAdapterListener {
        void onMultiple(int position);
    }

    private OnMultipleAdapterListener onMultipleAdapterListener;

    /**
     * Only one listener is held; setting another replaces it, and null stops the callbacks.
     */
    public void setOnMultipleAdapterListener(OnMultipleAdapterListener onMultipleAdapterListener) {
        this.onMultipleAdapterListener = onMultipleAdapterListener;
    }

    /**
     * Snapshot of one render: labels and id are parallel lists over the sorted options, and
     * selects is shared with the bind that created it.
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
}
