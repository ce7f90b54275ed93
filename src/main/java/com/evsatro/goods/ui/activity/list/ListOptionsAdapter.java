/*
 * Shows recommendation options as a row of tappable chips and keeps a multi-selection in
 * listSelectPosition. Tapping a chip toggles its entity in or out of that list, passes the whole
 * list to the listener, and rebinds every row. The entry named "放心购" is drawn as an image tab with
 * no text, while all others are drawn as styled text.
 */
package com.evsatro.goods.ui.activity.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.RecommendationsEntity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ItemListOptionsBinding;

import java.util.ArrayList;
import java.util.List;

public class ListOptionsAdapter extends RecyclerView.Adapter<ListOptionsAdapter.ListOptionsViewHolder> {
    /**
     * setData stores the caller's list itself, so addData later appends to that same list.
     */
    private List<RecommendationsEntity> mData;
    /**
     * Membership is tested with contains and remove, so it relies on RecommendationsEntity
     * equality; setData does not clear it, so earlier selections persist.
     */
    private List<RecommendationsEntity> listSelectPosition = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Returns the live selection list, not a copy.
     */
    public List<RecommendationsEntity> getListSelectPosition() {
        return listSelectPosition;
    }

    public ListOptionsAdapter() {
        this.mData = new ArrayList<>();
    }

    public void setData(List<RecommendationsEntity> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<RecommendationsEntity> data) {
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ListOptionsAdapter.ListOptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemListOptionsBinding binding = ItemListOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ListOptionsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ListOptionsAdapter.ListOptionsViewHolder holder, int position) {
        RecommendationsEntity entity = mData.get(position);
        // 如果是放心购的标题为空
        if (!"放心购".equals(entity.getPropertyName())) {
            holder.binding.tvTitle.setText(StringUtils.isEmpty(entity.getPropertyName()) ? "" : entity.getPropertyName());
        }
        // Each branch sets a background, because recycled holders would otherwise keep the
        // previous row's style.
        if (listSelectPosition.contains(entity)) {
            // 放心购选中
            if ("放心购".equals(entity.getPropertyName())) {
                holder.binding.tvTitle.setText("");
                holder.binding.tvTitle.setBackgroundResource(R.mipmap.tab_fangxingou_select);
            } else {
                holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorE60F0F));
                holder.binding.tvTitle.setBackgroundResource(R.drawable.style_ffffff_round_f38787_line);
            }

        } else {
            if (!"放心购".equals(entity.getPropertyName())) {
                holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color333333));
                holder.binding.tvTitle.setBackgroundResource(R.drawable.style_white_round50);
            } else {
                holder.binding.tvTitle.setText("");
                holder.binding.tvTitle.setBackgroundResource(R.mipmap.tab_fangxingou_select_no);
            }

        }
        // The listener is reattached on every bind, so each click acts on the entity bound most
        // recently to that holder.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (listSelectPosition.contains(entity)) {
                listSelectPosition.remove(entity);
            } else {
                listSelectPosition.add(entity);
            }
            if (mOnItemClickListener != null) {
                // The listener receives the same mutable list that the adapter keeps changing.
                mOnItemClickListener.onItemClick(listSelectPosition);
            }
            // A full refresh is used because a toggle changes only one row, yet the adapter does
            // not track that row's position.
            notifyDataSetChanged();
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    static class ListOptionsViewHolder extends RecyclerView.ViewHolder {

        ItemListOptionsBinding binding;

        public ListOptionsViewHolder(ItemListOptionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<RecommendationsEntity> entities);
    }

}
