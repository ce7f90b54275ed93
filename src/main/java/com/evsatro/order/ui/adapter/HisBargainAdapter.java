/*
 * Renders a seller's bargain history as one row per entry, followed by exactly one footer row.
 * getItemCount adds one to the data size, and getItemViewType treats the position equal to the
 * data size as the footer, so these two methods must stay in step. Only item rows are bound; the
 * footer is shown exactly as inflated. Each item row shows a price line, a status line joined from
 * status and sub-status, a pay-status line and a change time.
 */
package com.evsatro.order.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ItemHisBargainBinding;
import com.evsatro.order.entity.SellerBargainingDetailsEntity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class HisBargainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Starts empty, so before any data arrives the list still shows just the footer.
     */
    private List<SellerBargainingDetailsEntity> mData = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new CurrentBargainViewHolder(ItemHisBargainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_item_foot, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this check and get no binding.
        if (holder instanceof CurrentBargainViewHolder) {
            CurrentBargainViewHolder currentBargainViewHolder = (CurrentBargainViewHolder) holder;
            // Safe to index here because the one position equal to mData.size() is always the
            // footer.
            SellerBargainingDetailsEntity sellerBargainingDetailsEntity = mData.get(position);
            // The simple message is set first as a fallback and is replaced when a max price
            // exists; for example, a max price "1200" shows "￥" followed by
            // AmountUtils.getAmount("1200").
            currentBargainViewHolder.binding.hisTopPrice.setText(sellerBargainingDetailsEntity.getSimpleMessage());
            if (!TextUtils.isEmpty(sellerBargainingDetailsEntity.getMaxPrice())){
                currentBargainViewHolder.binding.hisTopPrice.setText("￥" + AmountUtils.getAmount(sellerBargainingDetailsEntity.getMaxPrice()));
            }
            StringBuilder statusBuilder = new StringBuilder();
            // A null or empty status name becomes "", so the builder never appends the text
            // "null".
            statusBuilder.append(TextUtils.isEmpty(sellerBargainingDetailsEntity.getStatusName()) ? "" : sellerBargainingDetailsEntity.getStatusName());
            // The dash is added only with a sub-status: "A" and "B" give "A-B", "A" alone gives
            // "A", and a sub-status alone gives "-B".
            if (!TextUtils.isEmpty(sellerBargainingDetailsEntity.getSubStatusName())){
                statusBuilder.append("-");
                // An automatically accepted bargain is shown as accepted by the seller
                statusBuilder.append(sellerBargainingDetailsEntity.getSubStatusName().equals("砍价自动同意") ? "卖家已同意" : sellerBargainingDetailsEntity.getSubStatusName());
            }
            currentBargainViewHolder.binding.hisReasonStatus.setText(statusBuilder.toString());
            StringBuilder orderStatusBuilder = new StringBuilder();
            // Built the same way as the status line; when both names are empty the text is set to
            // "", which clears text left from a recycled row.
            if (!TextUtils.isEmpty(sellerBargainingDetailsEntity.getBargainOrderPayStatusName())) {
                orderStatusBuilder.append(sellerBargainingDetailsEntity.getBargainOrderPayStatusName());
            }
            if (!TextUtils.isEmpty(sellerBargainingDetailsEntity.getSubBargainOrderPayStatusName())) {
                orderStatusBuilder.append("-");
                orderStatusBuilder.append(sellerBargainingDetailsEntity.getSubBargainOrderPayStatusName());
            }
            currentBargainViewHolder.binding.hisReason.setText(orderStatusBuilder.toString());
            // The else branch clears the time so a recycled holder does not keep the previous
            // entry's time.
            if (!TextUtils.isEmpty(sellerBargainingDetailsEntity.getCauseChangeTime())) {
                currentBargainViewHolder.binding.hisTime.setText(sellerBargainingDetailsEntity.getCauseChangeTime());
            } else {
                currentBargainViewHolder.binding.hisTime.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        // One extra row for the footer
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 entries, positions 0 to 2 are items and position 3 is the footer.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Keeps the caller's list by reference and redraws all rows, footer included.
     */
    public void setEntities(List<SellerBargainingDetailsEntity> entities) {
        mData = entities;
        notifyDataSetChanged();
    }

    public void addData(List<SellerBargainingDetailsEntity> dataPriceIngList) {
        notifyDataSetChanged();
    }

    /**
     * Holds the generated binding so binds reach the row's views without lookups.
     */
    public class CurrentBargainViewHolder extends RecyclerView.ViewHolder {
        ItemHisBargainBinding binding;

        public CurrentBargainViewHolder(@NonNull @NotNull ItemHisBargainBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
        }
    }
}
