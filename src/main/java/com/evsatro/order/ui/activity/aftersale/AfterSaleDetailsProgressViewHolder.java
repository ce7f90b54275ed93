/*
 * Holds one inflated process-node row binding so the adapter can set that row's fields directly.
 */
package com.evsatro.order.ui.activity.aftersale;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.databinding.ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding;

class AfterSaleDetailsProgressViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-visible, so the adapter reads row views without lookups.
     */
    ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding binding;

    public AfterSaleDetailsProgressViewHolder(ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
