/*
 * Holds the generated binding for one sold-goods row, so the adapter reaches that row's views
 * directly on each bind.
 */
package com.evsatro.goods.ui.activity.isell;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.databinding.ItemBottomSoldListBinding;

class BottomGoodListViewHolder extends RecyclerView.ViewHolder {
    ItemBottomSoldListBinding binding;
    public BottomGoodListViewHolder(ItemBottomSoldListBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
