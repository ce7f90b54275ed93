/*
 * Shows a buyer's bargain history grouped into rounds. Each outer row shows a combined status
 * label and nests a vertical list of that round's individual offers, which
 * ItemHistoryBargainAdapter renders. The adapter owns its list: setData copies entries in, and
 * addData appends to them.
 */
package com.evsatro.order.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.databinding.ItemHistoryBargainPriceBinding;
import com.evsatro.order.entity.HistoryBargainBuyerEntity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class HistoryBargainAdapter extends RecyclerView.Adapter<HistoryBargainAdapter.HistoryBargainViewHolder> {
    private List<HistoryBargainBuyerEntity> mData = new ArrayList<>();

    @NonNull
    @NotNull
    @Override
    public HistoryBargainViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new HistoryBargainViewHolder(ItemHistoryBargainPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HistoryBargainViewHolder holder, int position) {
        HistoryBargainBuyerEntity historyBargainBuyerEntity = mData.get(position);
        // The dash is always present and each blank part becomes "", so a status "A" with no
        // sub-status shows "A-", and both empty shows "-".
        holder.binding.tvStatus.setText((StringUtils.isEmpty(historyBargainBuyerEntity.getStatusName()) ? "" : historyBargainBuyerEntity.getStatusName())
                + "-" +
                (StringUtils.isEmpty(historyBargainBuyerEntity.getSubStatusName()) ? "" : historyBargainBuyerEntity.getSubStatusName()));
        // A new inner adapter and layout manager are created on every bind. A null or empty inner
        // list clears the nested RecyclerView's adapter.
        if (historyBargainBuyerEntity.getCurrentBargainList() != null && !historyBargainBuyerEntity.getCurrentBargainList().isEmpty()) {
            // Each nested adapter gets its own copy of the round's offers through setData.
            ItemHistoryBargainAdapter itemHistoryBargainAdapter = new ItemHistoryBargainAdapter();
            itemHistoryBargainAdapter.setData(historyBargainBuyerEntity.getCurrentBargainList());
            holder.binding.rvBargainPriceList.setAdapter(itemHistoryBargainAdapter);
            // The layout manager is set after the adapter; both must be present before the nested
            // list can lay out any rows.
            holder.binding.rvBargainPriceList.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext(), LinearLayoutManager.VERTICAL, false));
        } else {
            holder.binding.rvBargainPriceList.setAdapter(null);
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Clears, then copies, so later edits to the passed list do not change the rows; the argument
     * must be non-null because addAll reads it directly.
     */
    public void setData(List<HistoryBargainBuyerEntity> dataPriceIngList) {
        mData.clear();
        mData.addAll(dataPriceIngList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rounds, as when loading a further page, then redraws every row.
     */
    public void addData(List<HistoryBargainBuyerEntity> dataPriceIngList) {
        mData.addAll(dataPriceIngList);
        notifyDataSetChanged();
    }

    /**
     * Holds the generated binding so binds reach the row's views without lookups.
     */
    public class HistoryBargainViewHolder extends RecyclerView.ViewHolder {
        ItemHistoryBargainPriceBinding binding;

        public HistoryBargainViewHolder(@NonNull @NotNull ItemHistoryBargainPriceBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
