/*
 * Shows a row of ChildrenBean labels, highlights the selected one and reports every selection to
 * an optional listener. setData selects the first entry and reports it. A click selects the tapped
 * entry, reports it and redraws all labels so the old highlight is cleared.
 */
package com.evsatro.goods.ui.fragment.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.entity.ChildrenBean;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ItemDetailsAssetLabelBinding;

import java.util.List;

public class DetailsAssetFragmentLabelAdapter extends RecyclerView.Adapter<DetailsAssetFragmentLabelAdapter.DetailsAssetFragmentLabelViewHolder> {
    /**
     * Held by reference, exactly as passed to setData; null until then.
     */
    private List<ChildrenBean> mData;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Current selection, compared by id during binding. It must be set before any row binds.
     */
    private ChildrenBean selectBean;

    public DetailsAssetFragmentLabelAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public DetailsAssetFragmentLabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDetailsAssetLabelBinding itemLabelBinding = ItemDetailsAssetLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DetailsAssetFragmentLabelViewHolder(itemLabelBinding);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull DetailsAssetFragmentLabelViewHolder holder, int position) {
        final ChildrenBean bean = mData.get(position);
        holder.binding.tvLabelTitle.setText(bean.getName());
        // The selected label gets the darker colour and fake bold; the others get the lighter
        // colour and normal weight. Both are reset on every bind because holders are reused.
        if (bean.getId() == selectBean.getId()) {
            holder.binding.tvLabelTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            holder.binding.tvLabelTitle.getPaint().setFakeBoldText(true);
        } else {
            holder.binding.tvLabelTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
            holder.binding.tvLabelTitle.getPaint().setFakeBoldText(false);
        }
        holder.binding.getRoot().setOnClickListener(v -> {
            selectBean = bean;
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(bean);
            // A full redraw is needed because the previously selected label, wherever it sits in
            // the list, must lose its highlight.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // No data has been set yet
        return mData == null ? 0 : mData.size();
    }

    /**
     * Stores beans by reference and selects the first entry. With null or empty input the previous
     * selection is kept and still reported. The listener is called only if it was set before this
     * call.
     */
    public void setData(List<ChildrenBean> beans) {
        mData = beans;
        if (mData != null && !mData.isEmpty())
            selectBean = mData.get(0);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(selectBean);
        }
        notifyDataSetChanged();
    }

    static class DetailsAssetFragmentLabelViewHolder extends RecyclerView.ViewHolder {
        ItemDetailsAssetLabelBinding binding;

        public DetailsAssetFragmentLabelViewHolder(@NonNull ItemDetailsAssetLabelBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ChildrenBean bean);
    }
}
