/*
 * Shows goods classes as buttons and keeps one picked position. setData replaces the list, and
 * onBindViewHolder styles each button by whether its position equals mPosition. A click moves
 * mPosition, rebinds every row and passes the clicked class to the listener.
 */
package com.evsatro.order.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.GoodsClassEntity;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ItemGoodsOrderCategoryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods-class filter row of the order lists: one button per class, the picked one in red.
 * The first entry is picked at start.
 */
public class GoodsOrderCategoryAdapter extends RecyclerView.Adapter<GoodsOrderCategoryAdapter.ViewHolder> {

    private final List<GoodsClassEntity> mDataList = new ArrayList<>();
    /**
     * Index of the picked class; setData does not reset it, so a new list keeps the same index
     * picked.
     */
    private int mPosition = 0;
    private OnItemClickListener onItemClickListener;

    /**
     * Copies the entries into the adapter's own list, so later adds or removes on the passed list
     * are not seen.
     */
    public void setData(List<GoodsClassEntity> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemGoodsOrderCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean picked = position == mPosition;
        holder.binding.btnCategory.setText(mDataList.get(position).getName());
        holder.binding.btnCategory.setTextColor(Color.parseColor(picked ? "#E01B28" : "#666666"));
        holder.binding.btnCategory.setBackgroundResource(picked ? R.drawable.style_fff5f5_ff707a : R.drawable.style_f7f7f7_round4);
        holder.binding.btnCategory.setOnClickListener(v -> {
            // The position is read when the click happens rather than captured at bind time, so it
            // stays correct after rows move; NO_POSITION means the row has no position at that
            // moment, and the click is ignored.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            mPosition = clicked;
            // Rebinds every row, so the old pick loses its highlight and the new one gains it.
            notifyDataSetChanged();
            // The listener is optional; without one, a click only moves the highlight.
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(mDataList.get(clicked));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void itemClick(GoodsClassEntity entity);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemGoodsOrderCategoryBinding binding;

        ViewHolder(ItemGoodsOrderCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
