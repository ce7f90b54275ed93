/*
 * Draws an order's progress as a vertical timeline of named nodes. Each row's connector lines and
 * marker depend only on its position. The first row has no line above it; the last row has no line
 * below it and uses the current-node marker; rows in between show both lines. setData replaces the
 * nodes and addData appends them, and both refresh all rows so the end markers move correctly.
 */
package com.evsatro.order.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ItemOrderTransactionNodeBinding;
import com.evsatro.order.entity.OrderFlowVosEntity;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionAdapterViewHolder> {


    private List<OrderFlowVosEntity> mData = new ArrayList<>();

    @NonNull
    @Override
    public TransactionAdapter.TransactionAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransactionAdapter.TransactionAdapterViewHolder(ItemOrderTransactionNodeBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionAdapterViewHolder holder, int position) {
        OrderFlowVosEntity orderFlowVosEntity = mData.get(position);
        holder.binding.nodeTitle.setText(StringUtils.isEmpty(orderFlowVosEntity.getName())?"":orderFlowVosEntity.getName());
        // The last item is treated as the current node. With a single item it is both first and
        // last, so both connectors are hidden and it gets the current marker.
        if(position == mData.size()-1){
            holder.binding.nodeImg.setBackgroundResource(R.mipmap.now_node);
            holder.binding.nodeLineEnd.setVisibility(View.INVISIBLE);
        }else{
            holder.binding.nodeImg.setBackgroundResource(R.mipmap.node_img);
            holder.binding.nodeLineEnd.setVisibility(View.VISIBLE);
        }

        // Both branches set visibility explicitly, so a recycled row does not keep a hidden upper
        // line from an earlier position.
        if(position == 0){
            holder.binding.nodeLineStart.setVisibility(View.INVISIBLE);
        }else{
            holder.binding.nodeLineStart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<OrderFlowVosEntity> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * After appending, the former last row must be rebound to show the normal marker and lower
     * line, which the full refresh does.
     */
    public void addData(List<OrderFlowVosEntity> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }


    public class TransactionAdapterViewHolder extends RecyclerView.ViewHolder {
        ItemOrderTransactionNodeBinding binding;

        public TransactionAdapterViewHolder(ItemOrderTransactionNodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
