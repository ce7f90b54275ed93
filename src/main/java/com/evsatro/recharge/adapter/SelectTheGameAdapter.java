/*
 * Shows games as a single choice: the selected bean's cover is loaded with the
 * GlideCircleTransform options, a select marker is shown and the name turns white, while other
 * covers are circle-cropped with the marker hidden and dark text. The selection is the selected
 * flag on each bean; a tap clears it on all beans, sets it on the tapped one, redraws every row
 * and then passes the bean and its position to the listener.
 */
package com.evsatro.recharge.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.recharge.R;
import com.evsatro.recharge.databinding.ItemSelectTheGameBinding;
import com.evsatro.recharge.entity.ClassificationBean;
import com.evsatro.recharge.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class SelectTheGameAdapter extends RecyclerView.Adapter<SelectTheGameAdapter.SelectTheGameViewHolder> {


    private List<ClassificationBean> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Both option sets are built once per adapter and reused on every bind; the selected one gives
     * GlideCircleTransform the value from ConvertUtils.dp2px(2) and a colour parsed from a hex
     * string.
     */
    private RequestOptions selectedOptions =    new RequestOptions().transform(new GlideCircleTransform(ConvertUtils.dp2px(2), Color.parseColor("#E81F1F")));
    private RequestOptions unselectedOptions =    new RequestOptions().transform(new CircleCrop());

    @Override
    public SelectTheGameViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new SelectTheGameViewHolder(ItemSelectTheGameBinding.inflate(
                android.view.LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SelectTheGameViewHolder holder, int position) {
        ClassificationBean classificationBean = mData.get(position);
        // 绑定其他数据到ViewHolder
        holder.binding.tvGameName.setText(StringUtils.isNotEmpty(classificationBean.getName()) ? classificationBean.getName() : "");
        // Each branch sets the cover options, the marker and the text colour, so a recycled row
        // always matches the bean it now shows.
        if (classificationBean.isSelected()) {
            Glide.with(holder.binding.getRoot().getContext()).load(classificationBean.getCover()).apply(selectedOptions).into(holder.binding.ivGame);
            holder.binding.ivSelect.setVisibility(View.VISIBLE);
            //白色
            holder.binding.tvGameName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        } else {
            Glide.with(holder.binding.getRoot().getContext()).load(classificationBean.getCover()).apply(unselectedOptions).into(holder.binding.ivGame);
            // INVISIBLE rather than GONE keeps the marker's space in the layout.
            holder.binding.ivSelect.setVisibility(View.INVISIBLE);

            //黑色
            holder.binding.tvGameName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color161A0D));

        }
        // 设置点击事件
        holder.binding.getRoot().setOnClickListener(v -> {
            //设置选中状态
            for (ClassificationBean data : mData) {
                // Leaves at most one bean selected; the loop and full redraw run even when the
                // tapped row was already selected.
                data.setSelected(false);
            }
            classificationBean.setSelected(true);
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                // position is the one from the bind that created this lambda, not looked up at tap
                // time.
                onItemClickListener.onItemClick(classificationBean, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Keeps the caller's bean references, so selection flags set by taps are visible on the
     * caller's objects; a null list makes addAll throw.
     */
    public void setData(List<ClassificationBean> classificationBeans) {
        mData.clear();
        mData.addAll(classificationBeans);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class SelectTheGameViewHolder extends RecyclerView.ViewHolder {
        ItemSelectTheGameBinding binding;

        public SelectTheGameViewHolder(ItemSelectTheGameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ClassificationBean bean, int position);
    }


}
