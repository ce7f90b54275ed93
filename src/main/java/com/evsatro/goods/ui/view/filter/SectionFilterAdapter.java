/*
 * Binds range-filter rows, each showing a property name and two editable fields for the minimum
 * and the maximum, both filled from the bean. On every bind, each field first loses the watcher
 * kept in its tag. The field then receives the bean's value, and only afterwards is a new watcher
 * attached and stored back in the tag. This order means filling in the bean's value fires no
 * callback, and a recycled field never reports edits for a row it no longer shows. Edits reach
 * OnSectionFilterAdapterListener as position, current text and a min/max flag. This adapter itself
 * does not write the values back into the beans.
 */
package com.evsatro.goods.ui.view.filter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.goods.R;

import java.util.ArrayList;
import java.util.List;

public class SectionFilterAdapter extends RecyclerView.Adapter<SectionFilterAdapter.ViewHolder> {

    private Context context;
    private List<ListGoodsPropertyConfigBean> sortItems ;
    private OnSectionFilterAdapterListener onSectionFilterAdapterListener;

    /**
     * A null list is replaced with an empty one so that getItemCount can return 0.
     */
    public SectionFilterAdapter(List<ListGoodsPropertyConfigBean> sortItems, Context context) {
        this.context = context;
        if(sortItems==null) {
            this.sortItems = new ArrayList<>();
        }else{
            this.sortItems = sortItems;
        }
    }
    /**
     * Replaces the whole list and redraws every row.
     */
    public void setSortItems(List<ListGoodsPropertyConfigBean> sortItems) {
        this.sortItems = sortItems;
        notifyDataSetChanged();
    }
    @Override
    public SectionFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_section_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SectionFilterAdapter.ViewHolder holder, int position) {
        ListGoodsPropertyConfigBean ListGoodsPropertyConfigBean = sortItems.get(position);
        holder.item_section_name.setText(ListGoodsPropertyConfigBean.getPropertyName());
        // Removing the old watcher before setText keeps the value loaded from the bean from being
        // reported as a user edit. It also stops watchers from piling up on a recycled field.
        if(holder.item_section_min_value.getTag() instanceof TextWatcher)
            holder.item_section_min_value.removeTextChangedListener((TextWatcher) holder.item_section_min_value.getTag());
        holder.item_section_min_value.setText(ListGoodsPropertyConfigBean.getMinValue());

        if(holder.item_section_max_value.getTag() instanceof TextWatcher)
            holder.item_section_max_value.removeTextChangedListener((TextWatcher) holder.item_section_max_value.getTag());
        holder.item_section_max_value.setText(ListGoodsPropertyConfigBean.getMaxValue());

        // This watcher captures the position of this bind, and the tag swap on the next bind
        // detaches it.
        TextWatcher minfiledWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change to the field, such as each keystroke, with the field's
                // full current text.
                if(onSectionFilterAdapterListener!=null)
                    onSectionFilterAdapterListener.onSection(position,s.toString(),true);
            }
        };
        holder.item_section_min_value.addTextChangedListener(minfiledWatcher);
        // The tag lets the next bind of this holder find the watcher and remove it.
        holder.item_section_min_value.setTag(minfiledWatcher);

        TextWatcher maxfiledWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag false marks the value as coming from the maximum field.
                if(onSectionFilterAdapterListener!=null)
                    onSectionFilterAdapterListener.onSection(position,s.toString(),false);
            }
        };
        holder.item_section_max_value.addTextChangedListener(maxfiledWatcher);
        holder.item_section_max_value.setTag(maxfiledWatcher);
    }

    @Override
    public int getItemCount() {
        return sortItems.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_section_name;
        private AppCompatEditText item_section_min_value;
        private AppCompatEditText item_section_max_value;
        public ViewHolder(View itemView) {
            super(itemView);
            item_section_name = itemView.findViewById(R.id.item_section_name);
            item_section_min_value = itemView.findViewById(R.id.item_section_min_value);
            item_section_max_value = itemView.findViewById(R.id.item_section_max_value);
        }
    }
    public interface OnSectionFilterAdapterListener {
        /**
         * min is true for the minimum field and false for the maximum field; s is the field's
         * whole text, which may be empty.
         */
        void onSection(int position,String s,boolean min);
    }


    public void setOnSectionFilterAdapterListener(OnSectionFilterAdapterListener onSectionFilterAdapterListener) {
        this.onSectionFilterAdapterListener = onSectionFilterAdapterListener;
    }
}
