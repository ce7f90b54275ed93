/*
 * Shows a list of GoodsDetailsEntity rows through ItemBottomGoodsBinding. Each row has a
 * centre-cropped image with rounded corners, a title, a description, a price and a send button.
 * The list comes from setData and is read by getItemCount and onBindViewHolder. A click on a row's
 * send button hands that row's entity to the registered OnItemClickListener.
 */
package com.evsatro.other.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.other.databinding.ItemBottomGoodsBinding;
import com.evsatro.res.glide.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class ConfidenceBottomGoodListAdapter extends RecyclerView.Adapter<ConfidenceBottomGoodListAdapter.BottomGoodListViewHolder> {

    private Context context;

    /**
     * Starts as an empty list so getItemCount returns 0 before setData is called.
     */
    private List<GoodsDetailsEntity> mData = new ArrayList<>();

    class BottomGoodListViewHolder extends RecyclerView.ViewHolder {

        ItemBottomGoodsBinding binding;

        public BottomGoodListViewHolder(ItemBottomGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    //创建监听的Listener
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(GoodsDetailsEntity data);
    }


    public ConfidenceBottomGoodListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BottomGoodListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BottomGoodListViewHolder(ItemBottomGoodsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BottomGoodListViewHolder holder, int position) {
        GoodsDetailsEntity realBeanEntity = mData.get(position);

        // The 8 dp corner radius is converted to pixels and enabled on all four corners; it runs
        // after CenterCrop, so the crop fills the view before the corners are rounded.
        CornerTransform cornerTransform = new CornerTransform(context, ConvertUtils.dp2px(8f));
        cornerTransform.setNeedCorner(true, true, true, true);

        Glide.with(context).load(realBeanEntity.getGoodsImg()).apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), cornerTransform))).into(holder.binding.ivGood);

        holder.binding.tvTitle.setText(realBeanEntity.getTitle());
        // Each '-' in the short message becomes '|'; for example, "a-b-c" shows as "a|b|c".
        holder.binding.tvContent.setText(realBeanEntity.getSimpleMessage().replace("-", "|"));

        // The price is formatted by AmountUtils and prefixed with the yuan sign.
        holder.binding.tvPrice.setText("￥"+ AmountUtils.getAmount(realBeanEntity.getPrice()));

        // The lambda captures this row's entity, so the callback receives the item that was bound;
        // nothing happens when no listener is set.
        holder.binding.tvSend.setOnClickListener(v->{
          if (onItemClickListener!=null)  onItemClickListener.onItemClick(realBeanEntity);
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces only the reference, keeping the caller's list itself; no notify call is made here,
     * so rows refresh once the caller notifies the adapter.
     */
    public void setData(List<GoodsDetailsEntity> data) {
        mData = data;
    }
}
