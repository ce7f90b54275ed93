/*
 * RecyclerView adapter that lists after-sale process nodes, each showing its state name and time.
 * Rows are drawn through AfterSaleDetailsProgressViewHolder's binding, and a connector line links
 * each node to the next one.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.AfterSaleOrderDetailsEntity;
import com.evsatro.order.databinding.ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleDetailsProgressAdapter extends RecyclerView.Adapter<AfterSaleDetailsProgressViewHolder> {

    /**
     * Replaced by the constructor's list, which is used as given and never copied, so changes to
     * the caller's list show here.
     */
    private List<AfterSaleOrderDetailsEntity.AfterSalesProcessListBean> mData = new ArrayList<>();

    public AfterSaleDetailsProgressAdapter(List<AfterSaleOrderDetailsEntity.AfterSalesProcessListBean> data) {
        mData = data;
    }

    @Override
    public AfterSaleDetailsProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding binding = ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AfterSaleDetailsProgressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AfterSaleDetailsProgressViewHolder holder, int position) {
        holder.binding.tvNodeName.setText(mData.get(position).getStateName());
        holder.binding.tvNodeTime.setText(mData.get(position).getCreateTime());
        // Only the last row hides the connector. With three items, positions 0 and 1 show the line
        // and position 2 hides it.
        if (mData.size() - 1 > position){
            holder.binding.viewLine.setVisibility(View.VISIBLE);
        }else {
            holder.binding.viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


}
