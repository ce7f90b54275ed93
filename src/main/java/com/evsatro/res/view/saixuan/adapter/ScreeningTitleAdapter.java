/*
 * Shows a column of filter category titles in which one row is selected and its two neighbours get
 * rounded corners. Rows may be any of three entity types, told apart with instanceof. The
 * selection lives only in selected. A tap just reports the position, and the caller shows the
 * change by calling setSelected, which rebinds all rows.
 */
package com.evsatro.res.view.saixuan.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.res.R;
import com.evsatro.res.databinding.ItemScreeningTitleBinding;
import com.evsatro.res.view.saixuan.bean.PopConfigScriptPropertyAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigOptionsEntity;

import java.util.ArrayList;
import java.util.List;

public class ScreeningTitleAdapter extends RecyclerView.Adapter<ScreeningTitleAdapter.ScreeningTitleViewHolder> {
    /**
     * Owned by the adapter; setData copies elements into it instead of keeping the caller's list.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Not reset by setData, so a value past the new end highlights no row.
     */
    private int selected = 0;
    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public ScreeningTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemScreeningTitleBinding binding = ItemScreeningTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ScreeningTitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ScreeningTitleViewHolder holder, int position) {
        Object entity = mData.get(position);
        // Only these three types set the title: two read getPropertyName and one reads getName.
        if (entity instanceof  PopPropertyConfigOptionsEntity){
            PopPropertyConfigOptionsEntity optionsEntity = (PopPropertyConfigOptionsEntity) entity;
            holder.binding.tvTitle.setText(optionsEntity.getPropertyName());
        }else  if (entity instanceof  PopConfigScriptPropertyAuctionEntity){
            PopConfigScriptPropertyAuctionEntity optionsEntity = (PopConfigScriptPropertyAuctionEntity) entity;
            holder.binding.tvTitle.setText(optionsEntity.getName());
        }else if (entity instanceof PopPropertyConfigAuctionEntity){
            PopPropertyConfigAuctionEntity optionsEntity = (PopPropertyConfigAuctionEntity) entity;
            holder.binding.tvTitle.setText(optionsEntity.getPropertyName());
        }
        // Defaults for every row, overridden below only for the selected row. Resetting them here
        // stops a recycled row from keeping bold or dark text.
        holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.color666666));
        holder.binding.tvTitle.setTypeface(Typeface.DEFAULT);
        // With selected = 2, row 2 is white, row 1 gets bottom-right rounding, row 3 gets
        // top-right rounding, and all other rows are grey. With selected = 0, no row matches
        // selected - 1, so only row 1 is rounded.
        if (selected == position){
            holder.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.white));
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.color333333));
            holder.binding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        }else if ((selected-1)==position){
            holder.binding.tvTitle.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.style_b_r_round8));
        }else if ((selected+1)==position){
            holder.binding.tvTitle.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.style_t_r_round8));
        }else {
            holder.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.colorF7F7F7));
        }

        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener!=null){
                // Reports the bind-time position only; the highlight does not move until
                // setSelected is called.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ScreeningTitleViewHolder extends RecyclerView.ViewHolder {
        ItemScreeningTitleBinding binding;
        public ScreeningTitleViewHolder(@NonNull ItemScreeningTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setData(List<Object> data) {
        mData.clear();
        // When CollectionUtil.isEmpty reports the list empty, an empty list is added instead,
        // which leaves no rows.
        if (CollectionUtil.isEmpty(data)) {
            data = new ArrayList<>();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Changes only the highlight and rebinds; it does not call the click listener.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

}
