/*
 * Supplies RecyclerView rows that each inflate the number-input item binding, one row per element
 * of the list passed to setDatas.
 */
package com.evsatro.goods.ui.activity.release;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.databinding.ItemGoodsManageNumberInputBinding;

import java.util.List;
import java.util.Objects;

public class ManageEditMultipleComboGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stays null until setDatas runs, so setDatas must be called before the list is laid out or
     * getItemCount fails.
     */
    private List<Objects> datas;

    /**
     * Swaps the list reference and redraws every row, since no finer change notice is given.
     */
    public void setDatas(List<Objects> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ManageEditMultipleComboGoodsAdapterViewHoler(ItemGoodsManageNumberInputBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Negating the position gives each row its own view type (0, -1, -2 ...), so RecyclerView
        // never reuses one row's holder for another.
        return -position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Keeps the inflated binding so the row's views stay reachable from the holder.
     */
    class ManageEditMultipleComboGoodsAdapterViewHoler extends RecyclerView.ViewHolder {

        ItemGoodsManageNumberInputBinding binding;

        public ManageEditMultipleComboGoodsAdapterViewHoler(ItemGoodsManageNumberInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
