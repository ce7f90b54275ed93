/*
 * Lists past bargaining sessions, each as a card with a status line and a nested list of that
 * session's offers. For each bound row it builds a fresh ItemSellerHistoryBargainAdapter, fills it
 * with the session's current bargain list, and attaches it with a vertical LinearLayoutManager.
 * Sessions enter through setData, which replaces them, or addData, which appends them; both are
 * followed by a full refresh.
 */
package com.evsatro.order.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.databinding.ItemHistoryBargainPriceBinding;
import com.evsatro.order.entity.HistoryBargainSellerEntity;

import java.util.ArrayList;
import java.util.List;

public class SellerHistoryBargainAdapter extends RecyclerView.Adapter<SellerHistoryBargainAdapter.SellerHistoryBargainViewHolder> {

    private List<HistoryBargainSellerEntity> mData = new ArrayList<>();

    @NonNull
    @Override
    public SellerHistoryBargainAdapter.SellerHistoryBargainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SellerHistoryBargainViewHolder(ItemHistoryBargainPriceBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SellerHistoryBargainAdapter.SellerHistoryBargainViewHolder holder, int position) {
        HistoryBargainSellerEntity historyBargainSellerEntity = mData.get(position);
        // The status line is built as "statusName-subStatusName". An empty part becomes an empty
        // string, but the hyphen is always kept. For example, status "A" with no sub-status shows
        // "A-".
        holder.binding.tvStatus.setText((StringUtils.isEmpty(historyBargainSellerEntity.getStatusName())?"":historyBargainSellerEntity.getStatusName()) + "-" +
                (!StringUtils.isEmpty(historyBargainSellerEntity.getSubStatusName())?historyBargainSellerEntity.getSubStatusName():""));

        // Only sessions with at least one offer get a nested adapter; null or empty lists have
        // any previous adapter cleared. A new adapter and layout manager are built on each bind.
        if(historyBargainSellerEntity.getCurrentBargainList() != null && !historyBargainSellerEntity.getCurrentBargainList().isEmpty()){
            ItemSellerHistoryBargainAdapter itemSellerHistoryBargainAdapter = new ItemSellerHistoryBargainAdapter();
            itemSellerHistoryBargainAdapter.setData(historyBargainSellerEntity.getCurrentBargainList());
            holder.binding.rvBargainPriceList.setAdapter(itemSellerHistoryBargainAdapter);
            holder.binding.rvBargainPriceList.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext(), LinearLayoutManager.VERTICAL,false));
        } else {
            // Clearing the adapter stops a recycled holder from still showing offers that belong
            // to another session.
            holder.binding.rvBargainPriceList.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Callers must pass a non-null list. Its elements are copied into mData, replacing earlier
     * sessions.
     */
    public void setData(List<HistoryBargainSellerEntity> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Appended sessions appear after the existing ones, and every row is rebound.
     */
    public void addData(List<HistoryBargainSellerEntity> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }


    public class SellerHistoryBargainViewHolder extends RecyclerView.ViewHolder {
        ItemHistoryBargainPriceBinding binding;

        public SellerHistoryBargainViewHolder(ItemHistoryBargainPriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
