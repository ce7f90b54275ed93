/*
 * Renders the offers within one bargain round from the buyer's side. Each row shows a time, a
 * labelled price and an icon, chosen by whether the offer came from the buyer. A dashed connector
 * is shown under every row except the last, so the rows read as a timeline. HistoryBargainAdapter
 * uses it as the nested adapter for each round.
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
import com.evsatro.order.entity.HistoryBargainBuyerEntity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ItemHistoryBargainAdapter extends RecyclerView.Adapter<ItemHistoryBargainAdapter.ItemHistoryBargainViewHolder> {
    private List<HistoryBargainBuyerEntity.CurrentBargainListBean> mData = new ArrayList<>();

    @NonNull
    @NotNull
    @Override
    public ItemHistoryBargainViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new ItemHistoryBargainViewHolder(ItemItemHistoryBargainPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ItemHistoryBargainViewHolder holder, int position) {
        HistoryBargainBuyerEntity.CurrentBargainListBean currentBargainListBean = mData.get(position);
        // A null entry skips the text and icon updates; only the dashed line below is still set.
        if (currentBargainListBean != null) {
            // Falls back to "" so a missing time clears the text left over from a recycled row.
            holder.binding.tvHistoryBargainPriceTime.setText(TextUtils.isEmpty(currentBargainListBean.getCreateTime()) ? "" : currentBargainListBean.getCreateTime());
            // The buyer's own offers use the "my offer" label and icon; every other entry is
            // labelled as the seller's counter-offer with the seller icon.
            if (currentBargainListBean.isBuyer()){
                // An empty price still shows the label and currency sign, giving "我的报价 ¥" with no
                // amount after it.
                holder.binding.tvHistoryBargainPriceText.setText("我的报价 " + "¥" + (StringUtils.isEmpty(currentBargainListBean.getBargainPrice()) ? "" : AmountUtils.getAmount(currentBargainListBean.getBargainPrice())));
                holder.binding.ivHistoryBargainPriceIcon.setImageDrawable(ContextCompat.getDrawable(holder.binding.getRoot().getContext(), R.mipmap.history_bargain_price_my_icon));
            }else{
                holder.binding.tvHistoryBargainPriceText.setText("卖家还价 " + "¥" + (StringUtils.isEmpty(currentBargainListBean.getBargainPrice()) ? "" : AmountUtils.getAmount(currentBargainListBean.getBargainPrice())));
                holder.binding.ivHistoryBargainPriceIcon.setImageDrawable(ContextCompat.getDrawable(holder.binding.getRoot().getContext(), R.mipmap.history_bargain_price_seller_icon));
            }
        }
        // For example, with 3 offers, position 2 gives 3 >= 3, so the line is hidden; position 1
        // gives 2 < 3, so it is shown.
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
    public void setData(List<HistoryBargainBuyerEntity.CurrentBargainListBean> dataPriceIngList) {
        mData.clear();
        mData.addAll(dataPriceIngList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing offers and redraws every row.
     */
    public void addData(List<HistoryBargainBuyerEntity.CurrentBargainListBean> dataPriceIngList) {
        mData.addAll(dataPriceIngList);
        notifyDataSetChanged();
    }

    /**
     * Holds the generated binding so binds reach the row's views without lookups.
     */
    public class ItemHistoryBargainViewHolder extends RecyclerView.ViewHolder {
        ItemItemHistoryBargainPriceBinding binding;

        public ItemHistoryBargainViewHolder(@NonNull @NotNull ItemItemHistoryBargainPriceBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
