/*
 * Shows CompensationEntity options as selectable cards with name, odds as a percentage, fee and
 * compensation amount. It puts a recommend tag on the row with the highest odds and tints cards
 * whose select flag is set. setEntities stores the list, finds the highest-odds row with
 * calculateMaxValueAndPosition and then redraws. A list passed only to the constructor therefore
 * leaves maxPosition at -1, and no tag shows until setEntities is called. Taps are forwarded by
 * position to the OnCompensationPickerAdapterListener, and the adapter never changes the select
 * flags itself.
 */
package com.evsatro.goods.ui.activity.online;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.CompensationEntity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;

import java.util.ArrayList;
import java.util.List;

public class CompensationPickerAdapter extends RecyclerView.Adapter<CompensationPickerAdapter.ViewHolder> {

    private Context context;

    private List<CompensationEntity> entities;
    /**
     * These fields hold the result of the last highest-odds scan. maxPosition is -1 when no row is
     * recommended, which matches no position in onBindViewHolder.
     */
    private double maxValue;
    private int maxPosition = -1;
    private String price;

    /**
     * A null list becomes an empty one. No highest-odds scan runs here, so the recommend tag stays
     * hidden until setEntities supplies a list.
     */
    public CompensationPickerAdapter(List<CompensationEntity> entities, Context context, String price) {

        if (entities == null) {
            this.entities = new ArrayList<>();
        } else {
            this.entities = entities;
        }
        this.context = context;
        this.price = price;
    }

    /**
     * Order matters: the maximum must be computed before notifyDataSetChanged, or the rows would
     * rebind against the previous list's recommended position.
     */
    public void setEntities(List<CompensationEntity> entities) {
        this.entities = entities;
        calculateMaxValueAndPosition();
        notifyDataSetChanged();
    }

    /**
     * Runs a single linear scan that starts from the first element. The strict greater-than keeps
     * the earliest of equal values: odds "5", "10", "10" give maxValue 10 and maxPosition 1. Each
     * odds string goes through Double.parseDouble, which throws NumberFormatException on
     * non-numeric text and NullPointerException on null. Either exception escapes from setEntities
     * before the redraw.
     */
    private void calculateMaxValueAndPosition() {
        if (entities.isEmpty()) {
            // Double.MIN_VALUE is the smallest positive double, not the most negative one. What
            // matters is maxPosition -1, because no row index can equal it.
            maxValue = Double.MIN_VALUE;
            maxPosition = -1;
        }else {
            maxValue = Double.parseDouble(entities.get(0).getOdds());
            maxPosition = 0;
            for (int i = 1; i < entities.size(); i++) {
                double currentValue = Double.parseDouble(entities.get(i).getOdds());
                if (currentValue > maxValue) {
                    maxValue = currentValue;
                    maxPosition = i;
                }
            }
        }
    }


    @Override
    public CompensationPickerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compensation_select, parent, false);
        return new CompensationPickerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompensationPickerAdapter.ViewHolder holder, int position) {
        CompensationEntity entity = entities.get(position);

        holder.item_compensation_select_name.setText(entity.getName());
        // The odds string is formatted by AmountUtils.getAmount and shown with a percent sign.
        holder.item_compensation_indemnity_value.setText(AmountUtils.getAmount(entity.getOdds())+"%");
        holder.item_compensation_select_price.setText("￥"+AmountUtils.getAmount(entity.getCompensationFee()));
        if (StringUtils.isNotEmpty(entity.getCompensationAmount())) {
            holder.item_indemnity_amount.setText("￥"+AmountUtils.getAmount(entity.getCompensationAmount()+""));
        } else {
            holder.item_indemnity_amount.setText("");
        }
        // Both branches set the same six views, so a recycled holder never keeps the other state's
        // colours. Selected cards use the red-bordered background, a red price and dark indemnity
        // text and divider; unselected cards use the plain background and grey text and divider.
        if(entity.isSelect()){
            holder.item_compensation_select_layout.setBackgroundResource(R.drawable.style_ffffff_e60f0f_10);
            holder.item_compensation_select_price.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            holder.item_compensation_indemnity_text.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.item_compensation_indemnity_value.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.line.setBackgroundColor(context.getResources().getColor(R.color.color333333));
            holder.item_compensation_indemnity.setTextColor(context.getResources().getColor(R.color.color333333));
        }else {
            holder.item_compensation_select_layout.setBackgroundResource(R.drawable.style_ffffff_f7f7f7_round12);
            holder.item_compensation_select_price.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.item_compensation_indemnity_text.setTextColor(context.getResources().getColor(R.color.color666666));
            holder.item_compensation_indemnity_value.setTextColor(context.getResources().getColor(R.color.color666666));
            holder.line.setBackgroundColor(context.getResources().getColor(R.color.color666666));
            holder.item_compensation_indemnity.setTextColor(context.getResources().getColor(R.color.color666666));
        }
        // Only the row at maxPosition shows the tag. Every other row hides it with GONE, so a
        // recycled holder that once carried the tag loses it and reserves no space for it.
        if (maxPosition == position) {
            holder.item_tag_recommend.setVisibility(View.VISIBLE);
        } else {
            holder.item_tag_recommend.setVisibility(View.GONE);
        }
        // The lambda captures the position at bind time, so selectItem receives the index this row
        // had when it was last bound.
        holder.item_compensation_select_layout.setOnClickListener((view) -> {
            if(onCompensationPickerAdapterListener != null){
                onCompensationPickerAdapterListener.selectItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item_compensation_select_layout;
        private TextView item_compensation_select_name;
        private TextView item_compensation_select_price;
        private TextView item_compensation_indemnity_value;
        private TextView item_indemnity_amount;
        private TextView item_compensation_indemnity_text;
        private View line;
        private TextView item_compensation_indemnity;
        private ImageView item_compensation_select_query;
        private TextView item_compensation_statement;
        private ImageView item_tag_recommend;

        /**
         * Resolves the child views once per inflated row. Binding then only touches these
         * references.
         */
        public ViewHolder(View view) {
            super(view);
            item_compensation_select_layout = view.findViewById(R.id.item_compensation_select_layout);
            item_compensation_select_name = view.findViewById(R.id.item_compensation_select_name);
            item_compensation_select_price = view.findViewById(R.id.item_compensation_select_price);
            item_compensation_indemnity_value = view.findViewById(R.id.item_compensation_indemnity_value);
            item_indemnity_amount = view.findViewById(R.id.item_indemnity_amount);
            item_tag_recommend = view.findViewById(R.id.item_tag_recommend);
            item_compensation_indemnity_text = view.findViewById(R.id.item_compensation_indemnity_text);
            line = view.findViewById(R.id.line);
            item_compensation_indemnity = view.findViewById(R.id.item_compensation_indemnity);

        }

    }

    /**
     * Receives taps on a card; the argument is the row index into the current list.
     */
    public interface OnCompensationPickerAdapterListener {
        void selectItem(int position);
    }

    private OnCompensationPickerAdapterListener onCompensationPickerAdapterListener;

    /**
     * Only one listener is kept, so a new one replaces the old. Passing null stops tap reporting,
     * because the click handler checks for null.
     */
    public void setOnCompensationPickerAdapterListener(OnCompensationPickerAdapterListener onCompensationPickerAdapterListener) {
        this.onCompensationPickerAdapterListener = onCompensationPickerAdapterListener;
    }
}
