/*
 * Renders a row of string titles with one index highlighted by an indicator image and darker text.
 * The index is held in selected, set by setSelected or by a tap, and compared against each bound
 * position.
 */
package com.evsatro.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.recharge.R;
import com.evsatro.recharge.databinding.ItemRechargeTitleBinding;

import java.util.ArrayList;
import java.util.List;

public class ItemRechargeTitleAdapter extends RecyclerView.Adapter<ItemRechargeTitleAdapter.ItemRechargeTitleViewHolder> {
    /**
     * setItems stores the caller's list itself rather than a copy, so later changes to that list
     * show up on the next bind.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Starts at 0, so the first title is highlighted by default; a value outside the list's range
     * highlights nothing.
     */
    private int selected = 0;
    OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public ItemRechargeTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemRechargeTitleViewHolder(ItemRechargeTitleBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ItemRechargeTitleViewHolder holder, int position) {
        holder.binding.tvName.setText(mData.get(position));
        if (position == selected) {
            holder.binding.ivSelected.setVisibility(View.VISIBLE);
            holder.binding.tvName.setTextColor(holder.binding.getRoot().getResources().getColor(R.color.color333333));
        } else {
            // INVISIBLE keeps the indicator's space, so titles do not shift when the selection
            // moves.
            holder.binding.ivSelected.setVisibility(View.INVISIBLE);
            holder.binding.tvName.setTextColor(holder.binding.getRoot().getResources().getColor(R.color.color666666));
        }
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The selection is recorded only when a listener is set, and no redraw is
                // requested here. The highlight moves when rows are rebound, for example through
                // setSelected.
                selected = position;
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setItems(List<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class ItemRechargeTitleViewHolder extends RecyclerView.ViewHolder {
        ItemRechargeTitleBinding binding;

        public ItemRechargeTitleViewHolder(ItemRechargeTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
