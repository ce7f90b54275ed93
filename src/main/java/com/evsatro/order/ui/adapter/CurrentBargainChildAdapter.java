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

/**
 * Flat list of bargain history records, one row per entity, with no footer.
 */
public class CurrentBargainChildAdapter extends RecyclerView.Adapter<CurrentBargainChildAdapter.CurrentBargainViewHolder> {
    private List<SellerBargainingDetailsEntity> mData = new ArrayList<>();

    @NonNull
    @Override
    public CurrentBargainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrentBargainViewHolder(ItemHisBargainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull CurrentBargainViewHolder holder, int position) {

        SellerBargainingDetailsEntity item = mData.get(position);
        // The simple message is the default. A non-empty max price replaces it with a "￥"-prefixed
        // formatted amount.
        holder.binding.hisTopPrice.setText(item.getSimpleMessage());
        if (!TextUtils.isEmpty(item.getMaxPrice())) {
            holder.binding.hisTopPrice.setText("￥" + AmountUtils.getAmount(item.getMaxPrice()));
        }
        // Joins the two names as "A-B". With only a substatus the line starts with "-", and with
        // neither it is empty.
        StringBuilder sb = new StringBuilder();
        {
            if (!TextUtils.isEmpty(item.getStatusName())) {
                sb.append(item.getStatusName());
            }
            if (!TextUtils.isEmpty(item.getSubStatusName())) {
                sb.append("-");
                sb.append(item.getSubStatusName());
            }
            holder.binding.hisReasonStatus.setText(sb.toString());
        }

        // The pay-status line is built with the same "A-B" joining rule.
        StringBuilder sb2 = new StringBuilder();
        {
            if (!TextUtils.isEmpty(item.getBargainOrderPayStatusName())) {
                sb2.append(item.getBargainOrderPayStatusName());
            }
            if (!TextUtils.isEmpty(item.getSubBargainOrderPayStatusName())) {
                sb2.append("-");
                sb2.append(item.getSubBargainOrderPayStatusName());
            }
            holder.binding.hisReason.setText(sb2.toString());
        }

        // When the change time is empty, the time view is not written.
        if (!TextUtils.isEmpty(item.getCauseChangeTime())) {
            holder.binding.hisTime.setText(item.getCauseChangeTime());
        }


    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    public void setEntities(List<SellerBargainingDetailsEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<SellerBargainingDetailsEntity> list) {
        notifyDataSetChanged();
    }


    public class CurrentBargainViewHolder extends RecyclerView.ViewHolder {

        ItemHisBargainBinding binding;

        public CurrentBargainViewHolder(ItemHisBargainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
