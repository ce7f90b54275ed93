/*
 * Shows a top tab strip from ChildrenBean items with one selected tab drawn in the highlight
 * colour, in bold and with its underline visible. setData replaces the rows, selects the first and
 * reports it to the listener. A click selects the clicked item, reports it and rebinds all rows so
 * the previous tab loses its highlight. The listener must be set before setData to receive the
 * initial selection.
 */
package com.evsatro.goods.ui.fragment.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.entity.ChildrenBean;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ItemDetailsAssetTopTabBinding;

import java.util.ArrayList;
import java.util.List;

public class DetailsAssetFragmentTopTabAdapter extends RecyclerView.Adapter<DetailsAssetFragmentTopTabAdapter.TopTabViewHolder> {

    /**
     * Owned by the adapter and filled by copying in setData, so later changes to the caller's list
     * do not reach the rows.
     */
    private List<ChildrenBean> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private ChildrenBean selectBean;
    private Context mContext;

    public DetailsAssetFragmentTopTabAdapter(Context context){
        this.mContext = context;
    }

    @NonNull
    @Override
    public TopTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopTabViewHolder(ItemDetailsAssetTopTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopTabViewHolder holder, int position) {
        ChildrenBean childrenBean = mData.get(position);
        holder.binding.tvDetailsAssetTopTab.setText(childrenBean.getName());

        // Selection is matched by reference, so it holds only while selectBean is the same object
        // that sits in mData.
        if (selectBean == mData.get(position)) {
            holder.binding.tvDetailsAssetTopTab.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            holder.binding.tvDetailsAssetTopTab.getPaint().setFakeBoldText(true);
            holder.binding.viewLine.setVisibility(View.VISIBLE);
        }else {
            holder.binding.tvDetailsAssetTopTab.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
            holder.binding.tvDetailsAssetTopTab.getPaint().setFakeBoldText(false);
            // INVISIBLE rather than GONE keeps the space the underline takes up in unselected
            // tabs.
            holder.binding.viewLine.setVisibility(View.INVISIBLE);
        }

        // Unlike DetailsAssetFragmentTabAdapter, the selection here changes even when no listener
        // is set.
        holder.binding.getRoot().setOnClickListener(v -> {
            selectBean = childrenBean;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(childrenBean);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected static class TopTabViewHolder extends RecyclerView.ViewHolder {
        private ItemDetailsAssetTopTabBinding binding;
        public TopTabViewHolder(@NonNull ItemDetailsAssetTopTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * An empty list just clears the rows: no callback fires, and selectBean keeps its old object,
     * which no longer matches any row.
     */
    public void setData(List<ChildrenBean> list) {
        mData.clear();
        if (CollectionUtil.isNotEmpty(list)) {
            mData.addAll(list);
            selectBean = list.get(0);
            if (onItemClickListener !=null) {
                onItemClickListener.onItemClick(selectBean);
            }
        }
        notifyDataSetChanged();
    }

    interface OnItemClickListener{
        void onItemClick(ChildrenBean childrenBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
