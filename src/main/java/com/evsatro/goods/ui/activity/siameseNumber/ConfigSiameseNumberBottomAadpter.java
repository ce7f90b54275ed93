/*
 * Shows candidate goods in the bottom sheet. Each row has an image loaded through Glide, a title,
 * a price and a short message. A tap on a row's select view is reported to the single registered
 * listener, together with that row's item and position.
 */
package com.evsatro.goods.ui.activity.siameseNumber;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.databinding.ItemConfigBottomGoodsSiameseNumberBinding;
import com.evsatro.goods.entity.SiameseNumEntity;

import java.util.ArrayList;
import java.util.List;

public class ConfigSiameseNumberBottomAadpter extends
        RecyclerView.Adapter<ConfigSiameseNumberBottomAadpter.ConfigSiameseNumberAadpterHolder> {

    /**
     * setData keeps the caller's list itself rather than a copy, so the rows are exactly the list
     * last passed in.
     */
    private List<SiameseNumEntity> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;


    @Override
    public ConfigSiameseNumberAadpterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConfigSiameseNumberAadpterHolder(
                ItemConfigBottomGoodsSiameseNumberBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ConfigSiameseNumberAadpterHolder holder, int position) {
        SiameseNumEntity item = mData.get(position);

        Glide.with(holder.itemView.getContext())
                .load(item.getGoodsImg())
                .into(holder.binding.itemSiameseNumberImg);

        holder.binding.itemSiameseNumberTitle.setText(StringUtils.isNotEmpty(item.getTitle()) ? item.getTitle() : "");
        // The price is formatted by AmountUtils and prefixed with "￥". An empty price leaves the
        // text blank, as an empty title or message does.
        holder.binding.itemSiameseGamePrice.setText(StringUtils.isNotEmpty(item.getGoodsPrice()) ? "￥" + AmountUtils.getAmount(item.getGoodsPrice()) : "");
        holder.binding.itemSiameseNumberGame.setText(StringUtils.isNotEmpty(item.getSimpleMessage()) ? item.getSimpleMessage() : "");
        // The item and position are captured at bind time. setData rebinds every row through
        // notifyDataSetChanged, so they stay current after a new list arrives.
        holder.binding.itemSiameseNumberSelect.setOnClickListener(v -> {
            // With no listener registered, a tap does nothing.
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(item, position);
            }
        });

    }


    static class ConfigSiameseNumberAadpterHolder extends RecyclerView.ViewHolder {
        ItemConfigBottomGoodsSiameseNumberBinding binding;

        public ConfigSiameseNumberAadpterHolder(ItemConfigBottomGoodsSiameseNumberBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setData(List<SiameseNumEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }



    public interface OnItemClickListener {
        void onItemClick(SiameseNumEntity siameseNumEntity, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
