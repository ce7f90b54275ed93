/*
 * Holds the inflated item_bottom_good binding so BottomGoodListAdapter can reach each row's views
 * when binding data.
 */
package com.evsatro.msg.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.databinding.ItemBottomGoodBinding;

class BottomGoodListViewHolder extends RecyclerView.ViewHolder {

    ItemBottomGoodBinding binding;

    public BottomGoodListViewHolder(ItemBottomGoodBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
