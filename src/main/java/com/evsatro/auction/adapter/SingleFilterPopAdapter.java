/*
 * Renders option-group filter rows, each with a title and a BisectionLabelView of option values,
 * in single- or multi-select mode chosen by goodsFieldType. Selection state lives in the option
 * entities' select flags. Binding reads the flags into a list of indices, and label clicks write
 * them back and then notify OnSingleAdapterListener with the row position. Groups with more than
 * nine options show only the first nine until expanded. The opned list remembers which positions
 * are expanded, so the state survives rebinding, and the expand layout toggles it.
 */
package com.evsatro.auction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.auction.R;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.labels.BisectionLabelView;
import com.evsatro.res.view.saixuan.bean.PopOptionAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigOptionsEntity;

import java.util.ArrayList;
import java.util.List;

public class SingleFilterPopAdapter extends RecyclerView.Adapter<SingleFilterPopAdapter.ViewHolder> {

    /**
     * Held by reference; label clicks change the select flags of the caller's option objects in
     * place.
     */
    private List<PopPropertyConfigOptionsEntity> singleItems;
    private Context context;
    /**
     * Stores expanded row positions as strings, for example "3"; setSingleItems does not clear it,
     * so expansion stays keyed by position after new data is set.
     */
    List<String> opned=new ArrayList<>();
    public SingleFilterPopAdapter(List<PopPropertyConfigOptionsEntity> singleItems,Context context) {
        if (singleItems==null) this.singleItems = new ArrayList<>();
        else this.singleItems=singleItems;
        this.context= context;
    }
    /**
     * Unlike the constructor, no empty-list substitute is used here.
     */
    public void setSingleItems(List<PopPropertyConfigOptionsEntity> singleItems) {
        this.singleItems = singleItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SingleFilterPopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auction_goods_single_filter_pop,parent,false);
        return new SingleFilterPopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleFilterPopAdapter.ViewHolder holder, int position) {
        PopPropertyConfigOptionsEntity entity = singleItems.get(position);
        holder.item_goods_single_filter_title.setText(entity.getPropertyName());
        // getOptions must be non-null and each option value non-null here, because the loop calls
        // size() and getValue().toString() without checks.
        List<PopOptionAuctionEntity> options = entity.getOptions();
        List<String> labels=new ArrayList<>();
        List<Integer> selects=new ArrayList<>();
        // Example: options A (selected), B, C (selected) give labels [A, B, C] and selects [0, 2].
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isSelect()){
                selects.add(i);
            }
            labels.add(options.get(i).getValue().toString());
        }
        // Skipped entirely when the group has no options.
        if (CollectionUtil.isNotEmpty(labels)) {
            List<String> labTemp=new ArrayList<>();
            try {
                //opned 记录已展开的位置：已展开显示全部标签，否则最多显示 9 个
                if (CollectionUtil.isNotEmpty(opned)&&opned.contains(String.valueOf(position))){
                    holder.item_goods_single_filter_expand_text.setText("收起");
                    holder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_fold_grey_good_more_pop);
                    labTemp.addAll(labels);
                    if (!selects.isEmpty()) holder.item_goods_single_filter_labels.setSelects(selects);
                }else{
                    holder.item_goods_single_filter_expand_text.setText("展开");
                    holder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_unfold_grey_good_more_pop);
                    // With 12 options, the collapsed row shows labels 0 to 8; with 9 or fewer, all
                    // are shown.
                    labTemp.addAll(labels.size()>9 ? labels.subList(0,9):labels);
                    if (!selects.isEmpty())holder.item_goods_single_filter_labels.setSelects(selects);
                }
            }catch (Exception e){ }
            holder.item_goods_single_filter_labels.setLabels(labTemp);
            // The toggle is only visible when there are more than nine labels, so a group of
            // exactly nine never shows it.
            if (labels.size()>9){
                holder.item_goods_single_filter_expand_text.setVisibility(View.VISIBLE);
                holder.item_goods_single_filter_img.setVisibility(View.VISIBLE);
            }else{
                holder.item_goods_single_filter_expand_text.setVisibility(View.GONE);
                holder.item_goods_single_filter_img.setVisibility(View.GONE);
            }
        }

        //设置标签选项布局
        if (StringUtils.isEmpty(entity.getGoodsFieldType()) || entity.getGoodsFieldType().equals("SINGLE")){
            // A null, empty or "SINGLE" field type means single select with at most one choice,
            // and the title and count tips are hidden; any other value uses multi-select.
            holder.item_goods_single_filter_labels.setSelectType(BisectionLabelView.SelectType.SINGLE);
            holder.item_goods_single_filter_labels.setMaxSelect(1);
            //已选个数 = 如果是单选 ，则不展示 已选个数
            holder.item_goods_single_filter_selected_tip.setVisibility(View.GONE);
            holder.item_goods_single_filter_title_tip.setVisibility(View.GONE);

        }else{
            // Multi-select shows the title tip and, when anything is selected, a count such as "已选
            // (2)" taken from the flags at bind time.
            holder.item_goods_single_filter_labels.setSelectType(BisectionLabelView.SelectType.MULTI);
            holder.item_goods_single_filter_labels.setMaxSelect(0);
            holder.item_goods_single_filter_title_tip.setVisibility(View.VISIBLE);

            if (CollectionUtil.isNotEmpty(selects)){
                holder.item_goods_single_filter_selected_tip.setVisibility(View.VISIBLE);
                holder.item_goods_single_filter_selected_tip.setText("已选 ("+selects.size()+")");
            }else{
                holder.item_goods_single_filter_selected_tip.setVisibility(View.GONE);
            }
        }
        // Selections are applied once more after the select type and maximum are set.
        if (!selects.isEmpty()){
            holder.item_goods_single_filter_labels.setSelects(selects);
        }
//选择事件监听
        holder.item_goods_single_filter_labels.setOnLabelClickListener((textView, label, isSelect) -> {
            // The listener runs before the flags below are updated, so during onSingle the entity
            // still holds the previous selection.
            if (onSingleAdapterListener!=null){
                onSingleAdapterListener.onSingle(position);
            }
            try {
                if (StringUtils.isEmpty(entity.getGoodsFieldType()) || entity.getGoodsFieldType().equals("SINGLE")){
                    //单选
                    if (CollectionUtil.isNotEmpty(singleItems.get(position).getOptions())){
                        // Single mode clears every flag and then sets only options whose value
                        // text equals the clicked label's text while that label is selected. With
                        // A and B where B is selected, clicking A leaves A true and B false;
                        // tapping the selected label to deselect it leaves none set.
                        for (int k = 0; k < singleItems.get(position).getOptions().size(); k++) {
                            singleItems.get(position).getOptions().get(k).setSelect(false);
                            //标签被选中且值相同时设为选中
                            if (textView.isSelected() && singleItems.get(position).getOptions().get(k).getValue() !=null && !StringUtils.isEmpty(singleItems.get(position).getOptions().get(k).getValue().toString()) && !StringUtils.isEmpty(textView.getText().toString()) && singleItems.get(position).getOptions().get(k).getValue().toString().equals(textView.getText().toString())){
                                singleItems.get(position).getOptions().get(k).setSelect(true);
                            }
                        }
                    }
                    // selects is the list captured by this bind; rebuilding it lets a later expand
                    // or collapse reapply the current choice instead of the bind-time one.
                    selects.clear();
                    for (int k = 0; k < singleItems.get(position).getOptions().size(); k++) {
                        if (singleItems.get(position).getOptions().get(k).isSelect()) selects.add(k);
                    }
                }else{
                    //多选
                    if (CollectionUtil.isNotEmpty(singleItems.get(position).getOptions())){
                        for (int k = 0; k < singleItems.get(position).getOptions().size(); k++) {
                            // Only options whose value text matches the label change, each set to
                            // the label's selected state; duplicate values change together.
                            if (singleItems.get(position).getOptions().get(k).getValue() !=null && !StringUtils.isEmpty(singleItems.get(position).getOptions().get(k).getValue().toString()) && !StringUtils.isEmpty(textView.getText().toString()) && singleItems.get(position).getOptions().get(k).getValue().toString().equals(textView.getText().toString())){
                                singleItems.get(position).getOptions().get(k).setSelect(textView.isSelected());
                            }
                        }
                    }
                    selects.clear();
                    //已选
                    for (int k = 0; k < singleItems.get(position).getOptions().size(); k++) {
                        if (singleItems.get(position).getOptions().get(k).isSelect()){
                            selects.add(k);
                        }
                    }
                    // The count tip is refreshed in place without rebinding the row.
                    if (CollectionUtil.isNotEmpty(selects)){
                        holder.item_goods_single_filter_selected_tip.setVisibility(View.VISIBLE);
                        holder.item_goods_single_filter_selected_tip.setText("已选 ("+selects.size()+")");
                    }else{
                        holder.item_goods_single_filter_selected_tip.setVisibility(View.GONE);
                    }
                }

            }catch (Exception e){ }
        });

//展开收起点击事件
        holder.item_goods_single_filter_expand_layout.setOnClickListener(v -> {
            try {
                // Positions are stored as String so remove(Object) deletes the matching entry;
                // with integers, remove(int) would delete by index instead.
                if (opned.contains(String.valueOf(position))){//包含就说明是展开状态，要收起显示
                    opned.remove(String.valueOf(position));
                    holder.item_goods_single_filter_expand_text.setText("展开");
                    holder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_unfold_grey_good_more_pop);

                    List<String> collapsedLabels=new ArrayList<>();
                    if (CollectionUtil.isNotEmpty(labels)) {
                        // Collapsing rebuilds the first nine from the labels captured at bind
                        // time.
                        collapsedLabels.addAll(labels.size() > 9 ? labels.subList(0, 9) : labels);
                    }
                    holder.item_goods_single_filter_labels.setLabels(collapsedLabels);
                    if (!selects.isEmpty()) holder.item_goods_single_filter_labels.setSelects(selects);

                }else{//不包含是收起状态，要展开显示
                    opned.add(String.valueOf(position));
                    holder.item_goods_single_filter_expand_text.setText("收起");
                    holder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_fold_grey_good_more_pop);
                    // Expanding shows every label, then reapplies the latest selection indices.
                    holder.item_goods_single_filter_labels.setLabels(labels);
                    if (!selects.isEmpty()) holder.item_goods_single_filter_labels.setSelects(selects);
                }
            }catch (Exception e){ }
        });
    }

    @Override
    public int getItemCount() {
        return singleItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        //标题
        private TextView item_goods_single_filter_title;
        //标题提示 = 选择type = 多选 展示
        private TextView item_goods_single_filter_title_tip;
        //选择个数标记
        private TextView item_goods_single_filter_selected_tip;
        //标签布局
        private BisectionLabelView item_goods_single_filter_labels;
        //点击布局，展开，收起
        private ConstraintLayout item_goods_single_filter_expand_layout;
        //展开收起引导语
        private TextView item_goods_single_filter_expand_text;
        //展开收起图标
        private ImageView item_goods_single_filter_img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_goods_single_filter_expand_layout = itemView.findViewById(R.id.item_goods_single_filter_expand_layout);
            item_goods_single_filter_title = itemView.findViewById(R.id.item_goods_single_filter_title);
            item_goods_single_filter_img = itemView.findViewById(R.id.item_goods_single_filter_img);
            item_goods_single_filter_labels = itemView.findViewById(R.id.item_goods_single_filter_labels);
            item_goods_single_filter_expand_text = itemView.findViewById(R.id.item_goods_single_filter_expand_text);

            item_goods_single_filter_title_tip = itemView.findViewById(R.id.item_goods_single_filter_title_tip);
            item_goods_single_filter_selected_tip = itemView.findViewById(R.id.item_goods_single_filter_selected_tip);
        }
    }

    /**
     * Optional; while null, clicks still update the flags but nobody is notified.
     */
    private OnSingleAdapterListener onSingleAdapterListener;

    public void setOnSingleAdapterListener(OnSingleAdapterListener onSingleAdapterListener) {
        this.onSingleAdapterListener = onSingleAdapterListener;
    }

    public interface OnSingleAdapterListener{
        /**
         * Receives only the row position, not which option was clicked; callers must read the
         * option flags to learn the selection.
         */
        void onSingle(int parentPosition);
    }
}
