/*
 * Shows a single-choice list of strings, marking with a selected icon each entry equal to the
 * current select value. A tap passes the entry's text to the listener but does not move the mark;
 * the caller decides and calls setSelect, which redraws every row. setData sets the list and the
 * chosen value together.
 */
package com.evsatro.msg.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ItemItemSelectBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectItemAdapter extends RecyclerView.Adapter<SelectItemAdapter.SelectItemViewHolder> {

    private List<String> selectList = new ArrayList<>();

    /**
     * Text of the chosen entry; when StringUtils.isEmpty reports it empty, no row is marked.
     */
    private String select;

    public OnSelectItemAdapterListener onSelectItemAdapterListener;

    @NonNull
    @Override
    public SelectItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectItemViewHolder(ItemItemSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectItemViewHolder holder, int position) {
        holder.binding.tvTitle.setText(selectList.get(position));
        if (StringUtils.isEmpty(select)) {
            holder.binding.ivSelect.setImageResource(R.mipmap.icon_single);
        } else {
            // Matching is by string equality, so if the list holds the same text twice, both rows
            // show as selected; for select "B" over ["A", "B"], only the second row gets the
            // selected icon.
            if (select.equals(selectList.get(position))) {
                holder.binding.ivSelect.setImageResource(R.mipmap.icon_single_select);
            } else {
                holder.binding.ivSelect.setImageResource(R.mipmap.icon_single);
            }
        }

        holder.binding.getRoot().setOnClickListener(view -> {
            if (onSelectItemAdapterListener != null) {
                onSelectItemAdapterListener.onSelect(selectList.get(position));
            }
        });
    }

    public void setOnSelectItemAdapterListener(OnSelectItemAdapterListener onSelectItemAdapterListener) {
        this.onSelectItemAdapterListener = onSelectItemAdapterListener;
    }


    @Override
    public int getItemCount() {
        return selectList.size();
    }

    /**
     * Keeps the caller's list by reference and replaces the chosen value, with one refresh for
     * both.
     */
    public void setData(List<String> selectList, String select) {
        this.selectList = selectList;
        this.select = select;
        notifyDataSetChanged();
    }

    public void setSelect(String select) {
        this.select = select;
        notifyDataSetChanged();
    }


    public class SelectItemViewHolder extends RecyclerView.ViewHolder {
        ItemItemSelectBinding binding;

        public SelectItemViewHolder(ItemItemSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnSelectItemAdapterListener {
        void onSelect(String select);
    }
}
