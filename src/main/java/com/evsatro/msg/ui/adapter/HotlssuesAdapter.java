/*
 * Lists hot-problem entries by title and reports a tap anywhere on a row to one optional listener,
 * passing the entry and its bound position. Rows are backed by mData, which setData replaces with
 * the caller's list and which addData and clearData change in place, each followed by a full
 * notifyDataSetChanged refresh.
 */
package com.evsatro.msg.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.databinding.ItemHotLssuesBinding;
import com.evsatro.msg.entity.HotProblemEntity;

import java.util.ArrayList;
import java.util.List;

public class HotlssuesAdapter extends RecyclerView.Adapter<HotlssuesAdapter.NewsBulletionViewHolder> {

    private List<HotProblemEntity> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(HotProblemEntity data, int position);
    }

    @NonNull
    @Override
    public NewsBulletionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsBulletionViewHolder(ItemHotLssuesBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotlssuesAdapter.NewsBulletionViewHolder holder, int position) {
        HotProblemEntity data = mData.get(position);
        holder.binding.itemHotProTitle.setText(data.getTitle());
        // The click goes on the row's root view, so the whole row is tappable, not only the title.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Keeps a reference to the passed list, so later addData or clearData calls also alter the
     * caller's list; getData returns that same list.
     */
    public void setData( List<HotProblemEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData( List<HotProblemEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public List<HotProblemEntity> getData() {
        return mData;
    }

    /**
     * Holds the inflated row binding so onBindViewHolder can reach the title view directly.
     */
    public static class NewsBulletionViewHolder extends RecyclerView.ViewHolder {
        private ItemHotLssuesBinding binding;

        public NewsBulletionViewHolder(ItemHotLssuesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(HotlssuesAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
