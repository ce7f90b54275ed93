/*
 * Renders a bargaining exchange as a list of offer cards, each showing its price and creation time
 * and labelled by whether it came from the buyer. The last entry is treated as the current offer:
 * it gets its own icon, darker title and highlighted price text, no dashed divider, and a
 * background chosen from the status string passed to setData. Earlier entries are all drawn in the
 * muted style. Since the last position decides styling, setData and addData rebind every row
 * through notifyDataSetChanged.
 */
package com.evsatro.order.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ItemBargainPriceBinding;
import com.evsatro.order.entity.SellerBargainingDetailsEntity;

import java.util.ArrayList;
import java.util.List;

public class SellerCurrentBargainingAdapter extends RecyclerView.Adapter<SellerCurrentBargainingAdapter.SellerCurrentBargainingViewHolder> {

    private List<SellerBargainingDetailsEntity.CurrentBargainListBean> mData = new ArrayList<>();

    /**
     * Session status supplied through setData and read only when styling the last row. It starts
     * empty, which keeps the highlighted background.
     */
    private String status = "";

    @NonNull
    @Override
    public SellerCurrentBargainingAdapter.SellerCurrentBargainingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SellerCurrentBargainingViewHolder(ItemBargainPriceBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SellerCurrentBargainingAdapter.SellerCurrentBargainingViewHolder holder, int position) {
        SellerBargainingDetailsEntity.CurrentBargainListBean currentBargainListBean = mData.get(position);
        // Non-buyer entries get one fixed title and icon pair, buyer entries the other. On each
        // side, earlier rows use one icon and the last row (position + 1 == size) another. For
        // example, with 3 entries, positions 0 and 1 take the first icon and position 2 the
        // second.
        if(!currentBargainListBean.isBuyer()){
            holder.binding.tvBargainPriceTitle.setText("我的还价");
            if(position+1 < mData.size()){
                holder.binding.ivBargainPriceIcon.setImageResource(R.mipmap.history_bargain_price_my_icon);
            }else{
                holder.binding.ivBargainPriceIcon.setImageResource(R.mipmap.icon_tab_me_gre);
            }
        }else{
            holder.binding.tvBargainPriceTitle.setText("买家报价");
            if(position+1 < mData.size()){
                holder.binding.ivBargainPriceIcon.setImageResource(R.mipmap.tab_pur_icon);
            }else{
                holder.binding.ivBargainPriceIcon.setImageResource(R.mipmap.tab_pur_blue);
            }
        }

        // The price is prefixed with the currency sign and formatted by AmountUtils.getAmount. An
        // empty price leaves the text blank instead of showing a bare sign.
        holder.binding.tvBargainPriceValue.setText(StringUtils.isEmpty(currentBargainListBean.getBargainPrice())?"":("¥"+ AmountUtils.getAmount(currentBargainListBean.getBargainPrice())));
        holder.binding.tvBargainPriceTime.setText(!StringUtils.isEmpty(currentBargainListBean.getCreateTime())?currentBargainListBean.getCreateTime():"");

        // Both branches set title colour, price colour, background and divider visibility, so a
        // recycled holder never keeps styling from another position.
        if(mData.size() != position+1){
            holder.binding.tvBargainPriceTitle.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.color999999));
            holder.binding.tvBargainPriceValue.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.color999999));
            holder.binding.llBargainPriceContent.setBackground(holder.binding.getRoot().getContext().getResources().getDrawable(R.drawable.style_f7f7f7_round8_new));
            holder.binding.viewDashedLine.setVisibility(View.VISIBLE);
        }else{
            holder.binding.tvBargainPriceTitle.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.color333333));
            holder.binding.tvBargainPriceValue.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.colorE60F0F));
            // The last row keeps the highlighted background while status is empty or IN_PROGRESS.
            // Any other non-empty status gives it the same muted background as the earlier rows.
            if(!StringUtils.isEmpty(status) && !status.equals("IN_PROGRESS")){
                holder.binding.llBargainPriceContent.setBackground(holder.binding.getRoot().getContext().getResources().getDrawable(R.drawable.style_f7f7f7_round8_new));
            }else{
                holder.binding.llBargainPriceContent.setBackground(holder.binding.getRoot().getContext().getResources().getDrawable(R.drawable.style_fffff7eb_round8));
            }
            holder.binding.viewDashedLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the entries and the status together. The list argument must be non-null because
     * addAll is called on it directly.
     */
    public void setData(List<SellerBargainingDetailsEntity.CurrentBargainListBean> mData,String status) {
        this.mData.clear();
        this.mData.addAll(mData);
        this.status = status;
        notifyDataSetChanged();
    }

    /**
     * Appends without changing status. Once the list is refreshed, the previously last row loses
     * its current-offer styling.
     */
    public void addData(List<SellerBargainingDetailsEntity.CurrentBargainListBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }


    public class SellerCurrentBargainingViewHolder extends RecyclerView.ViewHolder {

        ItemBargainPriceBinding binding;

        public SellerCurrentBargainingViewHolder(ItemBargainPriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
