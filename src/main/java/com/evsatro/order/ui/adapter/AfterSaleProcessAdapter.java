/*
 * Shows after-sale steps as a vertical timeline, one row per entry with its state name and
 * creation time. Rows come from mData, which setData replaces and addData extends, and both
 * refresh every row. The list starts collapsed and shows at most the first three entries until
 * setExpand(true) is called. getItemCount and onBindViewHolder both read isExpand, so whichever
 * row is last on screen is the one that drops its connector line below.
 */
package com.evsatro.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.AfterSaleOrderDetailsEntity;
import com.evsatro.order.databinding.ItemAfterSaleProcessBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：售后过程
 */
public class AfterSaleProcessAdapter extends RecyclerView.Adapter<AfterSaleProcessAdapter.AfterSaleProcessViewHolder> {

    /**
     * Backing list owned by the adapter; while collapsed, only its first three elements are ever
     * bound.
     */
    private List<AfterSaleOrderDetailsEntity.AfterSalesProcessListBean> mData = new ArrayList<>();
    private OrderNodeCountAdapter afterSaleProcessAdapter;
    private Context context;
    /**
     * Starts false, so any list longer than three entries is shown truncated until expanded.
     */
    private boolean isExpand = false;

    public AfterSaleProcessAdapter(Context context) {
        this.context = context;
    }

    //是否展开全部节点，未展开时最多显示3个节点
    public void setExpand(boolean opened) {
        isExpand = opened;
        // A full refresh is required because toggling changes the item count and also changes
        // which row counts as last.
        notifyDataSetChanged();
    }


    private LinearLayoutManager createLayoutManager() {
        if (context == null) return null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public AfterSaleProcessViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AfterSaleProcessViewHolder(ItemAfterSaleProcessBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false));
    }

    @Override
    public void onBindViewHolder(AfterSaleProcessViewHolder holder, int position) {
        AfterSaleOrderDetailsEntity.AfterSalesProcessListBean entity = mData.get(position);

        holder.binding.itemTextNodeTitle.setText(entity.getStateName());
        holder.binding.itemTextNodeTime.setText(entity.getCreateTime());
        // Posted so it runs after layout, when getHeight is the row's real height; the
        // connector line takes that height.
        holder.binding.getRoot().post(() -> {
            int heightUp = holder.binding.getRoot().getHeight();
            ViewGroup.LayoutParams layoutParams = holder.binding.itemLineNode.getLayoutParams();
            layoutParams.height = heightUp;
            holder.binding.itemLineNode.setLayoutParams(layoutParams);
        });
        // Only the top row hides the upper spacer, so the timeline has nothing drawn above its
        // first node.
        if (position == 0) {
            holder.binding.itemLineNodePlace1.setVisibility(View.GONE);
        } else {
            holder.binding.itemLineNodePlace1.setVisibility(View.VISIBLE);
        }
        // When collapsed, the last row shown has no line below; the expanded-only
        // branch below is skipped.
        if (!isExpand) {
            // Example: with 5 entries collapsed, getItemCount is 3, so position 2 hides its lower
            // line and spacer while positions 3 and 4 are never bound.
            if (position == getItemCount() - 1) {
                holder.binding.itemLineNode.setVisibility(View.GONE);
                holder.binding.itemLineNodePlace2.setVisibility(View.GONE);
            } else {
                holder.binding.itemLineNode.setVisibility(View.VISIBLE);
                holder.binding.itemLineNodePlace2.setVisibility(View.VISIBLE);
            }
            return;
        }
        // When expanded, getItemCount equals mData.size(), so this is the true final entry.
        if (position == mData.size() - 1) {
            holder.binding.itemLineNode.setVisibility(View.GONE);
            holder.binding.itemLineNodePlace2.setVisibility(View.GONE);
        } else {
            holder.binding.itemLineNode.setVisibility(View.VISIBLE);
            holder.binding.itemLineNodePlace2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 entries collapsed gives 3, and 2 entries gives 2 whether or not the list is
        // expanded.
        if (mData.size() > 3 && !isExpand) {
            return 3;
        }
        return mData.size();
    }

    public class AfterSaleProcessViewHolder extends RecyclerView.ViewHolder {
        ItemAfterSaleProcessBinding binding;

        public AfterSaleProcessViewHolder(ItemAfterSaleProcessBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setData(List<AfterSaleOrderDetailsEntity.AfterSalesProcessListBean> goodsEntities) {
        mData.clear();
        // The caller's elements are copied into mData, so the adapter keeps its own list instead
        // of holding the caller's.
        mData.addAll(goodsEntities);
        notifyDataSetChanged();
    }

    public void addData(List<AfterSaleOrderDetailsEntity.AfterSalesProcessListBean> goodsEntities1) {
        // Appends after the existing entries; when collapsed, still only the first three rows
        // show.
        mData.addAll(goodsEntities1);
        notifyDataSetChanged();
    }

}
