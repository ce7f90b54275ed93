/*
 * Shows order entries as rows with a rounded, center-cropped goods image, a title, a game name and
 * a game account. setData replaces the list and addData appends to it. Neither one notifies the
 * RecyclerView, so the caller must trigger a refresh. Tapping a row's sold button passes that
 * row's entity to the registered listener.
 */
package com.evsatro.goods.ui.activity.isell;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.base.common.BuyerOrderListEntity;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.goods.databinding.ItemBottomSoldListBinding;
import com.evsatro.res.R;
import com.evsatro.res.glide.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class BottomSoldGoodsListAdapter extends RecyclerView.Adapter<BottomGoodListViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * The list starts empty, so getItemCount returns 0 before any data arrives.
     */
    private List<BuyerOrderListEntity> mData = new ArrayList<>();

    /**
     * This context is used for the Glide loads and for the corner transform.
     */
    private Context context;

    public BottomSoldGoodsListAdapter(Context context){
        this.context = context;
    }


    @NonNull
    @Override
    public BottomGoodListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BottomGoodListViewHolder(
                ItemBottomSoldListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull BottomGoodListViewHolder holder, int position) {
        BuyerOrderListEntity entity = this.mData.get(position);

        // The radius is 8dp converted to pixels for the screen density, and all four corners are
        // rounded.
        CornerTransform transformation = new CornerTransform(context, ConvertUtils.dp2px(8.0F));
        transformation.setNeedCorner(true,true,true,true);
        // Center-crop runs first, so the corners are rounded on the cropped image's edges.
        MultiTransformation<Bitmap> multi = new MultiTransformation<Bitmap>(new CenterCrop(), transformation);
        // If the image fails to load, the round app icon is shown instead.
        Glide.with(context).load(entity.getGoodsImage()).apply(new RequestOptions().transform(multi)).error(R.mipmap.icon_app_round).into(holder.binding.ivGood);
        holder.binding.tvTitle.setText(entity.getGoodsTitle());
        holder.binding.tvGameName.setText(entity.getGameName());
        // An empty account is shown as a dash, giving "游戏账号: -".
        holder.binding.tvGameNumber.setText("游戏账号: " + (TextUtils.isEmpty(entity.getGameAccount())?"-":entity.getGameAccount()));


        // The entity is captured at bind time, so the click reports the item bound to this holder.
        holder.binding.tvSold.setOnClickListener(v -> {
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    public interface OnItemClickListener{

        void onItemClick(BuyerOrderListEntity entity);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<BuyerOrderListEntity> data){
        // The given list is stored as it is, and later addData calls append into it.
        this.mData = data;
    }

    public void addData(List<BuyerOrderListEntity> data){
        // Appending does nothing when the stored list is null.
        if (null != this.mData){
            this.mData.addAll(data);
        }
    }
}
