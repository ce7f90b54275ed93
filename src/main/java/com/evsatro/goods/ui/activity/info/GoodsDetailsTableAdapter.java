/*
 * Shows a strip of titles in a RecyclerView where exactly one position is highlighted. A row gets
 * a visible marker, darker color and bold text only when its position equals the selected index.
 * Tapping a row does not change the highlight: the click and its position go to the listener, and
 * the caller moves the highlight with setSelect, which rebinds every row.
 */
package com.evsatro.goods.ui.activity.info;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ItemGoodsDetailsTableBinding;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsTableAdapter extends RecyclerView.Adapter<GoodsDetailsTableAdapter.GoodsDetailsTableViewHolder> {

    private List<String> mData = new ArrayList<>();

    /**
     * The highlighted position starts at the first row. A value outside 0..size-1 leaves every row
     * unhighlighted.
     */
    private int select = 0;

    /**
     * The caller's list is kept, not copied, so changes to it appear after the next notify.
     */
    public GoodsDetailsTableAdapter(List<String> mData){
        this.mData = mData;
    }


    @NonNull
    @Override
    public GoodsDetailsTableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsDetailsTableViewHolder(
                ItemGoodsDetailsTableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsDetailsTableViewHolder holder, int position) {
        String title = mData.get(position);
        holder.binding.tvTitle.setText(title);
        holder.binding.getRoot().setContentDescription(title);

        // Both branches set the marker, color and typeface, so a recycled holder never keeps the
        // highlight of a row it showed before.
        if (select == position){
            holder.binding.ivSelect.setVisibility(View.VISIBLE);
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color333333));
            holder.binding.tvTitle.setTypeface(null, Typeface.BOLD);
        }else{
            holder.binding.ivSelect.setVisibility(View.GONE);
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color666666));
            holder.binding.tvTitle.setTypeface(null, Typeface.NORMAL);
        }

        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks.
        holder.binding.getRoot().setOnClickListener(v-> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    public void setSelect(int select){
        this.select = select;
        // Every row is refreshed because the previous index is not kept, and both the old and new
        // highlighted rows must be rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class GoodsDetailsTableViewHolder extends RecyclerView.ViewHolder {
        ItemGoodsDetailsTableBinding binding;

        public GoodsDetailsTableViewHolder(ItemGoodsDetailsTableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
