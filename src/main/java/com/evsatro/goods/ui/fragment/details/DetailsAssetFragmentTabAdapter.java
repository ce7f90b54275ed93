/*
 * Shows a row of tab titles from ChildrenBean items and tracks one selected tab, giving it a
 * highlighted background, colour and fake-bold text while the rest get the plain style. setData
 * selects the first item and reports it to the listener. A click reports the clicked item, records
 * it as selected and rebinds every row so the old and new selection both restyle. The listener
 * must be set before setData for the initial report to reach it.
 */
package com.evsatro.goods.ui.fragment.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.entity.ChildrenBean;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ItemDetailsAssetTabBinding;

import java.util.List;

public class DetailsAssetFragmentTabAdapter extends RecyclerView.Adapter<DetailsAssetFragmentTabAdapter.DetailsAssetFragmentTabViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * Null until setData is called; onBindViewHolder and getItemCount read it directly.
     */
    private List<ChildrenBean> mData;
    private final Context mContext;
    private ChildrenBean selectBean;

    public DetailsAssetFragmentTabAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public DetailsAssetFragmentTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailsAssetFragmentTabViewHolder(ItemDetailsAssetTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsAssetFragmentTabViewHolder holder, int position) {
        ChildrenBean childrenBean = mData.get(position);
        holder.binding.tvTabTitle.setText(childrenBean.getName());

        // Selection is matched with equals, so an equal but distinct bean in a new list still
        // counts as selected.
        if (childrenBean.equals(selectBean)) {
            holder.binding.rlBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_ffeeee_round8));
            holder.binding.tvTabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            holder.binding.tvTabTitle.getPaint().setFakeBoldText(true);
        }else {
            holder.binding.rlBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_f4f4f4_round_8));
            holder.binding.tvTabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
            holder.binding.tvTabTitle.getPaint().setFakeBoldText(false);
        }

        // With no listener set, clicks do nothing: the selection is updated only inside the
        // listener check, after the listener has run.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(childrenBean);
                selectBean = childrenBean;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected static class DetailsAssetFragmentTabViewHolder extends RecyclerView.ViewHolder {
        private ItemDetailsAssetTabBinding binding;

        public DetailsAssetFragmentTabViewHolder(@NonNull ItemDetailsAssetTabBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    /**
     * Keeps the caller's list by reference. An empty list leaves the previous selection in place,
     * and the listener is still called with that previous value, which may be null.
     */
    public void setData(List<ChildrenBean> mData) {
        this.mData = mData;
        if (!mData.isEmpty()) {
            selectBean = mData.get(0);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(selectBean);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    interface OnItemClickListener{
        void onItemClick(ChildrenBean childrenBean);
    }
}
