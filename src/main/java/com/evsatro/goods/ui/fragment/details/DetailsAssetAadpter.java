/*
 * Shows key/value rows of DetailsAssetBean in a RecyclerView. Values are turned into display text:
 * "true"/"false" become 是/否, square brackets are removed, and the result goes through
 * StringUtils.trimDecimalIfApplicable. setData swaps in a new list and redraws every row.
 */
package com.evsatro.goods.ui.fragment.details;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.databinding.ItemDetailsAssetBinding;

import java.util.ArrayList;
import java.util.List;

public class DetailsAssetAadpter extends RecyclerView.Adapter<DetailsAssetAadpter.DetailsAssetViewHolder> {

    /**
     * Starts as an empty list; setData replaces it by reference with the caller's list.
     */
    private List<DetailsAssetBean> mData = new ArrayList<>();

    @NonNull
    @Override
    public DetailsAssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailsAssetViewHolder(ItemDetailsAssetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsAssetViewHolder holder, int position) {
        DetailsAssetBean entity = mData.get(position);
        // An empty key or value clears the view's existing text.
        if (!TextUtils.isEmpty(entity.getKey())) {
            holder.binding.tvTitle.setText(entity.getKey());
        } else {
            holder.binding.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(entity.getValue())) {
            String text;
            // Exact, case-sensitive comparison, so "True" or "FALSE" falls into the generic branch
            // and is shown as given.
            if ("true".equals(entity.getValue())) {
                text = "是";
            } else if ("false".equals(entity.getValue())) {
                text = "否";
            } else {
                text = entity.getValue();
                // Every bracket anywhere in the value is removed, not just the outer pair; e.g.
                // "[a, b]" becomes "a, b".
                if (text.contains("[")) {
                    text = text.replace("[", "");
                }
                if (text.contains("]")) {
                    text = text.replace("]", "");
                }
            }
            // The decimal trimming is applied to the 是/否 text as well as to ordinary values.
            holder.binding.tvContent.setText(StringUtils.trimDecimalIfApplicable(text));
        } else {
            holder.binding.tvContent.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Stores the given list itself, so later changes to it by the caller show up only after
     * another notify call.
     */
    public void setData(List<DetailsAssetBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    static class DetailsAssetViewHolder extends RecyclerView.ViewHolder {
        ItemDetailsAssetBinding binding;

        public DetailsAssetViewHolder(ItemDetailsAssetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
