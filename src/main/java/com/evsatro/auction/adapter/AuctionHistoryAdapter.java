/*
 * Lists the bid history of an auction, one row per AuctionEntity with its price, bidder name and a
 * status icon. The leading bid gets a red price and a leader icon, or a clinch icon once
 * setAuctionStatus has been given SUCCESS; other bids get an out icon and a grey price. The
 * current user's own bids are prefixed with (我) and shown in red. Both setData and
 * setAuctionStatus redraw every row, since the status affects all of them.
 */
package com.evsatro.auction.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.auction.R;
import com.evsatro.auction.bean.AuctionEntity;
import com.evsatro.auction.databinding.ItemAuctionHistoryBinding;
import com.evsatro.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AuctionHistoryAdapter extends RecyclerView.Adapter<AuctionHistoryAdapter.AuctionHistoryViewHolder> {
    private List<AuctionEntity> mData = new ArrayList<>();
    /**
     * Starts empty, so until setAuctionStatus is called a leading bid shows the leader icon, not
     * the clinch icon.
     */
    private String auctionStatus = "";

    /**
     * Replaces the rows with the given entries; the list must be non-null, since addAll is called
     * on it directly.
     */
    public void setData(List<AuctionEntity> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends entries, e.g. a next page of bids, and redraws all rows.
     */
    public void addData(List<AuctionEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AuctionHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AuctionHistoryViewHolder(ItemAuctionHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AuctionHistoryViewHolder holder, int position) {
        AuctionEntity auctionEntity = mData.get(position);
        // The price is shown as-is after ¥; an empty or null price leaves just the sign.
        holder.binding.tvPrice.setText("¥" + (StringUtils.isNotEmpty(auctionEntity.getPrice()) ? auctionEntity.getPrice() : ""));
        boolean top = auctionEntity.isIsTop();
        // isIsTop marks the leading bid; the icon and the price color are set in both branches, so
        // recycled rows are always reset.
        if(top) {
            // 领先
            if(StringUtils.isNotEmpty(auctionStatus) && auctionStatus.equals("SUCCESS")) {
                holder.binding.ivTip.setImageResource(R.mipmap.icon_tab_clinch);
            } else {
                holder.binding.ivTip.setImageResource(R.mipmap.icon_tab_leader);
            }
            holder.binding.tvPrice.setTextColor(Color.parseColor("#e60f0f"));
        } else {
            // 出局
            holder.binding.ivTip.setImageResource(R.mipmap.icon_tab_out);
            holder.binding.tvPrice.setTextColor(Color.parseColor("#999999"));
        }
        // Name text and color are likewise set in both branches; a null or empty nickname shows as
        // empty, or as just (我) for the user's own bid.
        if(auctionEntity.isIsMe()) {
            // 是我自己
            holder.binding.tvName.setText("(我)" + (StringUtils.isNotEmpty(auctionEntity.getNickname()) ? auctionEntity.getNickname() : ""));
            holder.binding.tvName.setTextColor(Color.parseColor("#E60F0F"));
        } else {
            holder.binding.tvName.setText(StringUtils.isNotEmpty(auctionEntity.getNickname()) ? auctionEntity.getNickname() : "");
            holder.binding.tvName.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class AuctionHistoryViewHolder extends RecyclerView.ViewHolder {
        private ItemAuctionHistoryBinding binding;
        public AuctionHistoryViewHolder(@NonNull ItemAuctionHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made to it alter the rows without any
     * notify call.
     */
    public List<AuctionEntity> getData() {
        return mData;
    }

    /**
     * A null status is allowed; the isNotEmpty check treats it like no status.
     */
    public void setAuctionStatus(String auctionStatus) {
        this.auctionStatus = auctionStatus;
        notifyDataSetChanged();
    }
}
