/*
 * Shows the rounds of one bargaining exchange as a list with one row per offer, each row from
 * either the buyer or the seller. The last row is treated as the newest offer and gets the
 * current-style icon, a dark title, a red price and no dashed connector. Earlier rows are greyed
 * and joined by a dashed line. setData supplies both the offers and the bargaining status, which
 * decides whether the newest row keeps its highlighted background, and addData appends more
 * offers.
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
import com.evsatro.order.entity.BuyerBargainingDetailsEntity;

import java.util.ArrayList;
import java.util.List;

public class BuyerCurrentBargainingAdapter extends RecyclerView.Adapter<BuyerCurrentBargainingAdapter.BuyerCurrentBargainingViewHolder> {

    private List<BuyerBargainingDetailsEntity.CurrentBargainListBean> mData = new ArrayList<>();
    /**
     * An empty status counts the same as IN_PROGRESS when the newest row's background is chosen.
     */
    private String status = "";

    @Override
    public BuyerCurrentBargainingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BuyerCurrentBargainingViewHolder(ItemBargainPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BuyerCurrentBargainingViewHolder holder, int position) {
        BuyerBargainingDetailsEntity.CurrentBargainListBean currentBargainListBean = mData.get(position);

        // isBuyer picks the title and icon family, and position + 1 < size means the row is not
        // the last one, so it takes the history icon.
        if (currentBargainListBean.isBuyer()) {
            holder.binding.tvBargainPriceTitle.setText("我的报价");
            if (position + 1 < mData.size()){
                holder.binding.ivBargainPriceIcon.setImageResource(R.mipmap.history_bargain_price_my_icon);
            } else {
                holder.binding.ivBargainPriceIcon.setImageResource(R.mipmap.tab_me_blue);
            }
        } else {
            holder.binding.tvBargainPriceTitle.setText("卖家还价");
            if (position+1<mData.size()){
                holder.binding.ivBargainPriceIcon.setImageResource(R.mipmap.history_bargain_price_seller_icon);
            } else {
                holder.binding.ivBargainPriceIcon.setImageResource(R.mipmap.tab_seller_gre);
            }
        }
        // An empty price shows blank text, and otherwise the amount is formatted by AmountUtils
        // with a ¥ prefix.
        holder.binding.tvBargainPriceValue.setText(StringUtils.isEmpty(currentBargainListBean.getBargainPrice()) ? "" : "¥"+ AmountUtils.getAmount(currentBargainListBean.getBargainPrice()));
        holder.binding.tvBargainPriceTime.setText(!StringUtils.isEmpty(currentBargainListBean.getCreateTime()) ? currentBargainListBean.getCreateTime() : "");
        // With 3 offers, positions 0 and 1 get grey text, the grey background and the dashed line,
        // and position 2 gets the dark title and red price.
        if (mData.size() != position + 1) {
            holder.binding.tvBargainPriceTitle.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.color999999));
            holder.binding.tvBargainPriceValue.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.color999999));
            holder.binding.llBargainPriceContent.setBackground(holder.binding.getRoot().getContext().getResources().getDrawable(R.drawable.style_f7f7f7_round8_new));
            holder.binding.viewDashedLine.setVisibility(View.VISIBLE);
        } else { // 最后一个报价，最新的改红色
            holder.binding.tvBargainPriceTitle.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.color333333));
            holder.binding.tvBargainPriceValue.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.colorE60F0F));
            // The newest row keeps the warm highlighted background only while bargaining is in
            // progress or the status is empty. Any other status gives it the same grey background
            // as older rows.
            if (StringUtils.isEmpty(status) || status.equals("IN_PROGRESS")) {
                holder.binding.llBargainPriceContent.setBackground(holder.binding.getRoot().getContext().getResources().getDrawable(R.drawable.style_fffff7eb_round8));
            } else {
                holder.binding.llBargainPriceContent.setBackground(holder.binding.getRoot().getContext().getResources().getDrawable(R.drawable.style_f7f7f7_round8_new));
            }
            holder.binding.viewDashedLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Stores the caller's list reference and the status together, so both take effect in the same
     * full redraw.
     */
    public void setData(List<BuyerBargainingDetailsEntity.CurrentBargainListBean> data, String status) {
        mData = data;
        this.status = status;
        notifyDataSetChanged();
    }

    /**
     * Appends into whichever list mData holds, which is the caller's own list once setData has
     * run. The old last row then moves to history styling on redraw.
     */
    public void addData(List<BuyerBargainingDetailsEntity.CurrentBargainListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public class BuyerCurrentBargainingViewHolder extends RecyclerView.ViewHolder {
        ItemBargainPriceBinding binding;

        public BuyerCurrentBargainingViewHolder(ItemBargainPriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
