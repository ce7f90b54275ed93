/*
 * Shows a list of evaluation options as tappable tags, each drawn in a selected or unselected
 * style according to the option's own isSelect flag. The list is held in mData and is replaced,
 * extended or emptied through setData, addData and clearData, each of which redraws every row with
 * notifyDataSetChanged. Taps go to the single listener set by setOnItemClickListener, which
 * receives the option and its position. The adapter itself never changes the selection, so a
 * caller that wants a tag to flip must update the option and then refresh the adapter.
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

public class EvaluationTagsAdapter extends RecyclerView.Adapter<EvaluationTagsAdapter.NewsBulletionViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setData later swaps in the
     * caller's list itself rather than a copy.
     */
    private List<EvaluationEntity.Options> mData= new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(EvaluationEntity.Options data, int position);
    }

    @NonNull
    @Override
    public NewsBulletionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsBulletionViewHolder(ItemEvaluationTagBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsBulletionViewHolder holder, int position) {
        EvaluationEntity.Options data = mData.get(position);
        

        holder.binding.tvEvaluationTag.setText(data.getName());

        // The selected look uses a drawable from the shared resource module and a text colour from
        // this module's own resources.
        if (data.isSelect()) {
            holder.binding.tvEvaluationTag.setBackgroundResource(R.drawable.style_fff5f5_line_f38787);
            holder.binding.tvEvaluationTag.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.evsatro.msg.R.color.colorEE5757));
        } else {
            holder.binding.tvEvaluationTag.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
            holder.binding.tvEvaluationTag.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.evsatro.msg.R.color.color666666));
        }

        // The position captured here is the one from this bind; with no listener set, taps are
        // ignored.
        holder.binding.tvEvaluationTag.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setData(List<EvaluationEntity.Options> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<EvaluationEntity.Options> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public List<EvaluationEntity.Options> getData() {
        return mData;
    }

    public static class NewsBulletionViewHolder extends RecyclerView.ViewHolder {
        private ItemEvaluationTagBinding binding;

        public NewsBulletionViewHolder(ItemEvaluationTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
