/*
 * Shows submitted picture URLs as center-cropped thumbnails with 8dp rounded corners, loaded
 * through Glide, and opens a preview of all pictures when one is tapped. setData replaces the list
 * and refreshes every row.
 */
package com.evsatro.msg.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.databinding.ItemItemSubmitPictureBinding;

import java.util.ArrayList;
import java.util.List;

public class ItemSubmitPictureAdapter extends RecyclerView.Adapter<ItemSubmitPictureAdapter.ItemSubmitPictureViewHolder> {
    private List<String> mData = new ArrayList<>();

    @NonNull
    @Override
    public ItemSubmitPictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemSubmitPictureViewHolder(ItemItemSubmitPictureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemSubmitPictureViewHolder holder, int position) {
        String url = mData.get(position);
        // An empty URL clears any pending or shown Glide image and removes the click listener, so
        // a recycled row shows nothing and does not open a preview.
        if (StringUtils.isNotEmpty(url)) {
            Glide.with(holder.itemView.getContext()).load(url).
                    transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8))).
                    into(holder.binding.ivImg);
            // The preview receives the whole list and the tapped position, so it can start at that
            // picture; the cast requires the list given to setData to be an ArrayList.
            holder.binding.ivImg.setOnClickListener(view -> {
                PreviewImageUtils.previewImage(holder.itemView.getContext(),position, (ArrayList<String>) mData );
            });
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.binding.ivImg);
            holder.binding.ivImg.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Keeps the caller's list by reference; the default empty ArrayList shows no rows.
     */
    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public class ItemSubmitPictureViewHolder extends RecyclerView.ViewHolder {
        ItemItemSubmitPictureBinding binding;

        public ItemSubmitPictureViewHolder(ItemItemSubmitPictureBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
