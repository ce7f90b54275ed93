/*
 * Renders the offers within one bargain round from the seller's side, sharing the row layout used
 * by ItemHistoryBargainAdapter. The seller's own entries are labelled as their counter-offers.
 * Buyer entries are labelled as an opening offer or as a counter, depending on whether they sit at
 * row 0. A dashed connector is drawn under every row except the last, so the rows read as a
 * timeline.
 */
package com.evsatro.order.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ItemItemHistoryBargainPriceBinding;
import com.evsatro.order.entity.HistoryBargainSellerEntity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ItemSellerHistoryBargainAdapter extends RecyclerView.Adapter<ItemSellerHistoryBargainAdapter.ItemSellerHistoryBargainViewHolder> {
    private List<HistoryBargainSellerEntity.CurrentBargainListBean> mData = new ArrayList<>();

    @NonNull
    @NotNull
    @Override
    public ItemSellerHistoryBargainViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new ItemSellerHistoryBargainViewHolder(ItemItemHistoryBargainPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ItemSellerHistoryBargainViewHolder holder, int position) {
        HistoryBargainSellerEntity.CurrentBargainListBean currentBargainListBean = mData.get(position);
        // A null entry skips the text and icon updates; only the dashed line below is still set.
        if (currentBargainListBean != null) {
            // Falls back to "" so a missing time clears the text left over from a recycled row.
            holder.binding.tvHistoryBargainPriceTime.setText(TextUtils.isEmpty(currentBargainListBean.getCreateTime()) ? "" : currentBargainListBean.getCreateTime());
            // The condition is inverted compared with the buyer-side adapter: here a non-buyer
            // entry is the viewer's own, and it gets the "my counter-offer" label and the "my"
            // icon.
            if (!currentBargainListBean.isBuyer()) {
                holder.binding.tvHistoryBargainPriceText.setText("我的还价 " + "¥" + (StringUtils.isEmpty(currentBargainListBean.getBargainPrice()) ? "" : AmountUtils.getAmount(currentBargainListBean.getBargainPrice())));
                holder.binding.ivHistoryBargainPriceIcon.setImageDrawable(ContextCompat.getDrawable(holder.binding.getRoot().getContext(), R.mipmap.history_bargain_price_my_icon));
            } else {
                // The buyer's first entry is the initial offer, later ones are counter-offers
                if (position == 0) {
                    // The check is on list position, so a buyer entry gets the opening-offer label
                    // only when it is row 0; a buyer entry at any later row gets the counter
                    // label.
                    holder.binding.tvHistoryBargainPriceText.setText("买家报价 " + "¥" + (StringUtils.isEmpty(currentBargainListBean.getBargainPrice()) ? "" : AmountUtils.getAmount(currentBargainListBean.getBargainPrice())));
                } else {
                    holder.binding.tvHistoryBargainPriceText.setText("买家还价 " + "¥" + (StringUtils.isEmpty(currentBargainListBean.getBargainPrice()) ? "" : AmountUtils.getAmount(currentBargainListBean.getBargainPrice())));
                }
                // Both buyer labels share this icon.
                holder.binding.ivHistoryBargainPriceIcon.setImageDrawable(ContextCompat.getDrawable(holder.binding.getRoot().getContext(), R.mipmap.tab_pur_icon));
            }
        }
        // For example, with 2 offers, position 1 gives 2 >= 2, so the line is hidden; position 0
        // gives 1 < 2, so it is shown.
        if ((position + 1) >= mData.size()) {
            holder.binding.viewDashedLine.setVisibility(View.GONE);
        } else {
            holder.binding.viewDashedLine.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Clears, then copies, so the caller's list is not kept; the argument must be non-null.
     */
    public void setData(List<HistoryBargainSellerEntity.CurrentBargainListBean> dataPriceIngList) {
        mData.clear();
        mData.addAll(dataPriceIngList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing offers and redraws every row.
     */
    public void addData(List<HistoryBargainSellerEntity.CurrentBargainListBean> dataPriceIngList) {
        mData.addAll(dataPriceIngList);
        notifyDataSetChanged();
    }

    /**
     * Holds the generated binding so binds reach the row's views without lookups.
     */
    public class ItemSellerHistoryBargainViewHolder extends RecyclerView.ViewHolder {
        ItemItemHistoryBargainPriceBinding binding;

        public ItemSellerHistoryBargainViewHolder(@NonNull @NotNull ItemItemHistoryBargainPriceBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
