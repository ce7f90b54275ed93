/*
 * Shows a list of CompensationEntity options as selectable cards, each with name, fee,
 * introduction text and compensation amount, and tints the cards whose select flag is set. The
 * adapter only reads that flag and never changes it. A tap just passes the row position to the
 * registered OnCompensationPickerIncrementAdapterListener, so the owner of the list has to update
 * the flags and refresh, for example through setData, before the highlight moves. setData can swap
 * the whole list at any time and redraws every row.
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

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.common.CompensationEntity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;

import java.util.ArrayList;
import java.util.List;

public class CompensationIncrementPickerAdapter extends RecyclerView.Adapter<CompensationIncrementPickerAdapter.ViewHolder> {

    private Context context;

    private List<CompensationEntity> entities;
    private String price;

    /**
     * A null list is replaced by an empty one so getItemCount and binding work before data
     * arrives. A non-null list is kept by reference, so later changes the caller makes to it show
     * up on the next bind.
     */
    public CompensationIncrementPickerAdapter(List<CompensationEntity> entities, Context context, String price) {

        if (entities == null) {
            this.entities = new ArrayList<>();
        } else {
            this.entities = entities;
        }
        this.context = context;
        this.price = price;
    }

    /**
     * Replaces the whole list and has RecyclerView rebind every visible row. This is also the way
     * changed select flags become visible, since binding is the only place they are read.
     */
    public void setData(List<CompensationEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }


    @Override
    public CompensationIncrementPickerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_value_select, parent, false);
        return new CompensationIncrementPickerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompensationIncrementPickerAdapter.ViewHolder holder, int position) {
        // Each field below is set in both branches because holders are recycled; leaving out an
        // else would keep the text or colour of whatever entity the holder showed before.
        CompensationEntity entity = entities.get(position);

        holder.item_compensation_select_name.setText(entity.getName());
        // The fee is formatted by AmountUtils.getAmount and prefixed with the yuan sign.
        holder.item_compensation_select_price.setText("￥"+ AmountUtils.getAmount(entity.getCompensationFee()));

        // An empty or missing introduction clears the text rather than leaving a recycled row's
        // introduction in place.
        if (!TextUtils.isEmpty(entity.getIntroduction())) {
            holder.item_compensation_statement.setText(entity.getIntroduction());
        } else {
            holder.item_compensation_statement.setText("");
        }
        // The selected card gets the red-bordered background and red price; every other card gets
        // the plain rounded background and dark price.
        if(entity.isSelect()){
            holder.item_compensation_select_layout.setBackgroundResource(R.drawable.style_ffffff_e60f0f_10);
            holder.item_compensation_select_price.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
        }else {
            holder.item_compensation_select_layout.setBackgroundResource(R.drawable.style_ffffff_f7f7f7_round12);
            holder.item_compensation_select_price.setTextColor(context.getResources().getColor(R.color.color333333));
        }

        // With no compensation amount the field is blanked instead of showing a bare currency
        // sign.
        if (StringUtils.isNotEmpty(entity.getCompensationAmount())) {
            holder.item_indemnity_amount.setText("￥"+AmountUtils.getAmount(entity.getCompensationAmount()+""));
        } else {
            holder.item_indemnity_amount.setText("");
        }

        // The lambda captures the position at bind time, so selectIncrementItem receives the index
        // this row had when it was last bound.
        holder.item_compensation_select_layout.setOnClickListener((view) -> {
            if(onCompensationPickerIncrementAdapterListener != null){
                onCompensationPickerIncrementAdapterListener.selectIncrementItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Looks up each child view once when the row is inflated, so binding does not search the view
     * tree on every scroll.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item_compensation_select_layout;
        private TextView item_compensation_select_name;
        private TextView item_compensation_select_price;
        private TextView item_compensation_statement;
        private TextView item_compensation_indemnity_value;
        private TextView item_indemnity_amount;
        private ImageView item_select_indemnity_img;

        public ViewHolder(View view) {
            super(view);
            item_compensation_select_layout = view.findViewById(R.id.item_compensation_select_layout);
            item_compensation_select_name = view.findViewById(R.id.item_compensation_select_name);
            item_compensation_select_price = view.findViewById(R.id.item_compensation_select_price);
            item_compensation_statement = view.findViewById(R.id.item_compensation_statement);
            item_compensation_indemnity_value = view.findViewById(R.id.item_compensation_indemnity_value);
            item_indemnity_amount = view.findViewById(R.id.item_indemnity_amount);

            item_select_indemnity_img = view.findViewById(R.id.item_select_indemnity_img);
        }

    }

    /**
     * Receives taps on a card; the argument is the row index into the adapter's current list.
     */
    public interface OnCompensationPickerIncrementAdapterListener {
        void selectIncrementItem(int position);
    }

    private OnCompensationPickerIncrementAdapterListener onCompensationPickerIncrementAdapterListener;

    /**
     * Only one listener is kept, so a new one replaces the old. Passing null stops tap reporting,
     * because the click handler checks for null.
     */
    public void setOnCompensationPickerAdapterListener(OnCompensationPickerIncrementAdapterListener onCompensationPickerIncrementAdapterListener) {
        this.onCompensationPickerIncrementAdapterListener = onCompensationPickerIncrementAdapterListener;
    }
}
