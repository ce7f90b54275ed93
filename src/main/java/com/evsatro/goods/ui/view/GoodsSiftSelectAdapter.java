/*
 * Shows the currently chosen filter values as short chips, each with a delete icon. The list can
 * mix script properties, options and group games. onBindViewHolder picks each label by runtime
 * type and cuts it to three characters plus ".." when it has four or more. Deleting is left to the
 * listener set through setOnDeleteClickListener, which receives the entity and its position.
 */
package com.evsatro.goods.ui.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.ListGoodsConfigScriptPropertyBean;
import com.evsatro.base.common.Option;
import com.evsatro.base.common.ProductFilteringBean;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.databinding.ItemGoodsSiftSelectBinding;

import java.util.ArrayList;
import java.util.List;

public class GoodsSiftSelectAdapter extends RecyclerView.Adapter<GoodsSiftSelectAdapter.ViewHolder> {
    /**
     * Holds objects of mixed types; binding checks each one with instanceof to choose how to label
     * it.
     */
    List<Object> entities = new ArrayList<>();
    private  OnDeleteClickLister mDeleteClickListener;
    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show here. Null or empty input leaves the list empty.
     */
    public void setEntities(List<Object> entities) {
        this.entities.clear();
        if (CollectionUtil.isNotEmpty(entities)){
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGoodsSiftSelectBinding binding  = ItemGoodsSiftSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new  ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Cleared first because holders are reused; otherwise a row whose name is empty would keep
        // the previous row's text.
        holder.binding.itemGoodsSiftSelect.setText("");
        if (entities.get(position) instanceof ListGoodsConfigScriptPropertyBean) {
            ListGoodsConfigScriptPropertyBean bean = (ListGoodsConfigScriptPropertyBean) entities.get(position);
            String propertyName ="";
            // The nickname wins over the name; if both are empty, the chip stays blank.
            if (!StringUtils.isEmpty(bean.getNickname())){
                propertyName =bean.getNickname();
            }else if (!StringUtils.isEmpty(bean.getName())){
                propertyName = bean.getName();
            }
            if (!StringUtils.isEmpty(propertyName)) {
                // Labels of four or more characters are cut: "Abcd" becomes "Abc..", while "Abc"
                // is shown as is.
                if (propertyName.length() >= 4) {
                    holder.binding.itemGoodsSiftSelect.setText(propertyName.substring(0, 3) + "..");
                } else {
                    holder.binding.itemGoodsSiftSelect.setText(propertyName);
                }
            }
        } else if (entities.get(position) instanceof Option) {
            Option bean = (Option) entities.get(position);
            // Option labels use the value's toString and follow the same four-character rule.
            holder.binding.itemGoodsSiftSelect.setText(bean.getValue().toString());
            if (bean.getValue().toString().length() >= 4) {
                holder.binding.itemGoodsSiftSelect.setText(bean.getValue().toString().substring(0, 3) + "..");
            } else {
                holder.binding.itemGoodsSiftSelect.setText(bean.getValue().toString());
            }
        }else if (entities.get(position) instanceof ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean) {
            ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean bean =  (ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean) entities.get(position);
            String propertyName =bean.getGameName();
            // An empty game name shows no text.
            if(StringUtils.isNotEmpty(propertyName)){
                if (propertyName.length() >= 4) {
                    holder.binding.itemGoodsSiftSelect.setText(propertyName.substring(0, 3) + "..");
                } else {
                    holder.binding.itemGoodsSiftSelect.setText(propertyName);
                }
            }
        }
        // The listener is read at click time, so it can be set after rows are bound. The adapter
        // does not remove the item itself.
        holder.binding.iconDelete.setOnClickListener(view -> {
                if(mDeleteClickListener!=null){
                    mDeleteClickListener.onDeleteClick(entities.get(position),position);
                }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ItemGoodsSiftSelectBinding binding;

        public ViewHolder(@NonNull ItemGoodsSiftSelectBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
    public void setOnDeleteClickListener( OnDeleteClickLister mDeleteClickListener){
        this.mDeleteClickListener=mDeleteClickListener;
    }
    public interface  OnDeleteClickLister{
         void onDeleteClick(Object object, int position);
    }
}
