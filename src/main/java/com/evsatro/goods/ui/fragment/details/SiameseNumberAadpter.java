/*
 * Shows a list of linked goods items, each with a title, a short message, an image and a button
 * that opens that item's details. onBindViewHolder fills each row from its SiameseNumEntity. A
 * click builds an ARouter route to /goods/GoodsDetails carrying the item's gameId and goodsNo,
 * navigates, and then calls AppManager's finishActivity. setData replaces the list and redraws all
 * rows.
 */
package com.evsatro.goods.ui.fragment.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.evsatro.core.base.AppManager;
import com.evsatro.goods.databinding.ItemSiameseNumberBinding;
import com.evsatro.goods.entity.SiameseNumEntity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class SiameseNumberAadpter extends RecyclerView.Adapter<SiameseNumberAadpter.SiameseNumberAadpterHolder> {
    /**
     * setData stores the caller's list reference rather than copying it.
     */
    private List<SiameseNumEntity> mData = new ArrayList<>();
    private Context mContext;


    public SiameseNumberAadpter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @NotNull
    @Override
    public SiameseNumberAadpterHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new SiameseNumberAadpterHolder(ItemSiameseNumberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SiameseNumberAadpterHolder siameseNumberAadpterHolder, int i) {
        if (mData != null) {
            SiameseNumEntity siameseNumEntity = mData.get(i);
            SiameseNumberAadpterHolder aadpterHolder = siameseNumberAadpterHolder;
            // Missing titles and messages become empty strings, so a reused row never keeps old
            // text.
            aadpterHolder.binding.itemSiameseNumberTitle.setText(!TextUtils.isEmpty(siameseNumEntity.getTitle()) ? siameseNumEntity.getTitle() : "");
            aadpterHolder.binding.itemSiameseNumberGame.setText(!TextUtils.isEmpty(siameseNumEntity.getSimpleMessage()) ? siameseNumEntity.getSimpleMessage() : "");
            // An empty image URL clears any Glide request and drawable, so a reused row does not
            // keep the previous item's picture.
            if (!TextUtils.isEmpty(siameseNumEntity.getGoodsImg())) {
                Glide.with(mContext).load(siameseNumEntity.getGoodsImg()).into(aadpterHolder.binding.itemSiameseNumberImg);
            } else {
                Glide.with(mContext).clear(aadpterHolder.binding.itemSiameseNumberImg);
                aadpterHolder.binding.itemSiameseNumberImg.setImageDrawable(null);
            }
            aadpterHolder.binding.itemSiameseNumberLook.setOnClickListener((view) -> {
                ARouter.getInstance().build("/goods/GoodsDetails").withLong("gameId", siameseNumEntity.getGameId()).withString("goodsNo", siameseNumEntity.getGoodsNo()).navigation();
                AppManager.getAppManager().finishActivity();
            });
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<SiameseNumEntity> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    static class SiameseNumberAadpterHolder extends RecyclerView.ViewHolder {

        ItemSiameseNumberBinding binding;

        public SiameseNumberAadpterHolder(@NonNull ItemSiameseNumberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
