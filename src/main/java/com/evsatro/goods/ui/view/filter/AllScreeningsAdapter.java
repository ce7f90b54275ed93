/*
 * Binds a filter list whose rows are different bean types, with an optional footer view after the
 * data. The row types are option rows with tap-to-select labels, script option rows that can be
 * split into groups, min/max text range rows, and game group rows. getItemViewType picks a row
 * type from the bean's class, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder copies the bean into the views and wires listeners that write taps and typed
 * text back into that same bean. The opned list is shared by three row types and records which
 * positions show all labels instead of the first nine.
 */
package com.evsatro.goods.ui.view.filter;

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

import com.evsatro.base.common.ListGoodsConfigScriptPropertyBean;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.ListGoodsPropertyConfigOptionsBean;
import com.evsatro.base.common.Option;
import com.evsatro.base.common.ProductFilteringBean;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ItemSiameseNumberXBinding;
import com.evsatro.res.labels.BisectionLabelViewTow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Selection state lives in the beans, in opned and in per-bind local lists captured by the
 * listeners, so a rebind rebuilds a row entirely from its bean.
 */
public class AllScreeningsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order. setData refills this list in place and getData returns this same
     * list, so a change made through either one is seen by the other.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * When non-null it adds one row after the data; FooterViewHolder wraps this very instance
     * instead of inflating a layout.
     */
    private View footerView;
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder switches on the same numbers
     * written as the literals 0 to 4, so changing a value here needs the matching case changed
     * too.
     */
    private final int SINGLE_CHOICES = 0;//单选
    private final int MULTIPLE_CHOICES = 1;//多选
    private final int INTERVAL = 2;//区间
    private final int FOOTER = 3;//底部
    private final int CONNECTION = 4;//连号
    /**
     * Optional callbacks. A null listener just skips the call.
     */
    private OnAdapterListener onAdapterListener;

    /**
     * Clears and refills mData, treating a null or empty argument as no rows, then redraws
     * everything. The opned positions are left as they are, so a position that was expanded stays
     * expanded for whatever new item lands there.
     */
    public void setData(List<Object> allScreeningsPageBean) {
        mData.clear();
        if (CollectionUtil.isEmpty(allScreeningsPageBean)) allScreeningsPageBean = new ArrayList<>();
        mData.addAll(allScreeningsPageBean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case number matches one of the type constants above; any other type falls through
        // to the range row layout after the switch.
        switch (viewType) {
            case 0:
                return new SingleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_single_filter, parent, false));
            case 1:
                return new MultipleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_multiple_filter, parent, false));
            case 2:
                return new InputViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_section_filter, parent, false));
            case 3:
                // The footer is not inflated: the holder wraps footerView exactly as addFooter
                // stored it.
                return new FooterViewHolder(footerView);
            case 4:
                return new SiameseNumberViewHolder(ItemSiameseNumberXBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return new InputViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_section_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions past the last bean belong to the footer, which needs no binding.
        if (!(mData.size() - 1 >= position)) return;
        Object obj = mData.get(position);
        //绑定单选
        if (holder instanceof SingleViewHolder && obj instanceof ListGoodsPropertyConfigOptionsBean) {
            ListGoodsPropertyConfigOptionsBean item = (ListGoodsPropertyConfigOptionsBean) obj;
            SingleViewHolder singleViewHolder = (SingleViewHolder) holder;
            singleViewHolder.item_goods_single_filter_title.setText(item.getPropertyName());
            // Labels are each option value's toString. selects stores the indices of options
            // already marked selected, in full-list order.
            List<Option> options = item.getOptions();
            List<String> all = new ArrayList<>();
            List<Integer> selects = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isSelect()) selects.add(i);
                all.add(options.get(i).getValue().toString());
            }
            if (CollectionUtil.isNotEmpty(all)) {
                List<String> labels = new ArrayList<>();
                try {
                    // A position in opned shows every label; otherwise only the first nine are
                    // shown. For 12 options the folded row shows options 0 to 8, and the expand
                    // controls are visible because 12 > 9.
                    if (CollectionUtil.isNotEmpty(opned) && opned.contains(String.valueOf(position))) {
                        //收起
                        singleViewHolder.item_goods_single_filter_expand_text.setText("收起");
                        singleViewHolder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_fold_grey_good_more);
                        labels.addAll(all);
                        if (!selects.isEmpty())
                            singleViewHolder.item_goods_single_filter_labels.setSelects(selects);
                    } else {
                        // 展开
                        singleViewHolder.item_goods_single_filter_expand_text.setText("展开");
                        singleViewHolder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_unfold_grey_good_more);
                        labels.addAll(all.size() > 9 ? all.subList(0, 9) : all);
                        if (!selects.isEmpty())
                            singleViewHolder.item_goods_single_filter_labels.setSelects(selects);
                    }
                } catch (Exception ignored) {
                }
                singleViewHolder.item_goods_single_filter_labels.setLabels(labels);
                // The expand text and arrow appear only with more than nine options, since with
                // nine or fewer the folded and unfolded lists are the same.
                if (all.size() > 9) {
                    singleViewHolder.item_goods_single_filter_expand_text.setVisibility(View.VISIBLE);
                    singleViewHolder.item_goods_single_filter_img.setVisibility(View.VISIBLE);
                } else {
                    singleViewHolder.item_goods_single_filter_expand_text.setVisibility(View.GONE);
                    singleViewHolder.item_goods_single_filter_img.setVisibility(View.GONE);
                }
            }
            //是否只能单选
            if (item.getGoodsFieldType().equals("SINGLE")) {
                singleViewHolder.item_goods_single_filter_labels.setSelectType(BisectionLabelViewTow.SelectType.SINGLE);
                singleViewHolder.item_goods_single_filter_labels.setMaxSelect(1);
                singleViewHolder.item_goods_single_filter_selected_tip.setVisibility(View.GONE);
                singleViewHolder.item_goods_single_filter_title_tip.setVisibility(View.GONE);
                singleViewHolder.ll_toggle_the_state.setVisibility(View.GONE);
            } else {
                singleViewHolder.item_goods_single_filter_labels.setSelectType(BisectionLabelViewTow.SelectType.MULTI);
                singleViewHolder.item_goods_single_filter_labels.setMaxSelect(0);
                singleViewHolder.item_goods_single_filter_title_tip.setVisibility(View.VISIBLE);
                singleViewHolder.ll_toggle_the_state.setVisibility(View.VISIBLE);
                if (CollectionUtil.isNotEmpty(selects)) {
                    singleViewHolder.item_goods_single_filter_selected_tip.setVisibility(View.VISIBLE);
                    singleViewHolder.item_goods_single_filter_selected_tip.setText("已选 (" + selects.size() + ")");
                } else {
                    singleViewHolder.item_goods_single_filter_selected_tip.setVisibility(View.GONE);
                }
            }
            // The model's picks are applied once more after the select type and limit are set, so
            // the label view's final state comes from the bean.
            if (!selects.isEmpty())
                singleViewHolder.item_goods_single_filter_labels.setSelects(selects);
            // The listener reads the bean again through mData.get(position), where position is the
            // adapter position captured at bind time. It takes textView.isSelected() as the
            // label's new state, that is, the state the label view leaves on the tapped view.
            // onSingle fires before the bean changes.
            singleViewHolder.item_goods_single_filter_labels.setOnLabelClickListener((textView, data, index) -> {
                if (onAdapterListener != null) onAdapterListener.onSingle(position);
                try {
                    // A SINGLE field type clears every option, then selects the one
                    // whose value text equals the tapped label, but only if the label is now
                    // selected. Tapping the selected label therefore leaves nothing selected.
                    if (!StringUtils.isEmpty(item.getGoodsFieldType()) && item.getGoodsFieldType().equals("SINGLE")) {
                        if (CollectionUtil.isNotEmpty(((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions())) {
                            for (int i = 0; i < ((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().size(); i++) {
                                ((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().get(i).setSelect(false);
                                if (textView.isSelected()) {
                                    if (((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().get(i).getValue() != null && !StringUtils.isEmpty(((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().get(i).getValue().toString()) && !StringUtils.isEmpty(textView.getText().toString())) {
                                        if (((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().get(i).getValue().toString().equals(textView.getText().toString())) {
                                            ((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().get(i).setSelect(true);
                                        }
                                    }
                                }
                            }
                            // selects is the same list the ll_more listener reuses, so refilling
                            // it here keeps the picks marked after the row is folded or unfolded.
                            selects.clear();
                            for (int i = 0; i < ((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().size(); i++) {
                                if (((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().get(i).isSelect())
                                    selects.add(i);
                            }
                        }
                    } else {
                        // Every option whose value text equals the label text gets the label's
                        // state, so two options with the same text change together. Options with a
                        // null or empty value, and an empty label, are skipped.
                        if (CollectionUtil.isNotEmpty(((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions())) {
                            for (int i = 0; i < ((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().size(); i++) {
                                if (((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().get(i).getValue() != null && !StringUtils.isEmpty(((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().get(i).getValue().toString()) && !StringUtils.isEmpty(textView.getText().toString())) {
                                    if (((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().get(i).getValue().toString().equals(textView.getText().toString())) {
                                        ((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().get(i).setSelect(textView.isSelected());
                                    }
                                }
                            }
                        }
                        // Recounts picks from the bean and updates the 已选 (n) tip at once, without
                        // a rebind. For example, picking a third label turns 已选 (2) into 已选 (3),
                        // and clearing the last pick hides the tip.
                        selects.clear();
                        for (int i = 0; i < ((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().size(); i++) {
                            if (((ListGoodsPropertyConfigOptionsBean) mData.get(position)).getOptions().get(i).isSelect())
                                selects.add(i);
                        }
                        if (CollectionUtil.isNotEmpty(selects)) {
                            singleViewHolder.item_goods_single_filter_selected_tip.setVisibility(View.VISIBLE);
                            singleViewHolder.item_goods_single_filter_selected_tip.setText("已选 (" + selects.size() + ")");
                        } else {
                            singleViewHolder.item_goods_single_filter_selected_tip.setVisibility(View.GONE);
                        }
                        return;
                    }
                } catch (Exception ignored) {
                }
            });
            // thereIsOne picks the toggle wording: 有一个就行 when true, 全部都要有 when false. A click
            // flips it on the bean and rebinds this row so the new wording shows.
            if (item.isThereIsOne()) {
                singleViewHolder.tv_toggle_the_state.setText("有一个就行");
            } else {
                singleViewHolder.tv_toggle_the_state.setText("全部都要有");
            }
            singleViewHolder.ll_toggle_the_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListGoodsPropertyConfigOptionsBean) obj).setThereIsOne(!((ListGoodsPropertyConfigOptionsBean) obj).isThereIsOne());
                    notifyItemChanged(position);
                }
            });
            // Toggling adds or removes this position in opned and redraws the labels directly,
            // without a rebind. It then restores the picks from the selects list it shares with
            // the label listener.
            singleViewHolder.ll_more.setOnClickListener(v -> {
                try {
                    if (opned.contains(String.valueOf(position))) {
                        opned.remove(String.valueOf(position));
                        //收起
                        singleViewHolder.item_goods_single_filter_expand_text.setText("展开");
                        singleViewHolder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_unfold_grey_good_more);
                        List<String> labels = new ArrayList<>();
                        if (CollectionUtil.isNotEmpty(all)) {
                            labels.addAll(all.size() > 9 ? all.subList(0, 9) : all);
                        }
                        singleViewHolder.item_goods_single_filter_labels.setLabels(labels);
                        if (!selects.isEmpty())
                            singleViewHolder.item_goods_single_filter_labels.setSelects(selects);
                    } else {
                        opned.add(String.valueOf(position));
                        singleViewHolder.item_goods_single_filter_expand_text.setText("收起");
                        singleViewHolder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_fold_grey_good_more);
                        singleViewHolder.item_goods_single_filter_labels.setLabels(all);
                        if (!selects.isEmpty())
                            singleViewHolder.item_goods_single_filter_labels.setSelects(selects);
                    }
                } catch (Exception ignored) {
                }
            });
        }
        // 绑定多选择
        else if (holder instanceof MultipleViewHolder && obj instanceof ListGoodsConfigScriptPropertyBean) {
            ListGoodsConfigScriptPropertyBean item = (ListGoodsConfigScriptPropertyBean) obj;
            MultipleViewHolder multipleViewHolder = (MultipleViewHolder) holder;
            // Holds the tapped group index for the listeners below. It starts at -1, is set to 0
            // when the row has no groups, and with the 全部 entry present index 0 is that entry. A
            // value of 0 or less therefore means the whole option list is in view.
            AtomicInteger optionGroup = new AtomicInteger(-1);
            multipleViewHolder.item_multiple_filter_title.setText(item.getName());
            List<Integer> selects = new ArrayList<>();
            // Keeps the labels, ids and picks last drawn, so ll_more can redraw them. postValue
            // stores the value on the main thread later, so getValue can still be null just after
            // binding, which ll_more checks. getResult draws the labels now, as a side effect of
            // building the value.
            MutableLiveData<Result> result = new MutableLiveData<>();
            result.postValue(
                    getResult(
                            multipleViewHolder,
                            item,
                            new ArrayList<>(),
                            selects,
                            position
                    )
            );

            //有分组时显示分组按钮
            if (CollectionUtil.isNotEmpty(item.getOptionGroups())) {
                // Group buttons go in a horizontal list. With showAll, a synthetic 全部 group is put
                // first, which shifts each real group's index up by one.
                OptionGroupAdapter optionGroupAdapter = new OptionGroupAdapter();
                multipleViewHolder.recyclerView.setVisibility(View.VISIBLE);
                multipleViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                multipleViewHolder.recyclerView.setAdapter(optionGroupAdapter);
                List<ListGoodsConfigScriptPropertyBean.OptionGroupsBeanX> optionGroups = new ArrayList<>();
                if (item.isShowAll())
                    optionGroups.add(new ListGoodsConfigScriptPropertyBean.OptionGroupsBeanX("全部"));
                optionGroups.addAll(item.getOptionGroups());
                // 全部 passes an empty list, so getResult uses every option. A named group passes
                // the options whose id matches its optionIds, in optionIds order, each given the
                // row's field type. If no id matches, the empty list again makes getResult use
                // every option. If the group or the row has no ids or options, nothing is redrawn
                // and only the pick count is refreshed.
                OptionGroupAdapter.OnOptionGroupAdapterListener listener = (groupsBean, index) -> {
                    if (groupsBean == null || StringUtils.isEmpty(groupsBean.getGroupName())) {
                        return;
                    }
                    optionGroup.set(index);
                    multipleViewHolder.item_goods_multiple_filter_expand_text.setText("展开");
                    multipleViewHolder.item_multiple_title_img.setImageResource(R.mipmap.icon_unfold_grey_good_more);
                    if (groupsBean.getGroupName().equals("全部")) {
                        selects.clear();
                        result.postValue(
                                getResult(
                                        multipleViewHolder,
                                        item,
                                        new ArrayList<>(),
                                        selects,
                                        position
                                )
                        );
                    } else {
                        //选中的
                        if (CollectionUtil.isNotEmpty(groupsBean.getOptionIds()) && CollectionUtil.isNotEmpty(item.getOption())) {
                            List<ListGoodsConfigScriptPropertyBean> option = new ArrayList<>();
                            for (String id : groupsBean.getOptionIds()) {
                                for (ListGoodsConfigScriptPropertyBean optionsBean : item.getOption()) {
                                    if (id.equals(String.valueOf(optionsBean.getId()))) {
                                        // 将当前分组中的字段类型传递给每个属性
                                        optionsBean.setFieldType(item.getFieldType());
                                        option.add(optionsBean);
                                    }
                                }
                            }
                            selects.clear();
                            result.postValue(
                                    getResult(
                                            multipleViewHolder,
                                            item,
                                            // 当前分组所有的属性
                                            option,
                                            selects,
                                            position
                                    )
                            );
                        }
                    }
                    // After the redraw, selects is refilled with indices into the row's full
                    // option list rather than the group's list.
                    setTheSelectedQuantity(multipleViewHolder, position, selects, item);
                };
                optionGroupAdapter.setListener(listener);
                optionGroupAdapter.setData(optionGroups);
            } else {
                multipleViewHolder.recyclerView.setVisibility(View.GONE);
                optionGroup.set(0);
            }
            // Each path below matches the tapped label's tag, which is the option id set by the
            // label text provider, against String.valueOf(getId()) of every option, and sets the
            // label's selected state on each match. A label without a tag gives an empty value
            // that matches no id.
            multipleViewHolder.item_goods_multiple_filter_labels.setOnLabelClickListener((textView, data, index) -> {
                if (onAdapterListener != null) onAdapterListener.onMultiple(position);
                try {
                    // 多选逻辑
                    if (StringUtils.isEmpty(((ListGoodsConfigScriptPropertyBean) mData.get(position)).getFieldType()) ||
                            !((ListGoodsConfigScriptPropertyBean) mData.get(position)).getFieldType().equals("SINGLE")) {
                        //获取选中的值
                        String value = "";
                        if (textView.getTag() != null) {
                            value = textView.getTag().toString();
                        }
                        // The grouped, 全部 and ungrouped branches all set the same thing: each
                        // option whose id text equals the tag takes the label's selected state.
                        if (CollectionUtil.isNotEmpty(((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOptionGroups())) {
                            if (!item.isShowAll()) {
                                for (int i = 0; i < ((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().size(); i++) {
                                    String optionValue = String.valueOf(((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().get(i).getId());
                                    //是否为相同值
                                    if (optionValue.equals(value)) {
                                        //设置选中或未选中
                                        ((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().get(i).setSelect(textView.isSelected());
                                    }
                                }
                            } else {
                                // 0 or less covers no groups, the 全部 entry and no group tapped
                                // yet.
                                if (optionGroup.get() <= 0) {
                                    setOptionSelect(((ListGoodsConfigScriptPropertyBean) mData.get(position)), value, textView.isSelected());
                                } else {
                                    for (int i = 0; i < ((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().size(); i++) {
                                        String optionValue = String.valueOf(((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().get(i).getId());
                                        //是否为相同值
                                        if (optionValue.equals(value)) {
                                            //设置选中或未选中
                                            ((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().get(i).setSelect(textView.isSelected());
                                        }
                                    }
                                }
                            }
                        } else {
                            setOptionSelect(((ListGoodsConfigScriptPropertyBean) mData.get(position)), value, textView.isSelected());
                        }
                        //计算选中数量
                        setTheSelectedQuantity(multipleViewHolder, position, selects, item);
                        // Returning here keeps the multi-pick path from running the single-pick
                        // code below.
                        return;
                    }
                    // 单选逻辑：先清空所有选中
                    String value = "";
                    if (textView.getTag() != null) {
                        value = textView.getTag().toString();
                    }
                    // For SINGLE every option is cleared first, and only the tapped id takes the
                    // label's state, so the row keeps at most one pick. Tapping the picked label
                    // leaves none when the label view reports it unselected.
                    if (CollectionUtil.isNotEmpty(((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption())) {
                        for (int i = 0; i < ((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().size(); i++) {
                            ((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().get(i).setSelect(false);
                        }
                        if (CollectionUtil.isNotEmpty(((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOptionGroups())) {
                            if (!item.isShowAll()) {
                                for (int i = 0; i < ((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().size(); i++) {
                                    String optionValue = String.valueOf(((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().get(i).getId());
                                    //是否为相同值
                                    if (optionValue.equals(value)) {
                                        //设置选中或未选中
                                        ((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().get(i).setSelect(textView.isSelected());
                                    }
                                }
                            } else {
                                if (optionGroup.get() <= 0) {
                                    setOptionSelect(((ListGoodsConfigScriptPropertyBean) mData.get(position)), value, textView.isSelected());
                                } else {
                                    for (int i = 0; i < ((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().size(); i++) {
                                        String optionValue = String.valueOf(((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().get(i).getId());
                                        //是否为相同值
                                        if (optionValue.equals(value)) {
                                            //设置选中或未选中
                                            ((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().get(i).setSelect(textView.isSelected());
                                        }
                                    }
                                }
                            }
                        } else {
                            setOptionSelect(((ListGoodsConfigScriptPropertyBean) mData.get(position)), value, textView.isSelected());
                        }
                    }
                    //计算选中数量
                    setTheSelectedQuantity(multipleViewHolder, position, selects, item);
                } catch (Exception ignored) {
                }
            });
            // Same any/all toggle as the option rows, stored on this bean and redrawn by a rebind.
            if (item.isThereIsOne()) {
                multipleViewHolder.tv_toggle_the_state.setText("有一个就行");
            } else {
                multipleViewHolder.tv_toggle_the_state.setText("全部都要有");
            }
            multipleViewHolder.ll_toggle_the_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setThereIsOne(!item.isThereIsOne());
                    notifyItemChanged(position);
                }
            });
            // Folding or unfolding redraws from the last posted Result, so after a group tap it
            // shows that group's labels. Inside the text providers below, the lambda's position is
            // the label index, not the adapter position.
            multipleViewHolder.ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (result.getValue() == null) return;
                        if (opned.contains(String.valueOf(position))) {
                            opned.remove(String.valueOf(position));
                            //收起
                            multipleViewHolder.item_goods_multiple_filter_expand_text.setText("展开");
                            multipleViewHolder.item_multiple_title_img.setImageResource(R.mipmap.icon_unfold_grey_good_more);
                            List<String> labels = new ArrayList<>();
                            List<Long> dataIds = new ArrayList<>();
                            if (CollectionUtil.isNotEmpty(result.getValue().labels)) {
                                // Labels and ids are cut to the first nine together, so each shown
                                // label keeps the tag of its own option.
                                labels.addAll(result.getValue().labels.size() > 9 ? result.getValue().labels.subList(0, 9) : result.getValue().labels);
                                dataIds.addAll(result.getValue().id.size() > 9 ? result.getValue().id.subList(0, 9) : result.getValue().id);
                            }
                            BisectionLabelViewTow.LabelTextProvider<String> labelTextProvider = (textView, position, data) -> {
                                if (CollectionUtil.isNotEmpty(dataIds) && position < dataIds.size()) {
                                    textView.setTag(dataIds.get(position));
                                }
                                return labels.get(position);
                            };
                            multipleViewHolder.item_goods_multiple_filter_labels.setLabels(labels, labelTextProvider);
                        } else {
                            opned.add(String.valueOf(position));
                            multipleViewHolder.item_goods_multiple_filter_expand_text.setText("收起");
                            multipleViewHolder.item_multiple_title_img.setImageResource(R.mipmap.icon_fold_grey_good_more);
                            BisectionLabelViewTow.LabelTextProvider<String> labelTextProvider = (textView, position, data) -> {
                                if (CollectionUtil.isNotEmpty(result.getValue().id) && position < result.getValue().id.size()) {
                                    textView.setTag(result.getValue().id.get(position));
                                }
                                return result.getValue().labels.get(position);
                            };
                            multipleViewHolder.item_goods_multiple_filter_labels.setLabels(result.getValue().labels, labelTextProvider);
                        }
                        // 未选择过任何数据则不往下走
                        if (!CollectionUtil.isNotEmpty(result.getValue().selects)) return;
                        // Picks are restored by text: the names, or nicknames when set, of every
                        // selected option in the full list are looked up among the shown labels.
                        // For example, with options A, B, C and B selected, labels [A, B, C] give
                        // position 1. Two options with the same text are both marked.
                        List<String> optionNames = new ArrayList<>();
                        for (int i = 0; i < ((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().size(); i++) {
                            // 判断是否选中
                            if (((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().get(i).isSelect()) {
                                String nickname = ((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().get(i).getNickname();
                                if (StringUtils.isEmpty(nickname)) {
                                    optionNames.add(((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().get(i).getName());
                                } else {
                                    optionNames.add(nickname);
                                }
                            }
                        }
                        // 当前显示的标签中被选中的位置
                        List<Integer> labelsPosition = new ArrayList<>();
                        for (int i = 0; i < result.getValue().labels.size(); i++) {
                            if (optionNames.contains(result.getValue().labels.get(i))) {
                                labelsPosition.add(i);
                            }
                        }
                        multipleViewHolder.item_goods_multiple_filter_labels.setSelects(labelsPosition);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
        // 绑定区间
        else if (holder instanceof InputViewHolder && obj instanceof ListGoodsPropertyConfigBean) {
            ListGoodsPropertyConfigBean item = (ListGoodsPropertyConfigBean) obj;
            InputViewHolder inputViewHolder = (InputViewHolder) holder;
            inputViewHolder.item_section_name.setText(item.getPropertyName());
            // A recycled holder still carries the watcher from its last item in the tag. Removing
            // it before setText keeps the new text from being written into that older bean.
            if (inputViewHolder.item_section_min_value.getTag() instanceof TextWatcher) {
                inputViewHolder.item_section_min_value.removeTextChangedListener((TextWatcher) inputViewHolder.item_section_min_value.getTag());
            }
            inputViewHolder.item_section_min_value.setText(item.getMinValue());
            if (inputViewHolder.item_section_max_value.getTag() instanceof TextWatcher) {
                inputViewHolder.item_section_max_value.removeTextChangedListener((TextWatcher) inputViewHolder.item_section_max_value.getTag());
            }
            inputViewHolder.item_section_max_value.setText(item.getMaxValue());
            // Each watcher copies the whole text into the bean after every edit, so an emptied
            // field stores an empty string.
            TextWatcher textWatcherMin = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String val = s.toString();
                    item.setMinValue(val);
                }
            };
            // Added after setText so that filling in the bean's own value does not write it back;
            // the tag lets the next bind remove it.
            inputViewHolder.item_section_min_value.addTextChangedListener(textWatcherMin);
            inputViewHolder.item_section_min_value.setTag(textWatcherMin);
            TextWatcher textWatcherMax = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String val = s.toString();
                    item.setMaxValue(val);
                }
            };
            inputViewHolder.item_section_max_value.addTextChangedListener(textWatcherMax);
            inputViewHolder.item_section_max_value.setTag(textWatcherMax);
        }
        // 绑定连号
        else if (holder instanceof SiameseNumberViewHolder && obj instanceof ProductFilteringBean.GameGroupListVoBean) {
            SiameseNumberViewHolder siameseNumberViewHolder = (SiameseNumberViewHolder) holder;
            siameseNumberViewHolder.binding.itemGoodsMultipleFilterTitle.setText(((ProductFilteringBean.GameGroupListVoBean) obj).getName());
            List<String> labels = new ArrayList<>();
            List<String> hideLabels = new ArrayList<>();
            List<String> dataIds = new ArrayList<>();
            List<String> hideDataIds = new ArrayList<>();
            List<Integer> selects = new ArrayList<>();
            // hideLabels and hideDataIds hold every game name and id in list order, and selects
            // holds the indices of selected games.
            if (CollectionUtil.isNotEmpty(((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList())) {
                for (int i = 0; i < ((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList().size(); i++) {
                    hideLabels.add(((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList().get(i).getGameName());
                    hideDataIds.add(((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList().get(i).getGameId());
                    if (((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList().get(i).isSelected()) {
                        selects.add(i);
                    }
                }
            }
            try {
                // Same fold rule as the other rows: a position in opned shows every game,
                // otherwise only the first nine are shown, together with their ids.
                if (CollectionUtil.isNotEmpty(opned) && opned.contains(String.valueOf(position))) {
                    //收起
                    siameseNumberViewHolder.binding.itemGoodsMultipleFilterExpandText.setText("收起");
                    siameseNumberViewHolder.binding.itemMultipleTitleImg.setImageResource(R.mipmap.icon_fold_grey_good_more);
                    labels.addAll(hideLabels);
                    dataIds.addAll(hideDataIds);
                } else {
                    // 展开
                    siameseNumberViewHolder.binding.itemGoodsMultipleFilterExpandText.setText("展开");
                    siameseNumberViewHolder.binding.itemMultipleTitleImg.setImageResource(R.mipmap.icon_unfold_grey_good_more);
                    if (CollectionUtil.isNotEmpty(hideLabels)) {
                        labels.addAll(hideLabels.size() > 9 ? hideLabels.subList(0, 9) : hideLabels);
                        dataIds.addAll(hideDataIds.size() > 9 ? hideDataIds.subList(0, 9) : hideDataIds);
                    }
                }
            } catch (Exception ignored) {
            }
            // Tags each shown label with its game id, matched by index.
            BisectionLabelViewTow.LabelTextProvider<String> labelTextProvider = (textView, index, data) -> {
                if (CollectionUtil.isNotEmpty(dataIds) && index < dataIds.size()) {
                    textView.setTag(dataIds.get(index));
                }
                return labels.get(index);
            };
            siameseNumberViewHolder.binding.itemGoodsMultipleFilterLabels.setLabels(labels, labelTextProvider);
            siameseNumberViewHolder.binding.itemGoodsMultipleFilterLabels.setSelectType(BisectionLabelViewTow.SelectType.MULTI);
            // Passes a limit of 2 picks to the label view for this row.
            siameseNumberViewHolder.binding.itemGoodsMultipleFilterLabels.setMaxSelect(2);
            siameseNumberViewHolder.binding.itemGoodsMultipleFilterLabels.setSelects(selects);
            // The position parameter here is the label index. Because the shown labels are always
            // a prefix of the full list, it also indexes getGroupGameVOList, and onSiameseNumber
            // receives this label index. A pick sticks on the bean only when the label view lists
            // the game name among its selected data; an already selected game is simply toggled
            // off.
            siameseNumberViewHolder.binding.itemGoodsMultipleFilterLabels.setOnLabelClickListener(new BisectionLabelViewTow.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView textView, Object data, int position) {
                    try {
                        if (onAdapterListener != null)
                            onAdapterListener.onSiameseNumber(position);
                        // 选中
                        if (!((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList().get(position).isSelected()) {
                            if (siameseNumberViewHolder.binding.itemGoodsMultipleFilterLabels.getSelectLabelDatas().contains(((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList().get(position).getGameName())) {
                                ((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList().get(position).setSelected(!((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList().get(position).isSelected());
                            }
                        } else {
                            ((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList().get(position).setSelected(!((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList().get(position).isSelected());
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            // The more control appears only with more than nine games.
            if (CollectionUtil.isNotEmpty(((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList()) && ((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList().size() > 9) {
                siameseNumberViewHolder.binding.llMore.setVisibility(View.VISIBLE);
            } else {
                siameseNumberViewHolder.binding.llMore.setVisibility(View.GONE);
            }
            // Rebuilds selects from the beans before redrawing, since label taps on this row do
            // not update that list.
            siameseNumberViewHolder.binding.llMore.setOnClickListener(v -> {
                try {
                    selects.clear();
                    for (int i = 0; i < ((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList().size(); i++) {
                        if (((ProductFilteringBean.GameGroupListVoBean) obj).getGroupGameVOList().get(i).isSelected()) {
                            selects.add(i);
                        }
                    }
                    if (opned.contains(String.valueOf(position))) {
                        opned.remove(String.valueOf(position));
                        //收起
                        siameseNumberViewHolder.binding.itemGoodsMultipleFilterExpandText.setText("展开");
                        siameseNumberViewHolder.binding.itemMultipleTitleImg.setImageResource(R.mipmap.icon_unfold_grey_good_more);
                        List<String> foldLabels = new ArrayList<>();
                        if (CollectionUtil.isNotEmpty(hideLabels)) {
                            foldLabels.addAll(hideLabels.size() > 9 ? hideLabels.subList(0, 9) : hideLabels);
                        }
                        siameseNumberViewHolder.binding.itemGoodsMultipleFilterLabels.setLabels(foldLabels);
                        siameseNumberViewHolder.binding.itemGoodsMultipleFilterLabels.setSelects(selects);
                    } else {
                        opned.add(String.valueOf(position));
                        siameseNumberViewHolder.binding.itemGoodsMultipleFilterExpandText.setText("收起");
                        siameseNumberViewHolder.binding.itemMultipleTitleImg.setImageResource(R.mipmap.icon_fold_grey_good_more);
                        siameseNumberViewHolder.binding.itemGoodsMultipleFilterLabels.setLabels(hideLabels);
                        siameseNumberViewHolder.binding.itemGoodsMultipleFilterLabels.setSelects(selects);
                    }
                } catch (Exception ignored) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer once addFooter has set a view. With 5 beans and a footer the
        // count is 6, and position 5 reports FOOTER.
        return mData.size() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past mData is the footer; an unrecognised bean class falls back to the
        // range row type.
        if (!(mData.size() - 1 >= position)) return FOOTER;
        if (mData.get(position) instanceof ListGoodsPropertyConfigOptionsBean) {
            return SINGLE_CHOICES;
        } else if (mData.get(position) instanceof ListGoodsConfigScriptPropertyBean) {
            return MULTIPLE_CHOICES;
        } else if (mData.get(position) instanceof ListGoodsPropertyConfigBean) {
            return INTERVAL;
        } else if (mData.get(position) instanceof ProductFilteringBean.GameGroupListVoBean) {
            return CONNECTION;
        }
        return INTERVAL;
    }

    /**
     * Returns the live list, so the beans changed by taps and edits are read straight from it.
     */
    public List<Object> getData() {
        return mData;
    }

    /**
     * Only stores the view; the row count includes it from the next count query.
     */
    public void addFooter(View footerView) {
        this.footerView = footerView;
    }

    /**
     * Sets the given state on every option whose id text equals value, so options with the same id
     * change together. An empty option list does nothing, and any exception is swallowed.
     */
    private void setOptionSelect(ListGoodsConfigScriptPropertyBean item, String value, boolean selected) {
        try {
            if (CollectionUtil.isNotEmpty(item.getOption())) {
                for (int i = 0; i < item.getOption().size(); i++) {
                    String optionValue = String.valueOf(item.getOption().get(i).getId());
                    //是否为相同值
                    if (optionValue.equals(value)) {
                        //设置选中或未选中
                        item.getOption().get(i).setSelect(selected);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Positions stored as strings, e.g. "3", for rows currently showing all labels. Shared by
     * option, script option and game group rows.
     */
    List<String> opned = new ArrayList<>();

    /**
     * onSingle and onMultiple receive the adapter position and are called before the bean changes.
     * onSiameseNumber receives the tapped label index.
     */
    public interface OnAdapterListener {

        void onSingle(int position);

        void onMultiple(int position);

        void onSiameseNumber(int position);

        void onSection(int position, String min, boolean isMin);
    }

    /**
     * Views of an option row, looked up once by id so that each bind reuses them.
     */
    class SingleViewHolder extends RecyclerView.ViewHolder {
        private TextView item_goods_single_filter_title;
        private ImageView item_goods_single_filter_img;
        private BisectionLabelViewTow item_goods_single_filter_labels;
        private TextView item_goods_single_filter_expand_text;
        private ConstraintLayout item_goods_single_filter_expand_layout;
        private TextView item_goods_single_filter_title_tip;
        private TextView item_goods_single_filter_selected_tip;
        private LinearLayoutCompat ll_more;
        private LinearLayoutCompat ll_toggle_the_state;
        private TextView tv_toggle_the_state;

        public SingleViewHolder(@NonNull View itemView) {
            super(itemView);
            item_goods_single_filter_expand_layout = itemView.findViewById(R.id.item_goods_single_filter_expand_layout);
            item_goods_single_filter_title = itemView.findViewById(R.id.item_goods_single_filter_title);
            item_goods_single_filter_img = itemView.findViewById(R.id.item_goods_single_filter_img);
            item_goods_single_filter_labels = itemView.findViewById(R.id.item_goods_single_filter_labels);
            item_goods_single_filter_expand_text = itemView.findViewById(R.id.item_goods_single_filter_expand_text);
            item_goods_single_filter_title_tip = itemView.findViewById(R.id.item_goods_single_filter_title_tip);
            item_goods_single_filter_selected_tip = itemView.findViewById(R.id.item_goods_single_filter_selected_tip);
            ll_more = itemView.findViewById(R.id.ll_more);
            ll_toggle_the_state = itemView.findViewById(R.id.ll_toggle_the_state);
            tv_toggle_the_state = itemView.findViewById(R.id.tv_toggle_the_state);
        }

    }

    /**
     * Views of a script option row; recyclerView holds the group buttons.
     */
    class MultipleViewHolder extends RecyclerView.ViewHolder {

        private TextView item_multiple_filter_title;
        private ImageView item_multiple_title_img;
        private BisectionLabelViewTow item_goods_multiple_filter_labels;
        private TextView item_goods_multiple_filter_expand_text;
        private ConstraintLayout item_multiple_filter_expand_layout;
        private TextView item_goods_multiple_filter_title_tip;
        private TextView item_goods_multiple_filter_selected_tip;
        private RecyclerView recyclerView;
        private LinearLayoutCompat ll_more;
        private LinearLayoutCompat ll_toggle_the_state;
        private TextView tv_toggle_the_state;

        public MultipleViewHolder(@NonNull View itemView) {
            super(itemView);
            item_multiple_filter_expand_layout = itemView.findViewById(R.id.item_goods_multiple_filter_expand_layout);
            item_multiple_filter_title = itemView.findViewById(R.id.item_goods_multiple_filter_title);
            item_multiple_title_img = itemView.findViewById(R.id.item_multiple_title_img);
            item_goods_multiple_filter_labels = itemView.findViewById(R.id.item_goods_multiple_filter_labels);
            item_goods_multiple_filter_expand_text = itemView.findViewById(R.id.item_goods_multiple_filter_expand_text);
            item_goods_multiple_filter_title_tip = itemView.findViewById(R.id.item_goods_multiple_filter_title_tip);
            item_goods_multiple_filter_selected_tip = itemView.findViewById(R.id.item_goods_multiple_filter_selected_tip);
            recyclerView = itemView.findViewById(R.id.rc_btn);
            ll_more = itemView.findViewById(R.id.ll_more);
            ll_toggle_the_state = itemView.findViewById(R.id.ll_toggle_the_state);
            tv_toggle_the_state = itemView.findViewById(R.id.tv_toggle_the_state);
        }

    }

    /**
     * The edit texts' tags hold the TextWatcher currently attached by onBindViewHolder.
     */
    class InputViewHolder extends RecyclerView.ViewHolder {

        private TextView item_section_name;
        private AppCompatEditText item_section_min_value;
        private AppCompatEditText item_section_max_value;

        public InputViewHolder(@NonNull View itemView) {
            super(itemView);
            item_section_name = itemView.findViewById(R.id.item_section_name);
            item_section_min_value = itemView.findViewById(R.id.item_section_min_value);
            item_section_max_value = itemView.findViewById(R.id.item_section_max_value);
        }

    }

    /**
     * Holds footerView exactly as supplied.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Rebuilds selects as indices of the selected options in the full option list of the bean at
     * position. For example, options 0, 3 and 4 selected give [0, 3, 4]. No view is touched.
     */
    private void setTheSelectedQuantity(MultipleViewHolder multipleViewHolder, int position, List<Integer> selects, ListGoodsConfigScriptPropertyBean item) {
        //计算选中数量
        selects.clear();
        for (int i = 0; i < ((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().size(); i++) {
            if (((ListGoodsConfigScriptPropertyBean) mData.get(position)).getOption().get(i).isSelect())
                selects.add(i);
        }
    }

    /**
     * Draws a script option row's labels, select mode and picks, and returns what ll_more needs to
     * redraw the row. It uses allOptions when that list is non-empty, otherwise the row's full
     * option list, which is then sorted in place. Selected indices are appended to selects, so
     * callers clear it first. The returned Result covers every option in that list, not only the
     * nine shown.
     */
    private Result getResult(
            MultipleViewHolder multipleViewHolder,
            ListGoodsConfigScriptPropertyBean item,
            List<ListGoodsConfigScriptPropertyBean> allOptions, // 当前分组所有的属性
            List<Integer> selects,
            int position
    ) {

        List<ListGoodsConfigScriptPropertyBean> options;

        if (CollectionUtil.isNotEmpty(allOptions)) {
            options = allOptions;
        } else {
            options = item.getOption();
        }

        try {
            if (CollectionUtil.isNotEmpty(options))
                Collections.sort(options, (o1, o2) -> {
                    if (o1 == null || o2 == null) {
                        return 0;
                    }
                    return Integer.compare(o2.getSort(), o1.getSort());
                });
        } catch (Exception ignored) {
        }

        //存放下拉框名称和ID
        List<String> labels = new ArrayList<>();
        List<Long> dataIds = new ArrayList<>();
        //存放选中的名称
        List<String> selectsLabels = new ArrayList<>();

        // Labels and ids are built in the same order, so label i belongs to the option with id
        // dataIds[i]. The label text is the nickname when set, else the name.
        for (int i = 0; i < options.size(); i++) {
            // 判断是否选中
            if (options.get(i).isSelect()) {
                selects.add(i);
            }
            dataIds.add(options.get(i).getId());
            //存放下拉框名称和ID
            String nickname = options.get(i).getNickname();
            if (StringUtils.isEmpty(nickname)) {
                labels.add(options.get(i).getName());
                if (options.get(i).isSelect())
                    selectsLabels.add(options.get(i).getName());
            } else {
                labels.add(nickname);
                if (options.get(i).isSelect())
                    selectsLabels.add(nickname);
            }
        }

        List<String> labelList = new ArrayList<>();
        List<Long> dataIdList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(labels)) {
            try {
                // Same fold rule: every label when the position is in opned, otherwise the first
                // nine, with ids cut to match.
                if (CollectionUtil.isNotEmpty(opned) && opned.contains(String.valueOf(position))) {
                    //收起
                    multipleViewHolder.item_goods_multiple_filter_expand_text.setText("收起");
                    multipleViewHolder.item_multiple_title_img.setImageResource(R.mipmap.icon_fold_grey_good_more);
                    labelList.addAll(labels);
                    dataIdList.addAll(dataIds);
                } else {
                    // 展开
                    multipleViewHolder.item_goods_multiple_filter_expand_text.setText("展开");
                    multipleViewHolder.item_multiple_title_img.setImageResource(R.mipmap.icon_unfold_grey_good_more);
                    if (CollectionUtil.isNotEmpty(labels)) {
                        labelList.addAll(labels.size() > 9 ? labels.subList(0, 9) : labels);
                        dataIdList.addAll(dataIds.size() > 9 ? dataIds.subList(0, 9) : dataIds);
                    }
                }
            } catch (Exception ignored) {
            }
            // Tags each label with its option id so the click listener can match by id instead of
            // by text.
            BisectionLabelViewTow.LabelTextProvider<String> labelTextProvider = (textView, index, data) -> {
                if (CollectionUtil.isNotEmpty(dataIdList) && index < dataIdList.size()) {
                    textView.setTag(dataIdList.get(index));
                }
                return labelList.get(index);
            };
            multipleViewHolder.item_goods_multiple_filter_labels.setLabels(labelList, labelTextProvider);
            if (labels.size() > 9) {
                multipleViewHolder.item_goods_multiple_filter_expand_text.setVisibility(View.VISIBLE);
                multipleViewHolder.item_multiple_title_img.setVisibility(View.VISIBLE);
            } else {
                multipleViewHolder.item_goods_multiple_filter_expand_text.setVisibility(View.GONE);
                multipleViewHolder.item_multiple_title_img.setVisibility(View.GONE);
            }
        } else {
            multipleViewHolder.item_goods_multiple_filter_expand_text.setVisibility(View.GONE);
            multipleViewHolder.item_multiple_title_img.setVisibility(View.GONE);
        }

        // A null or empty field type counts as not SINGLE.
        if ((StringUtils.isEmpty(item.getFieldType()) ? "" : item.getFieldType()).equals("SINGLE")) {
            multipleViewHolder.item_goods_multiple_filter_labels.setSelectType(BisectionLabelViewTow.SelectType.SINGLE);
            multipleViewHolder.item_goods_multiple_filter_labels.setMaxSelect(1);
            multipleViewHolder.item_goods_multiple_filter_title_tip.setVisibility(View.GONE);
            multipleViewHolder.ll_toggle_the_state.setVisibility(View.GONE);
        } else {
            multipleViewHolder.item_goods_multiple_filter_labels.setSelectType(BisectionLabelViewTow.SelectType.MULTI);
            multipleViewHolder.item_goods_multiple_filter_labels.setMaxSelect(0);
            multipleViewHolder.item_goods_multiple_filter_title_tip.setVisibility(View.VISIBLE);
            multipleViewHolder.ll_toggle_the_state.setVisibility(View.VISIBLE);
        }
        // Picks are marked by text among the labels now shown. With twelve options folded to nine,
        // a pick at index 10 finds no shown label and nothing is marked.
        if (!selects.isEmpty()) {
            List<Integer> selectArr = new ArrayList<>();
            for (int i = 0; i < labelList.size(); i++) {
                if (selectsLabels.contains(labelList.get(i))) {
                    selectArr.add(i);
                }
            }
            if (CollectionUtil.isNotEmpty(selectArr))
                multipleViewHolder.item_goods_multiple_filter_labels.setSelects(selectArr);
        }

        // selects goes back as the same list object the caller passed in, which ll_more and the
        // listeners keep sharing.
        return new Result(labels, selects, dataIds);
    }

    /**
     * What getResult drew: labels and id run in parallel over the whole option list, and selects
     * is the caller's shared list.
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
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnAdapterListener(OnAdapterListener onAdapterListener) {
        this.onAdapterListener = onAdapterListener;
    }

    /**
     * Game group row, built from view binding instead of findViewById.
     */
    class SiameseNumberViewHolder extends RecyclerView.ViewHolder {
        ItemSiameseNumberXBinding binding;

        public SiameseNumberViewHolder(ItemSiameseNumberXBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
