/*
 * Binds a list of custom emoji items into grid cells that each show a static image and a name,
 * sized so a given number of columns fits the screen width. A tap reports the item and its bound
 * position to the registered listener. A long press opens a shared preview popup, which can report
 * the same selection. The list is replaced as a whole through setData, addData or clearData, and
 * each of them triggers a full refresh.
 */
package com.evsatro.msg.ui.custom.emoji;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.base.common.CustomEmojiItem;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringExtKt;
import com.evsatro.msg.databinding.MsgItemCustomEmojiBinding;

import io.rong.imkit.utils.RongUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomEmojiAdapter extends RecyclerView.Adapter<CustomEmojiAdapter.NewsBulletionViewHolder> {
    private GifEmojiPreviewPopupWindow previewPopupWindow;

    private List<CustomEmojiItem> mData = new ArrayList<>();
    /**
     * Cell width in pixels, fixed at construction; when it is zero, cells keep the width from
     * their layout.
     */
    private final int mWH;
    public interface OnItemClickListener{
        void onItemClick(CustomEmojiItem item, int position);
    }
    private OnItemClickListener mOnItemClickListener;

    /**
     * spanCount must be non-zero or the division throws. With a 1080 px screen and 119 dp
     * converting to 357 px, four columns give (1080 - 357) / 4 = 180 px, with the fraction
     * dropped.
     */
    public CustomEmojiAdapter(int spanCount) {
        mWH = (RongUtils.getScreenWidth() - RongUtils.dip2px( 119)) / spanCount;
    }

    @NonNull
    @Override
    public NewsBulletionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MsgItemCustomEmojiBinding binding = MsgItemCustomEmojiBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new NewsBulletionViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull NewsBulletionViewHolder holder, int  position) {
        // 按列数固定每项宽度
        if (holder.binding.llItemEmoji.getLayoutParams() instanceof RecyclerView.LayoutParams){
            // Width is set only on RecyclerView layout params, and only when a non-zero width was
            // computed.
            if (mWH != 0){
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)holder.binding.llItemEmoji.getLayoutParams();
                layoutParams.width = mWH;
                holder.binding.llItemEmoji.setLayoutParams(layoutParams);
            }
        }
        CustomEmojiItem item = mData.get(position);
        String url = item.getStaticUrl();
        // Trimming is skipped for null or empty URLs, which reach the WebP conversion unchanged.
        if (!TextUtils.isEmpty(url)) url = url.trim();
        Glide.with(holder.itemView.getContext()).load(StringExtKt.convertToWebp(url)).centerCrop().into(holder.binding.ivItemEmoji);
        holder.binding.tvItemEmojiName.setText(item.getName());
        // The position captured here is the one from bind time, while the long press below reads
        // the holder's current layout position.
        holder.binding.llItemEmoji.setOnClickListener(view -> {
            if (mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(item,position);
            }
        });
        holder.binding.llItemEmoji.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // One popup, 140 dp wide, is created on the first long press and reused for every
                // later item.
                if (previewPopupWindow == null) {
                    previewPopupWindow = new GifEmojiPreviewPopupWindow(
                            view.getContext(),
                            ConvertUtils.dp2px(140f)
                    );
                }
                // 显示预览弹窗
                previewPopupWindow.showPop(
                        view,
                        holder.getLayoutPosition(),  // 传入当前item的位置
                        item,  // 传入当前item数据
                        mOnItemClickListener  // 传入点击回调
                );
                // 返回 false，不消费这个长按事件
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<CustomEmojiItem> data){
        if (data == null){
            data = new ArrayList<>();
        }
        // The caller's list becomes the backing list itself, so later changes to it show up in the
        // adapter.
        mData = data;
        notifyDataSetChanged();
    }
    @SuppressLint("NotifyDataSetChanged")
    public void addData(List<CustomEmojiItem> data){
        if (data == null){
            data = new ArrayList<>();
        }
        // Replaces rather than appends: the current list is emptied and then refilled with the
        // given items.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }



    @SuppressLint("NotifyDataSetChanged")
    public void clearData(){
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<CustomEmojiItem> getData() {
        return mData;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Keeps the inflated cell binding so binding reaches the cell's views without lookups.
     */
    public static class NewsBulletionViewHolder extends RecyclerView.ViewHolder {
        private final MsgItemCustomEmojiBinding binding;
        public NewsBulletionViewHolder(MsgItemCustomEmojiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
