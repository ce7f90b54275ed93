/*
 * Binds a list of filter properties to rows, each showing a title and a label view of that
 * property's option values. A row with more than nine options starts collapsed to its first nine
 * labels and is opened or shut through its expand layout, and open rows are remembered by position
 * in a list the whole adapter shares. Label clicks write the choice back into the options' select
 * flags and rebuild the selected indices that both click handlers of the row use. Each label click
 * also reports the row position to an optional listener. A type of SINGLE allows one choice per
 * row, and any other type allows several with a count tip.
 */
package com.evsatro.goods.ui.view.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.ListGoodsPropertyConfigOptionsBean;
import com.evsatro.base.common.Option;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.res.labels.BisectionLabelViewTow;

import java.util.ArrayList;
import java.util.List;

public class SingleFilterAdapter extends RecyclerView.Adapter<SingleFilterAdapter.ViewHolder> {

    /**
     * Positions of expanded rows, stored as strings and looked up with contains and remove; a row
     * whose position is here shows all of its labels.
     */
    List<String> opned=new ArrayList<>();
    /**
     * Label clicks change the select flags of the options inside these beans in place, so whoever
     * passed this list in can read the user's choices from it.
     */
    private List<ListGoodsPropertyConfigOptionsBean> singleItems;

    private Context context;

    /**
     * A null list becomes an empty one so getItemCount can return 0 instead of dereferencing null.
     */
    public SingleFilterAdapter(List<ListGoodsPropertyConfigOptionsBean> singleItems,Context context) {
        if (singleItems == null) {
            this.singleItems=new ArrayList<>();
        }else {
            this.singleItems = singleItems;
        }
        this.context = context;
    }

    /**
     * Swaps the backing list and rebinds every row; the expanded-position list is left as it is.
     */
    public void setSingleItems(List<ListGoodsPropertyConfigOptionsBean> singleItems) {
        this.singleItems = singleItems;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_single_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Builds two parallel views of the options: ops holds each value as text and selects holds
        // the indices of options flagged as selected. For example, options A (selected), B and C
        // (selected) give ops ["A","B","C"] and selects [0,2].
        ListGoodsPropertyConfigOptionsBean bean = singleItems.get(position);
        holder.item_goods_single_filter_title.setText(bean.getPropertyName());
        List<Option> options = bean.getOptions();
        List<String> ops = new ArrayList<>();
        List<Integer> selects=new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isSelect()){
                selects.add(i);
            }
            // The option value is not a String, so toString() gives the text that is shown and
            // later compared against the clicked label's text.
            ops.add(options.get(i).getValue().toString());
        }
        if (CollectionUtil.isNotEmpty(ops)){
            // Collapsed items show at most the first nine labels
            List<String> threeTags = new ArrayList<>();
            try {
                // With no row expanded yet, the row falls to the collapsed branch below; otherwise
                // this row's own position decides.
                if (CollectionUtil.isNotEmpty(opned)){
                    if (opned.contains(String.valueOf(position))){
                        holder.item_goods_single_filter_expand_text.setText("收起");
                        holder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_fold_grey_good_more);
                        threeTags.addAll(ops);
                        if (!selects.isEmpty()){
                            holder.item_goods_single_filter_labels.setSelects(selects);
                        }
                    }else {
                        holder.item_goods_single_filter_expand_text.setText("展开");
                        holder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_unfold_grey_good_more);
                        threeTags.addAll(ops.size()>9?ops.subList(0,9):ops);
                        if (!selects.isEmpty()){
                            holder.item_goods_single_filter_labels.setSelects(selects);
                        }
                    }
                }else {
                    holder.item_goods_single_filter_expand_text.setText("展开");
                    holder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_unfold_grey_good_more);
                    threeTags.addAll(ops.size()>9?ops.subList(0,9):ops);
                    if (!selects.isEmpty()){
                        holder.item_goods_single_filter_labels.setSelects(selects);
                    }
                }
            }catch (Exception e){

            }

            // The toggle appears only when collapsing would hide something. With 12 options, nine
            // labels show and the toggle is visible; with nine or fewer, every label shows and the
            // toggle is gone.
            holder.item_goods_single_filter_labels.setLabels(threeTags);
            if (ops.size()>9){
                holder.item_goods_single_filter_expand_text.setVisibility(View.VISIBLE);
                holder.item_goods_single_filter_img.setVisibility(View.VISIBLE);
            }else {
                holder.item_goods_single_filter_expand_text.setVisibility(View.GONE);
                holder.item_goods_single_filter_img.setVisibility(View.GONE);
            }
        }
        // SINGLE limits the labels to one choice and hides both tips. Every other type switches to
        // multi-select and shows a count of chosen options, such as "已选 (2)" for two.
        if (bean.getGoodsFieldType().equals("SINGLE")){
            holder.item_goods_single_filter_labels.setSelectType(BisectionLabelViewTow.SelectType.SINGLE);
            holder.item_goods_single_filter_labels.setMaxSelect(1);
            holder.item_goods_single_filter_selected_tip.setVisibility(View.GONE);
            holder.item_goods_single_filter_title_tip.setVisibility(View.GONE);
        }else {
            holder.item_goods_single_filter_labels.setSelectType(BisectionLabelViewTow.SelectType.MULTI);
            holder.item_goods_single_filter_labels.setMaxSelect(0);
            holder.item_goods_single_filter_title_tip.setVisibility(View.VISIBLE);
            if (CollectionUtil.isNotEmpty(selects)){
                holder.item_goods_single_filter_selected_tip.setVisibility(View.VISIBLE);
                holder.item_goods_single_filter_selected_tip.setText("已选 ("+selects.size()+")");
            }else {
                holder.item_goods_single_filter_selected_tip.setVisibility(View.GONE);
            }
        }
        // The selection is applied once more after the select type and limit are set above, so the
        // final call uses the mode chosen for this row.
        if (!selects.isEmpty()){
            holder.item_goods_single_filter_labels.setSelects(selects);
        }
        // The listener is told about the click before the option flags below are changed, so it
        // still sees the previous selection in the bean.
        holder.item_goods_single_filter_labels.setOnLabelClickListener((view, o, i) -> {
            if (onSingleAdapterListener!=null){
                onSingleAdapterListener.onSingle(position);
            }
            try {
                // Only a non-empty type other than SINGLE takes this multi-choice path; an empty
                // type falls to the single-choice branch, which clears every flag first.
                if (!StringUtils.isEmpty(bean.getGoodsFieldType()) && !bean.getGoodsFieldType().equals("SINGLE")){
                    if (CollectionUtil.isNotEmpty(singleItems.get(position).getOptions())){
                        for (int j = 0; j < singleItems.get(position).getOptions().size(); j++) {
                            // The clicked label is matched to an option by comparing its text with
                            // the option's value text. Each option whose value equals that text
                            // gets the label's new selected state, so duplicate values change
                            // together.
                            if (singleItems.get(position).getOptions().get(j).getValue()!=null && !StringUtils.isEmpty(singleItems.get(position).getOptions().get(j).getValue().toString()) && !StringUtils.isEmpty(((TextView) view).getText().toString())
                                    && singleItems.get(position).getOptions().get(j).getValue().toString().equals(((TextView) view).getText().toString())){
                                singleItems.get(position).getOptions().get(j).setSelect(view.isSelected());
                            }
                        }
                    }
                    // selects is the list captured by this row's lambdas, so rebuilding it here
                    // means a later expand or collapse reapplies the updated choice.
                    selects.clear();
                    for (int j = 0; j < singleItems.get(position).getOptions().size(); j++) {
                        if (singleItems.get(position).getOptions().get(j).isSelect()){
                            selects.add(j);
                        }
                    }
                    if (CollectionUtil.isNotEmpty(selects)){
                        holder.item_goods_single_filter_selected_tip.setVisibility(View.VISIBLE);
                        holder.item_goods_single_filter_selected_tip.setText("已选 ("+selects.size()+")");
                    }else {
                        holder.item_goods_single_filter_selected_tip.setVisibility(View.GONE);
                    }
                }else {
                    if (CollectionUtil.isNotEmpty(singleItems.get(position).getOptions())) {
                        for (int j = 0; j < singleItems.get(position).getOptions().size(); j++) {
                            // Every flag is cleared first and then only the matching option is set
                            // again, and only if the label is now selected. Tapping the selected
                            // label again therefore leaves no option chosen.
                            singleItems.get(position).getOptions().get(j).setSelect(false);
                            if (view.isSelected()){
                                if (singleItems.get(position).getOptions().get(j).getValue()!=null && !StringUtils.isEmpty(singleItems.get(position).getOptions().get(j).getValue().toString()) && !StringUtils.isEmpty(((TextView) view).getText().toString())
                                        && singleItems.get(position).getOptions().get(j).getValue().toString().equals(((TextView) view).getText().toString())){
                                    singleItems.get(position).getOptions().get(j).setSelect(true);
                                }
                            }
                        }
                    }
                    selects.clear();
                    for (int j = 0; j < singleItems.get(position).getOptions().size(); j++) {
                        if (singleItems.get(position).getOptions().get(j).isSelect()){
                            selects.add(j);
                        }
                    }
                }
            }catch (Exception e){

            }
        });
        // Toggles this row's entry in the expanded list and redraws the labels right away from the
        // ops list captured at bind time, without a full rebind.
        holder.item_goods_single_filter_expand_layout.setOnClickListener(v -> {
            try {
                if (opned.contains(String.valueOf(position))){
                    opned.remove(String.valueOf(position));
                    holder.item_goods_single_filter_expand_text.setText("展开");
                    holder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_unfold_grey_good_more);
                    List<String> shownLabels = new ArrayList<>();
                    if (CollectionUtil.isNotEmpty(ops)){
                        // Collapsing goes back to the first nine labels, or to all of them if
                        // there are nine or fewer.
                        shownLabels.addAll(ops.size()>9?ops.subList(0,9):ops);
                    }
                    holder.item_goods_single_filter_labels.setLabels(shownLabels);
                    if (!selects.isEmpty()){
                        holder.item_goods_single_filter_labels.setSelects(selects);
                    }
                }else {
                    opned.add(String.valueOf(position));
                    holder.item_goods_single_filter_expand_text.setText("收起");
                    holder.item_goods_single_filter_img.setImageResource(R.mipmap.icon_fold_grey_good_more);
                    holder.item_goods_single_filter_labels.setLabels(ops);
                    if (!selects.isEmpty()){
                        holder.item_goods_single_filter_labels.setSelects(selects);
                    }
                }
            }catch (Exception e){

            }
        });
    }

    @Override
    public int getItemCount() {
        return singleItems.size();
    }

    /**
     * Holds the row's views, looked up once when the row is created so binding does not search the
     * layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout item_goods_single_filter_expand_layout;
        private TextView item_goods_single_filter_title;
        private BisectionLabelViewTow item_goods_single_filter_labels;
        private TextView item_goods_single_filter_expand_text;
        private ImageView item_goods_single_filter_img;
        private TextView item_goods_single_filter_title_tip;
        private TextView item_goods_single_filter_selected_tip;

        public ViewHolder(View itemView) {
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
     * Optional; when it is null, label clicks still update the options but nothing is reported.
     */
    private OnSingleAdapterListener onSingleAdapterListener;
    public interface OnSingleAdapterListener{
        void onSingle(int position);
    }
    public void setOnSingleAdapterListener(OnSingleAdapterListener onSingleAdapterListener){
        this.onSingleAdapterListener=onSingleAdapterListener;
    }


}
