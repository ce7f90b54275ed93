/*
 * Renders order stages for a dialog as a timeline in which each stage row holds a nested
 * OrderNodeCountAdapter listing the stage's process cards. Unlike the collapsible content adapter,
 * every stage is always shown. Each row's marker icon comes from the stage status: 1 picks the
 * check icon and any other value the time icon. Connector placeholders follow position, with none
 * above the first row and none below the last.
 */
package com.evsatro.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.databinding.ItemOrderNodeContentDialogBinding;
import com.evsatro.order.entity.SellerOrderDetailNodeItemInfo;
import com.evsatro.res.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionContentDialogAdapter extends RecyclerView.Adapter<TransactionContentDialogAdapter.TransactionContentAdapterViewHolder> {

    /**
     * Refers only to the nested adapter built in the latest bind. Rows keep their own instances
     * through their RecyclerViews.
     */
    private OrderNodeCountAdapter orderNodeCountAdapter;

    private List<SellerOrderDetailNodeItemInfo> mData = new ArrayList<>();

    private boolean isExpand = false;

    private Context context;


    public TransactionContentDialogAdapter(Context context){
        this.context = context;
    }
    /**
     * Builds a fresh vertical manager per call, since a layout manager can serve only one
     * RecyclerView. Returns null if no context was given.
     */
    private LinearLayoutManager createLayoutManager(){
        if(context == null){
            return null;
        }
        LinearLayoutManager orderLinearLayoutManager= new LinearLayoutManager(context);
        orderLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return orderLinearLayoutManager;
    }

    @NonNull
    @Override
    public TransactionContentDialogAdapter.TransactionContentAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransactionContentDialogAdapter.TransactionContentAdapterViewHolder(ItemOrderNodeContentDialogBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionContentAdapterViewHolder holder, int position) {
        SellerOrderDetailNodeItemInfo sellerOrderDetailNodeItemInfo = mData.get(position);
        holder.binding.itemTextNodeTitle.setText(sellerOrderDetailNodeItemInfo.getName());
        holder.binding.itemRecyclerviewNode.setLayoutManager(createLayoutManager());
        orderNodeCountAdapter = new OrderNodeCountAdapter(context);
        // Tells the nested list whether to draw its line node, which is off only for the last
        // stage. For example, with 3 stages, positions 0 and 1 pass true and position 2 passes
        // false.
        orderNodeCountAdapter.setShowLineNode(position != mData.size() - 1);
        holder.binding.itemRecyclerviewNode.setAdapter(orderNodeCountAdapter);
        // The stage's process cards are handed to the nested adapter after it is attached, and a
        // new adapter is built for each bind.
        orderNodeCountAdapter.setData(sellerOrderDetailNodeItemInfo.getProcessCardInfo());
        if(position == 0){
            holder.binding.itemLineNodePlace1.setVisibility(View.GONE);
        }else {
            holder.binding.itemLineNodePlace1.setVisibility(View.VISIBLE);
        }

        if(sellerOrderDetailNodeItemInfo.getStatus() == 1){
            // These icons come from the shared resource module's R class, not the order module's.
            holder.binding.itemRoundNode.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_black));
        }else {
            holder.binding.itemRoundNode.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_time_black));
        }

        // With a single stage, position 0 is both first and last, so both placeholders are hidden.
        if(position == mData.size() - 1){
            holder.binding.itemLineNodePlace2.setVisibility(View.GONE);
        }else{
            holder.binding.itemLineNodePlace2.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<SellerOrderDetailNodeItemInfo> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Appending changes which row is last, so the full refresh updates the line and placeholder
     * state on the previous last row.
     */
    public void addData(List<SellerOrderDetailNodeItemInfo> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }


    public class TransactionContentAdapterViewHolder extends RecyclerView.ViewHolder {
        ItemOrderNodeContentDialogBinding binding;

        public TransactionContentAdapterViewHolder(ItemOrderNodeContentDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
