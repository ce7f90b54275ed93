/*
 * Shows an after-sale order's extra fields as label and value rows in a RecyclerView, using one
 * item_after_sale_information row for each PreposeConf entry. The list comes from the constructor
 * or from setDatas. onBindViewHolder writes each entry's name plus a colon into the title view and
 * its value into the description view.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.AfterSaleOrderDetailsEntity;
import com.evsatro.order.R;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleDetailAdapter extends RecyclerView.Adapter<AfterSaleDetailAdapter.ViewHolder> {
    private Context context;
    private List<AfterSaleOrderDetailsEntity.PreposeConf> datas;
    private boolean isExpand = false;

    /**
     * Looks up the two text views once for each inflated row, so binding does not repeat the
     * findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_after_sale_information_title;
        private TextView item_after_sale_information_desc;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_after_sale_information_title = itemView.findViewById(R.id.item_after_sale_information_title);
            item_after_sale_information_desc = itemView.findViewById(R.id.item_after_sale_information_desc);


        }
    }

    /**
     * A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
     */
    public AfterSaleDetailAdapter(List<AfterSaleOrderDetailsEntity.PreposeConf> datas, Context context) {
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.context = context;
    }

    /**
     * Replaces the list and rebinds every row. The constructor's null replacement is not done
     * here, so callers must pass a list.
     */
    public void setDatas(List<AfterSaleOrderDetailsEntity.PreposeConf> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_after_sale_information, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        AfterSaleOrderDetailsEntity.PreposeConf entity = datas.get(i);
        // For example, an entry with name Reason and value Damaged shows "Reason:" as the title
        // and "Damaged" as the description.
        viewHolder.item_after_sale_information_title.setText(entity.getName() + ":");
        viewHolder.item_after_sale_information_desc.setText(entity.getValue());


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


}
