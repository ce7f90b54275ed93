/*
 * Shows a list of image URL strings in a RecyclerView, one image per row, each loaded with Glide
 * using the Context given to the constructor. Callers replace the list with setData or append to
 * it with addData. Both ignore a null argument and then refresh every row from the shared mData
 * list.
 */
package com.evsatro.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.databinding.ItemPropertyImgConfigBinding;

import java.util.ArrayList;
import java.util.List;

public class PropertyConfigImgAdapter extends RecyclerView.Adapter<PropertyConfigImgAdapter.OrderNodeCountAdapterViewHolder> {

    /**
     * Backing list owned by the adapter. Callers' elements are copied in with addAll, so later
     * changes to the caller's own list are not seen here.
     */
    private List<String> mData = new ArrayList<>();

    /**
     * Context passed to Glide.with for every load and every clear in onBindViewHolder.
     */
    private Context context;

    public PropertyConfigImgAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public PropertyConfigImgAdapter.OrderNodeCountAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PropertyConfigImgAdapter.OrderNodeCountAdapterViewHolder(ItemPropertyImgConfigBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull PropertyConfigImgAdapter.OrderNodeCountAdapterViewHolder holder, int position) {
        String img = mData.get(position);
        // Null or empty entries load nothing and clear the row's image view.
        if(StringUtils.isNotEmpty(img)){
            Glide.with(context).load(img).into(holder.binding.img);
        } else {
            // Clearing before nulling the drawable stops a recycled row from showing an image that
            // was still loading for an earlier position.
            Glide.with(context).clear(holder.binding.img);
            holder.binding.img.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<String> mData) {
        this.mData.clear();
        if(mData != null){
            this.mData.addAll(mData);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list instead of replacing it. A null list still triggers a full
     * refresh.
     */
    public void addData(List<String> mData) {
        if(mData != null){
            this.mData.addAll(mData);
        }
        notifyDataSetChanged();
    }

    public class OrderNodeCountAdapterViewHolder extends RecyclerView.ViewHolder {

        ItemPropertyImgConfigBinding binding;

        public OrderNodeCountAdapterViewHolder(ItemPropertyImgConfigBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
