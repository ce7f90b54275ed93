/*
 * Shows a list of evaluation option tags in one fixed style and reports each tap with the tapped
 * option and its position. Data is set, appended or cleared through methods that each rebind the
 * whole list.
 */
package com.evsatro.msg.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.databinding.ItemEvaluationTagBinding;
import com.evsatro.msg.entity.EvaluationEntity;
import com.evsatro.res.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluationResultTagsAdapter extends RecyclerView.Adapter<EvaluationResultTagsAdapter.NewsBulletionViewHolder> {
    /**
     * Starts empty; setData replaces it with the caller's list itself, so later addData and
     * clearData change that list.
     */
    private List<EvaluationEntity.Options> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public NewsBulletionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsBulletionViewHolder(ItemEvaluationTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsBulletionViewHolder holder, int position) {
        EvaluationEntity.Options item = mData.get(position);
        holder.binding.tvEvaluationTag.setText(item.getName());
        // The drawable comes from the imported res module R, and the color from this module's R,
        // which must be fully qualified because both classes share the name.
        holder.binding.tvEvaluationTag.setBackgroundResource(R.drawable.style_ffeeee_round8);
        holder.binding.tvEvaluationTag.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.evsatro.msg.R.color.colorE60F0F));
        // The position is captured at bind time; every data change here calls
        // notifyDataSetChanged, which rebinds all rows, so the captured position stays current.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<EvaluationEntity.Options> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list setData last installed, or to the initial empty list.
     */
    public void addData(List<EvaluationEntity.Options> data) {
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.mData.clear();
        notifyDataSetChanged();
    }

    public List<EvaluationEntity.Options> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(EvaluationEntity.Options info, int position);
    }

    public static class NewsBulletionViewHolder extends RecyclerView.ViewHolder {
        private ItemEvaluationTagBinding binding;

        public NewsBulletionViewHolder(@NonNull ItemEvaluationTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
