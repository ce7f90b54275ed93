/*
 * Shows a list of strings as clickable rows inflated through view binding and reports the tapped
 * row's position to a single listener.
 */
package com.evsatro.auction.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.auction.databinding.ItemAuctionButBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchItemAuctionAdapter extends RecyclerView.Adapter<SearchItemAuctionAdapter.SearchItemViewHolder> {

    private List<String> mData = new ArrayList<>();
    private OnItemClickListener listener;

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchItemViewHolder(ItemAuctionButBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemViewHolder holder, int position) {
        holder.binding.tvTitle.setText(mData.get(position));
        // The click uses the position captured at bind time; before setListener is called, clicks
        // are ignored.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class SearchItemViewHolder extends RecyclerView.ViewHolder {

        ItemAuctionButBinding binding;

        public SearchItemViewHolder(ItemAuctionButBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * have no effect; a null argument throws, and every row is redrawn.
     */
    public void setData(List<String> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
