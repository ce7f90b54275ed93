/*
 * Shows a list of coupon details in a RecyclerView, with one inflated row per entry holding the
 * amount, the name and the expiry text. The list is held by reference and may be null, in which
 * case no rows appear. updateData swaps in a new list and redraws every row.
 */
package com.evsatro.other.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.enity.RightsExchangeEntityDetail;

import java.util.List;

public class CouponExchangeAdapter extends RecyclerView.Adapter<CouponExchangeAdapter.CouponViewHolder> {

    /**
     * Replaced wholesale by updateData; may be null, which getItemCount turns into zero rows.
     */
    private List<RightsExchangeEntityDetail> couponDetailList;

    public CouponExchangeAdapter(List<RightsExchangeEntityDetail> couponDetailList) {
        this.couponDetailList = couponDetailList;
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon_exchange, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        // Only reached for positions below getItemCount, so a null list never gets here.
        holder.bind(couponDetailList.get(position));
    }

    @Override
    public int getItemCount() {
        return couponDetailList != null ? couponDetailList.size() : 0;
    }

    public void updateData(List<RightsExchangeEntityDetail> couponDetailList) {
        this.couponDetailList = couponDetailList;
        // Redraws every row because the adapter does not track which entries changed.
        notifyDataSetChanged();
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        // 定义三个 TextView 变量
        private TextView tvAmount;
        private TextView tvCouponType;
        private TextView tvExpireTime;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化时就找到组件
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvCouponType = itemView.findViewById(R.id.tv_coupon_type);
            tvExpireTime = itemView.findViewById(R.id.tv_expire_time);
        }

        public void bind(RightsExchangeEntityDetail detail) {
            // A null entry leaves the recycled row showing whatever it displayed last.
            if (detail != null) {
                // 直接使用组件进行赋值,而不是重新 findViewById
                tvAmount.setText(String.valueOf(detail.getCouponsValue()));
                tvCouponType.setText(detail.getName());
                // The end time is shown as given, followed by the fixed expiry suffix.
                tvExpireTime.setText(detail.getUseEndTime() + " 到期");
            }
        }
    }
}
