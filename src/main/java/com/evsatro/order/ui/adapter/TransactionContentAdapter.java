/*
 * Shows an order's flow stages as a timeline in which each stage row holds a nested
 * OrderNodeCountAdapter listing that stage's sub-flow entries by name and time. The list is
 * collapsed to its first stage until setExpand(true) is called. listSize keeps the full stage
 * count, so connector styling reflects the real count even while collapsed. After each bind, a
 * one-shot layout listener sets the height of the vertical line view to the row's measured height.
 */
package com.evsatro.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.order.databinding.ItemOrderNodeContentBinding;
import com.evsatro.order.entity.OrderFlowVosEntity;
import com.evsatro.order.entity.SellerOrderDetailNodeItemCardInfo;

import java.util.ArrayList;
import java.util.List;

public class TransactionContentAdapter extends RecyclerView.Adapter<TransactionContentAdapter.TransactionContentAdapterViewHolder> {

    /**
     * Holds only the nested adapter created by the most recent bind. Each row keeps its own
     * instance through its RecyclerView.
     */
    private OrderNodeCountAdapter orderNodeCountAdapter;

    private List<OrderFlowVosEntity> mData = new ArrayList<>();

    /**
     * While false and there are several stages, only the first stage is shown. setExpand toggles
     * it and rebinds every row, since the item count changes.
     */
    private boolean isExpand = false;

    private Context context;

    public void setExpand(boolean expand) {
        isExpand = expand;
        notifyDataSetChanged();
    }

    /**
     * Number of nodes currently held, or -1 before any data is given.
     */
    private int listSize = -1;


    public TransactionContentAdapter(Context context){
        this.context = context;
    }
    /**
     * Returns a new vertical manager on each call because a LinearLayoutManager can be attached to
     * only one RecyclerView. Returns null when no context was given.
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
    public TransactionContentAdapter.TransactionContentAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransactionContentAdapter.TransactionContentAdapterViewHolder(ItemOrderNodeContentBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionContentAdapterViewHolder holder, int position) {
        OrderFlowVosEntity orderFlowVosEntity = mData.get(position);
        // The nested list gets a new layout manager and a new adapter on every bind, replacing
        // whatever a recycled holder had.
        holder.binding.itemRecyclerviewNode.setLayoutManager(createLayoutManager());
        orderNodeCountAdapter = new OrderNodeCountAdapter(context);
        holder.binding.itemRecyclerviewNode.setAdapter(orderNodeCountAdapter);

        holder.binding.itemTextNodeTitle.setText(orderFlowVosEntity.getName());
        // hasNormal is true when any sub-flow entry has status 0; in that case the lower connector
        // placeholder is hidden. Each sub-flow entry becomes a row (name and time) of the nested list.
        boolean hasNormal = false;
        List<SellerOrderDetailNodeItemCardInfo> subFlows = new ArrayList<>();
        // An absent or empty orderFlow leaves subFlows empty and hasNormal false. The nested list
        // then shows nothing, and with several stages the lower placeholder stays visible.
        if(CollectionUtil.isNotEmpty(orderFlowVosEntity.getOrderFlow())){
            for (int i = 0; i < orderFlowVosEntity.getOrderFlow().size(); i++) {
                if(orderFlowVosEntity.getOrderFlow().get(i).getStatus() == 0){
                    hasNormal = true;
                }
                subFlows.add(new SellerOrderDetailNodeItemCardInfo(orderFlowVosEntity.getOrderFlow().get(i).getName(), orderFlowVosEntity.getOrderFlow().get(i).getCreateTime()));
            }
        }
        orderNodeCountAdapter.setData(subFlows);

        // listSize is the full stage count, not getItemCount. For example, with 3 stages collapsed
        // only position 0 is shown, but listSize is 3, so the else branch runs and the row gets
        // the clock icon with its line visible.
        if(listSize == 1){	//数据只有1条，则全空，无连线
            holder.binding.itemLineNodePlace2.setVisibility(View.GONE);
            holder.binding.itemLineNodePlace1.setVisibility(View.GONE);
            holder.binding.itemRoundNode.setVisibility(View.INVISIBLE);
            holder.binding.itemIconTime.setVisibility(View.VISIBLE);
            holder.binding.itemLineNode.setVisibility(View.GONE);
        }else{
            holder.binding.itemLineNode.setVisibility(View.VISIBLE);
            if(position == 0){	//第一条数据，上面连线空,圆点为时钟
                holder.binding.itemLineNodePlace1.setVisibility(View.GONE);
                holder.binding.itemRoundNode.setVisibility(View.INVISIBLE);
                holder.binding.itemIconTime.setVisibility(View.VISIBLE);
            }else{
                holder.binding.itemLineNodePlace1.setVisibility(View.VISIBLE);
                holder.binding.itemRoundNode.setVisibility(View.VISIBLE);
                holder.binding.itemIconTime.setVisibility(View.GONE);
            }
            if(hasNormal){
                holder.binding.itemLineNodePlace2.setVisibility(View.GONE);
            }else{
                holder.binding.itemLineNodePlace2.setVisibility(View.VISIBLE);
            }
        }

        //数据绑定完之后拿到ItemView的真实高度，重新给它连线的View设置一模一样的高度，控制连线总长度
        holder.binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //只执行一次,需要先移除监听器
                holder.binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                holder.binding.getRoot().postDelayed(() -> {
                    //得到Item的高度
                    int width = holder.binding.getRoot().getHeight();
                    //拿到LineView的布局参数，重新刷一下高度
                    ViewGroup.LayoutParams lineNode = holder.binding.itemLineNode.getLayoutParams();
                    // The row height at that moment, including the nested list's rows, becomes the
                    // line's height. If the row later changes height, the line is not resized
                    // until the row is bound again.
                    lineNode.height = width;
                    holder.binding.itemLineNode.setLayoutParams(lineNode);
                }, 50);
            }
        });

    }

    /**
     * With more than one stage and isExpand false, only one row is reported; for example, 4 stages
     * give 1. An empty or single-stage list reports its actual size, 0 or 1.
     */
    @Override
    public int getItemCount() {
        if (mData.size() > 1 && !isExpand) {
            return 1;
        }
        return mData.size();
    }

    /**
     * listSize takes the new list's size, so it matches mData after the replace. The argument must
     * be non-null.
     */
    public void setData(List<OrderFlowVosEntity> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        listSize = mData.size();
        notifyDataSetChanged();
    }

    /**
     * listSize is recomputed from the combined list, so the single-stage layout switches off once
     * a second stage arrives.
     */
    public void addData(List<OrderFlowVosEntity> mData) {
        this.mData.addAll(mData);
        listSize = this.mData.size();
        notifyDataSetChanged();
    }


    public class TransactionContentAdapterViewHolder extends RecyclerView.ViewHolder {
        ItemOrderNodeContentBinding binding;

        public TransactionContentAdapterViewHolder(ItemOrderNodeContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
