/*
 * Shows a list of option groups as tappable labels and keeps exactly one index marked as selected.
 * setData stores a new list, resets the selection to the first row and reports that first group to
 * the listener before redrawing. A tap reports the tapped group and its position to the listener,
 * then moves the selection and redraws every row. Selection and styling are kept in the adapter
 * through selectedPosition, not on the data objects.
 */
package com.evsatro.goods.ui.view.filter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.ListGoodsConfigScriptPropertyBean;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ItemOptionGroupsBinding;

import java.util.ArrayList;
import java.util.List;

public class OptionGroupAdapter extends RecyclerView.Adapter<OptionGroupAdapter.OptionGroupViewHolder> {

    private List<ListGoodsConfigScriptPropertyBean.OptionGroupsBeanX> mData = new ArrayList<>();
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted whenever the
     * list has items.
     */
    private int selectedPosition = 0;
    private OnOptionGroupAdapterListener listener;

    /**
     * Stores the given list itself rather than a copy. The initial callback only fires if
     * setListener was already called, so call setListener before setData to receive it.
     */
    public void setData(List<ListGoodsConfigScriptPropertyBean.OptionGroupsBeanX> Data) {
        this.mData = Data;
        this.selectedPosition = 0;
        if (CollectionUtil.isNotEmpty(mData) && listener!=null) {
            try{
                // Any exception thrown by the listener is swallowed here so that the refresh below
                // still runs.
                listener.onOptionGroup(mData.get(0),0);
            }catch (Exception e){

            }

        }
        notifyDataSetChanged();
    }

    @Override
    public OptionGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemOptionGroupsBinding binding = ItemOptionGroupsBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false);
        return new OptionGroupViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OptionGroupViewHolder holder, int position) {

        final ListGoodsConfigScriptPropertyBean.OptionGroupsBeanX item = mData.get(position);
        // A null or empty group name shows as an empty label.
        holder.binding.tvOptionGroup.setText(StringUtils.isEmpty(item.getGroupName())? "" : item.getGroupName());

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called even when the row tapped is already selected, so it can
                // receive the same group twice in a row.
                if (listener != null) {
                    listener.onOptionGroup(item,position);
                }
                if(selectedPosition!=position) {
                    selectedPosition = position;
                    // Every row is redrawn because both the previously selected row and the new
                    // one must change style.
                    notifyDataSetChanged();
                }
            }
        });

        if(selectedPosition==position)
        {
            holder.binding.tvOptionGroup.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(),R.color.colorE60F0F));
            holder.binding.tvOptionGroup.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

            holder.binding.tvOptionGroup.setBackground(ContextCompat.getDrawable(holder.binding.getRoot().getContext(),R.drawable.style_ffffff_round_f38787_line));
        }
        else
        {
            // Holders are recycled, so the unselected branch must reset colour, background and
            // typeface that a previous selected bind may have left.
            holder.binding.tvOptionGroup.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(),R.color.color666666));
            holder.binding.tvOptionGroup.setBackground(ContextCompat.getDrawable(holder.binding.getRoot().getContext(),R.drawable.style_f7f7f7_round));
            try {
                // A null typeface puts the text back on the default face, undoing the medium face
                // set for the selected row.
                holder.binding.tvOptionGroup.setTypeface(null);
            }catch (Exception e){};
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class OptionGroupViewHolder extends RecyclerView.ViewHolder {

        ItemOptionGroupsBinding binding;


        public OptionGroupViewHolder(ItemOptionGroupsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    public void setListener(OnOptionGroupAdapterListener listener) {
        this.listener = listener;
    }

    public interface OnOptionGroupAdapterListener {
        void onOptionGroup(ListGoodsConfigScriptPropertyBean.OptionGroupsBeanX item,int position);
    }

}
