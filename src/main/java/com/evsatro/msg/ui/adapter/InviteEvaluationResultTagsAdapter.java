/*
 * Shows a list of plain strings as read-only tags, reusing the evaluation tag row layout, with
 * every tag in the same unselected background. Data lives in mData and is replaced, appended or
 * cleared through setData, addData and clearData, each redrawing all rows.
 */
package com.evsatro.msg.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.databinding.ItemEvaluationTagBinding;
import com.evsatro.msg.entity.EvaluationEntity;
import com.evsatro.res.R;

import java.util.ArrayList;
import java.util.List;

public class InviteEvaluationResultTagsAdapter extends RecyclerView.Adapter<InviteEvaluationResultTagsAdapter.NewsBulletionViewHolder> {

    /**
     * Empty at start, so the list shows no rows until data is given.
     */
    private List<String> mData= new ArrayList<>();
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
        // Each entry is shown as-is; no selection state exists here, so only the text and
        // background are set.
        String  data= mData.get(position);
        

        holder.binding.tvEvaluationTag.setText(data);

        // Only the background is styled here; the text colour comes from the row layout.
        holder.binding.tvEvaluationTag.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Stores the caller's list itself, so addData and clearData afterwards change that list too.
     */
    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<String> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public List<String> getData() {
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
