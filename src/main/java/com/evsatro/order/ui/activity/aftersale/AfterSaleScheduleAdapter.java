/*
 * A RecyclerView adapter that shows after-sale timeline entries, each with its content and
 * creation time, from a list of Process items. While collapsed, getItemCount caps the visible rows
 * at two, so only the first two entries are bound. setExpand and setDatas both force a full
 * rebind, so the cap and the data take effect at once.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.AfterSaleOrderDetailsEntity;
import com.evsatro.order.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后的订单的时间轴的展示
 */
public class AfterSaleScheduleAdapter extends RecyclerView.Adapter<AfterSaleScheduleAdapter.ViewHolder> {
    private List<AfterSaleOrderDetailsEntity.Process> datas;
    private Context context;
    private boolean isExpand = false;

    /**
     * A null list becomes an empty one so that getItemCount works before any data arrives; a
     * non-null list is kept as the same reference.
     */
    public AfterSaleScheduleAdapter(List<AfterSaleOrderDetailsEntity.Process> datas, Context mContext) {
        if(datas == null){
            this.datas = new ArrayList<>();
        }else {
            this.datas = datas;
        }
        context = mContext;
    }

    //数据改变
    public void setDatas(List<AfterSaleOrderDetailsEntity.Process> datas) {

        // Replaces the list reference and rebinds every row; the expand state stays as it was.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        notifyDataSetChanged();
    }

    @Override
    public AfterSaleScheduleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_after_sale_schedule, parent, false);
        return new AfterSaleScheduleAdapter.ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(AfterSaleScheduleAdapter.ViewHolder holder, int position) {
        AfterSaleOrderDetailsEntity.Process data = datas.get(position);
        holder.item_after_sale_schedule_desc.setText(data.getContent());
        holder.item_after_sale_schedule_time.setText(data.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // For example, 5 entries show 2 rows while collapsed and 5 when expanded; 2 or fewer
        // entries are always shown in full.
        if(datas.size() > 2 && !isExpand){
            return 2;
        }
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_after_sale_schedule_time, item_after_sale_schedule_desc;

        public ViewHolder(View itemView) {
            super(itemView);
            item_after_sale_schedule_time = itemView.findViewById(R.id.item_after_sale_schedule_time);
            item_after_sale_schedule_desc = itemView.findViewById(R.id.item_after_sale_schedule_desc);
        }
    }
}
