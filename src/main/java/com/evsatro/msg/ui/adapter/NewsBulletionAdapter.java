/*
 * Lists news bulletins with a title, an optional show time and a cover image, and reports row taps
 * to one optional listener. The cover URL is first passed through convertToWebp and then loaded by
 * Glide with a center crop and 8dp rounded corners. Data is held in mData and is replaced,
 * appended or cleared by setData, addData and clearData, each followed by a full refresh.
 */
package com.evsatro.msg.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringExtKt;
import com.evsatro.msg.databinding.ItemNewsBulletionNewBinding;
import com.evsatro.msg.entity.NewsBulletionEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsBulletionAdapter extends RecyclerView.Adapter<NewsBulletionAdapter.NewsBulletionViewHolder> {

    private List<NewsBulletionEntity> mData= new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(NewsBulletionEntity data, int position);
    }

    @NonNull
    @Override
    public NewsBulletionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsBulletionViewHolder(ItemNewsBulletionNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsBulletionViewHolder holder, int position) {
        NewsBulletionEntity data = mData.get(position);
        
        holder.binding.tvNewsTitle.setText(data.getTitle());

        // 设置 showTime
        holder.binding.tvShowTime.setText(data.getShowTime());
        // TextUtils.isEmpty treats both null and an empty string as empty, so either one hides the
        // time view, which then takes no space in the row.
        holder.binding.tvShowTime.setVisibility(TextUtils.isEmpty(data.getShowTime()) ? View.GONE : View.VISIBLE);

        // 设置 cover
        Glide.with(holder.itemView.getContext())
                .load(StringExtKt.convertToWebp(data.getCover()))
                .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8)))
                .into(holder.binding.ivNewsCover);

        // The position is read from the holder when the tap happens rather than taken from this
        // bind, so it reflects any moves since binding; NO_POSITION, as while the row is being
        // removed, is skipped.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(data, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Holds the caller's list itself, so later addData and clearData change that list as well.
     */
    public void setData(List<NewsBulletionEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<NewsBulletionEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public List<NewsBulletionEntity> getData() {
        return mData;
    }

    /**
     * Wraps the row binding so its views are reached directly.
     */
    public static class NewsBulletionViewHolder extends RecyclerView.ViewHolder {
        private ItemNewsBulletionNewBinding binding;

        public NewsBulletionViewHolder(ItemNewsBulletionNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
