/*
 * Shows up to mMaxSelectCount picked images plus a trailing add button, with each image row
 * carrying a delete button. getItemCount adds the extra add slot only while the image count is
 * below the limit, and onBindViewHolder recognises that slot as the position equal to the list
 * size. Taps on the add button, an image or its delete button are forwarded to one listener as
 * addImg, open(position) or del(position). The adapter never edits the list itself, so the caller
 * must apply the change and call setData.
 */
package com.evsatro.msg.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.databinding.ItemItemSelectImgBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectAnImageAdapter extends RecyclerView.Adapter<SelectAnImageAdapter.SelectAnImageViewHolder> {

    private List<String> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Upper limit on images; once it is reached, the add slot disappears.
     */
    private int mMaxSelectCount = 4;

    @NonNull
    @Override
    public SelectAnImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectAnImageViewHolder(ItemItemSelectImgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAnImageViewHolder holder, int position) {

        // The slot after the last image is the "add" button
        if (position == mData.size()) {
            holder.itemViewBinding.ivAddImg.setVisibility(View.VISIBLE);
            holder.itemViewBinding.ivDelete.setVisibility(View.GONE);
            // Clearing the Glide request and the drawable keeps a recycled image from showing
            // under the add button.
            Glide.with(holder.itemView.getContext()).clear(holder.itemViewBinding.ivImg);
            holder.itemViewBinding.ivImg.setImageDrawable(null);
        } else {
            holder.itemViewBinding.ivAddImg.setVisibility(View.GONE);
            holder.itemViewBinding.ivDelete.setVisibility(View.VISIBLE);
            try {
                String url = mData.get(position);
                if (StringUtils.isNotEmpty(url)) {
                    Glide.with(holder.itemView.getContext()).load(url).
                            transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8))).
                            into(holder.itemViewBinding.ivImg);
                }
            } catch (Exception e) {
            }
        }

        // Listeners are set on every row, but the add button is visible only in the add slot and
        // the delete button only on image rows.
        holder.itemViewBinding.ivAddImg.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.addImg();
            }
        });
        holder.itemViewBinding.ivImg.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.open(position);
            }
        });
        holder.itemViewBinding.ivDelete.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.del(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 images this returns 4, the last being the add slot; with 4 images it returns 4
        // and no add slot is shown.
        if (mData.size() < mMaxSelectCount) {
            return mData.size() + 1;
        } else {
            return mData.size();
        }
    }


    /**
     * Copies the items into the adapter's own list rather than keeping the caller's, so later
     * changes to that list appear only after another setData.
     */
    public void setData(List<String> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }


    public class SelectAnImageViewHolder extends RecyclerView.ViewHolder {
        ItemItemSelectImgBinding itemViewBinding;

        public SelectAnImageViewHolder(ItemItemSelectImgBinding binding) {
            super(binding.getRoot());
            this.itemViewBinding = binding;
        }
    }

    public interface OnItemClickListener {
        void addImg();

        void del(int pos);

        void open(int pos);
    }
}
