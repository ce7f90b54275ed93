/*
 * Shows secondary categories as a single-choice list whose selection lives in each bean's selected
 * flag. onBindViewHolder draws a row as selected or not from that flag, and a tap clears the flag
 * on every bean, sets it on the tapped one, redraws all rows and then tells the listener. Because
 * the flag is on the bean objects, other code holding the same beans sees the change, and a list
 * given to setData with several or no selected beans is drawn as given until the first tap.
 */
package com.evsatro.recharge.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.recharge.R;
import com.evsatro.recharge.databinding.ItemSecondaryClassificationBinding;
import com.evsatro.recharge.entity.ClassificationBean;

import java.util.ArrayList;
import java.util.List;

public class SecondaryClassificationAdapter extends RecyclerView.Adapter<SecondaryClassificationAdapter.SecondaryClassificationViewHolder>{


    /**
     * Holds the caller's bean references rather than copies, so selection changes made here land
     * on those same beans.
     */
    private List<ClassificationBean> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @Override
    public SecondaryClassificationViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new SecondaryClassificationViewHolder(ItemSecondaryClassificationBinding.inflate(
                android.view.LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(SecondaryClassificationViewHolder holder, int position) {
        ClassificationBean classificationBean = mData.get(position);
        // 绑定其他数据到ViewHolder
        holder.binding.tvName.setText(StringUtils.isNotEmpty(classificationBean.getName())?classificationBean.getName():"");

        // Both branches set background, text colour and typeface, so a recycled row never keeps
        // another item's look; the selected row uses the medium sans-serif family at normal style.
        if (classificationBean.isSelected()) {
            holder.binding.clBg.setBackground(holder.binding.getRoot().getContext().getResources().getDrawable(R.drawable.secondary_classification_on));
            holder.binding.tvName.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.colorE60F0F));
            holder.binding.tvName.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else {
            holder.binding.clBg.setBackground(holder.binding.getRoot().getContext().getResources().getDrawable(R.drawable.secondary_classification_off));
            holder.binding.tvName.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.color333333));
            holder.binding.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }


        // 设置点击事件
        holder.binding.getRoot().setOnClickListener(v -> {
            //设置选中状态
            for (ClassificationBean data : mData) {
                // Clearing every bean before setting one leaves at most one selected; tapping the
                // already selected row still redraws and still calls the listener.
                data.setSelected(false);
            }
            classificationBean.setSelected(true);
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(classificationBean);
            }
        });

    }
    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Copies the references into the adapter's list and redraws every row; a null list makes
     * addAll throw.
     */
    public void setData(List<ClassificationBean> classificationBeans) {
        mData.clear();
        mData.addAll(classificationBeans);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class SecondaryClassificationViewHolder extends RecyclerView.ViewHolder {
        ItemSecondaryClassificationBinding binding;
        public SecondaryClassificationViewHolder(ItemSecondaryClassificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ClassificationBean bean);
    }
}
