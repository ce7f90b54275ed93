/*
 * Shows each bargaining record as one history row: a price line, a joined status line, a joined
 * pay-status line and a change time. Unlike CurrentBargainAdapter it has no footer and no click
 * callbacks. setEntities replaces the list and rebinds every row.
 */
package com.evsatro.order.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.order.databinding.ItemHisBargainBinding;
import com.evsatro.order.entity.SellerBargainingDetailsEntity;

import java.util.ArrayList;
import java.util.List;

public class CurrentBargainChildAdapter extends RecyclerView.Adapter<CurrentBargainChildAdapter.CurrentBargainViewHolder> {
    /**
     * After setEntities this is the caller's list reference.
     */
    private List<SellerBargainingDetailsEntity> mData = new ArrayList<>();

    @NonNull
    @Override
    public CurrentBargainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrentBargainViewHolder(ItemHisBargainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull CurrentBargainViewHolder holder, int position) {

        SellerBargainingDetailsEntity item = mData.get(position);
        // The simple message is the fallback text. A non-empty maxPrice replaces it with "￥" plus
        // AmountUtils.getAmount of that price.
        holder.binding.hisTopPrice.setText(item.getSimpleMessage());
        if (!TextUtils.isEmpty(item.getMaxPrice())) {
            holder.binding.hisTopPrice.setText("￥" + AmountUtils.getAmount(item.getMaxPrice()));
        }
        // Status name and sub-status name are joined with "-". "A" and "B" give "A-B", only "A"
        // gives "A", only "B" gives "-B", and neither gives empty text.
        StringBuilder statusText = new StringBuilder();
        {
            if (!TextUtils.isEmpty(item.getStatusName())) {
                statusText.append(item.getStatusName());
            }
            if (!TextUtils.isEmpty(item.getSubStatusName())) {
                statusText.append("-");
                statusText.append(item.getSubStatusName());
            }
            holder.binding.hisReasonStatus.setText(statusText.toString());
        }

        // The pay-status names are joined by the same rule as the status line.
        StringBuilder payStatusText = new StringBuilder();
        {
            if (!TextUtils.isEmpty(item.getBargainOrderPayStatusName())) {
                payStatusText.append(item.getBargainOrderPayStatusName());
            }
            if (!TextUtils.isEmpty(item.getSubBargainOrderPayStatusName())) {
                payStatusText.append("-");
                payStatusText.append(item.getSubBargainOrderPayStatusName());
            }
            holder.binding.hisReason.setText(payStatusText.toString());
        }

        if (!TextUtils.isEmpty(item.getCauseChangeTime())) {
            holder.binding.hisTime.setText(item.getCauseChangeTime());
        }


    }

    @Override
    public int getItemCount() {

        // There is exactly one row per record, with no extra footer.
        return mData.size();
    }

    public void setEntities(List<SellerBargainingDetailsEntity> data) {
        // The list is held as given and every row is rebound.
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<SellerBargainingDetailsEntity> list) {
        notifyDataSetChanged();
    }


    public class CurrentBargainViewHolder extends RecyclerView.ViewHolder {

        /**
         * onBindViewHolder writes all row text through this binding.
         */
        ItemHisBargainBinding binding;

        public CurrentBargainViewHolder(ItemHisBargainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
