/*
 * Binds a list of SiameseNumEntity rows (title, short message, image, price) to RecyclerView
 * items, each with a "查看" button. Pressing the button opens the goods details route with that
 * row's gameId and goodsNo, then calls AppManager.finishActivity(). The list is swapped wholesale
 * through setData, which redraws every row.
 */
package com.evsatro.goods.ui.activity.siameseNumber;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.goods.databinding.ItemConfigBottomGoodsSiameseNumberBinding;
import com.evsatro.goods.entity.SiameseNumEntity;

import java.util.ArrayList;
import java.util.List;

public class LookSiameseNumberBottomAadpter extends RecyclerView.Adapter<LookSiameseNumberBottomAadpter.ConfigSiameseNumberAadpterHolder> {
    public Context mContext;
    /**
     * Replaced by reference in setData and may become null, so getItemCount and onBindViewHolder
     * both check for null.
     */
    private List<SiameseNumEntity> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public LookSiameseNumberBottomAadpter(Context context) {
        this.mContext = context;
    }


    @NonNull
    @Override
    public ConfigSiameseNumberAadpterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConfigSiameseNumberAadpterHolder(ItemConfigBottomGoodsSiameseNumberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ConfigSiameseNumberAadpterHolder holder, final int position) {

        // The label is set before the null check, so a bound holder shows the button text even
        // when there is no data.
        holder.binding.itemSiameseNumberSelect.setText("查看");
        if (null == mData) {
            return;
        }
        final SiameseNumEntity entity = mData.get(position);

        holder.binding.itemSiameseNumberTitle.setText(TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
        holder.binding.itemSiameseNumberGame.setText(TextUtils.isEmpty(entity.getSimpleMessage()) ? "" : entity.getSimpleMessage());
        // When there is no image URL, any pending Glide load is cleared and the drawable removed,
        // so a recycled holder does not keep the previous row's picture.
        if (!TextUtils.isEmpty(entity.getGoodsImg())) {
            Glide.with(mContext).load(entity.getGoodsImg()).into(holder.binding.itemSiameseNumberImg);
        } else {
            Glide.with(mContext).clear(holder.binding.itemSiameseNumberImg);
            holder.binding.itemSiameseNumberImg.setImageDrawable(null);
        }
        // A blank price leaves the field empty; otherwise the amount goes through
        // AmountUtils.getAmount and gets a "￥" prefix.
        holder.binding.itemSiameseGamePrice.setText(TextUtils.isEmpty(entity.getGoodsPrice()) ? "" : "￥" + AmountUtils.getAmount(entity.getGoodsPrice()));

        // The entity is captured per bind, so each click uses the row that was bound most
        // recently.
        holder.binding.itemSiameseNumberSelect.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/goods/GoodsDetails")
                    .withLong("gameId", entity.getGameId())
                    .withString("goodsNo", entity.getGoodsNo())
                    .navigation();
            AppManager.getAppManager().finishActivity();
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Stores the given list itself, not a copy; passing null shows zero rows.
     */
    public void setData(List<SiameseNumEntity> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String goodsNo, int position);
    }

    static class ConfigSiameseNumberAadpterHolder extends RecyclerView.ViewHolder {
        ItemConfigBottomGoodsSiameseNumberBinding binding;

        public ConfigSiameseNumberAadpterHolder(@NonNull ItemConfigBottomGoodsSiameseNumberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
