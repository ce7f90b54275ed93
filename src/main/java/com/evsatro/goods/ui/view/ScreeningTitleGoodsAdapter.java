/*
 * Renders a list of filter category titles with one selected row. The data can mix property config
 * beans, option beans, script property beans and game groups, and each is labelled from its name
 * field. The selected row is drawn white and bold, and the rows just above and below it get
 * rounded drawables, so a change of selection restyles up to three rows at once. A click only
 * reports the position; the caller must call setSelected to move the highlight.
 */
package com.evsatro.goods.ui.view;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.ListGoodsConfigScriptPropertyBean;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.ListGoodsPropertyConfigOptionsBean;
import com.evsatro.base.common.ProductFilteringBean;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.res.R;
import com.evsatro.res.databinding.ItemScreeningTitleBinding;

import java.util.ArrayList;
import java.util.List;

public class ScreeningTitleGoodsAdapter extends RecyclerView.Adapter<ScreeningTitleGoodsAdapter.ScreeningTitleGoodsViewHolder> {

    private List<Object> mData = new ArrayList<>();
    /**
     * Index of the highlighted row. The default of 0 highlights the first row; a value with no
     * matching row leaves no row highlighted.
     */
    private int selected = 0;//默认选中第一个

    @NonNull
    @Override
    public ScreeningTitleGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemScreeningTitleBinding binding = ItemScreeningTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ScreeningTitleGoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ScreeningTitleGoodsViewHolder holder, int position) {

        Object data = mData.get(position);
        if (data instanceof ListGoodsPropertyConfigOptionsBean) {
            ListGoodsPropertyConfigOptionsBean bean = (ListGoodsPropertyConfigOptionsBean) data;
            holder.binding.tvTitle.setText(bean.getPropertyName());
        } else if (data instanceof ListGoodsConfigScriptPropertyBean) {
            ListGoodsConfigScriptPropertyBean listGoodsConfigScriptPropertyBean = (ListGoodsConfigScriptPropertyBean) data;
            holder.binding.tvTitle.setText(listGoodsConfigScriptPropertyBean.getName());
        } else if (data instanceof ListGoodsPropertyConfigBean) {
            ListGoodsPropertyConfigBean bean = (ListGoodsPropertyConfigBean) data;
            holder.binding.tvTitle.setText(bean.getPropertyName());
        }else if (data instanceof ProductFilteringBean.GameGroupListVoBean) {
            ProductFilteringBean.GameGroupListVoBean bean = (ProductFilteringBean.GameGroupListVoBean) data;
            holder.binding.tvTitle.setText(bean.getName());
        }

        // Colour and typeface are reset on every bind because holders are reused; otherwise a row
        // that was once selected would stay bold.
        holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color666666));
        holder.binding.tvTitle.setTypeface(Typeface.DEFAULT);
        // With selected = 2, row 2 is white, row 1 gets style_b_r_round8, row 3 gets
        // style_t_r_round8, and every other row gets the plain F7F7F7 background.
        if (selected == position) {
            holder.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color333333));
            holder.binding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (selected - 1 == position) {
            holder.binding.tvTitle.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.style_b_r_round8));
        } else if (selected + 1 == position) {
            holder.binding.tvTitle.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.style_t_r_round8));
        } else {
            holder.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorF7F7F7));
        }

        holder.binding.getRoot().setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // Reports only the bound position; the selection does not change here.
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<Object> data) {
        mData.clear();
        // Null or empty input clears the list instead of being passed to addAll.
        List<Object> newData = CollectionUtil.isEmpty(data) ? new ArrayList<>() : data;
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        // A full refresh is needed because the old row, the new row and both pairs of neighbours
        // all change style.
        notifyDataSetChanged();
    }

    public int getDataSize() {
        // Gives the same count as getItemCount, and 0 when the list is empty.
        if (CollectionUtil.isNotEmpty(mData)) {
            return mData.size();
        } else {
            return 0;
        }
    }


    static class ScreeningTitleGoodsViewHolder extends RecyclerView.ViewHolder {

        ItemScreeningTitleBinding binding;

        public ScreeningTitleGoodsViewHolder(@NonNull ItemScreeningTitleBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
