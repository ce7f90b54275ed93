/*
 * Binds a list of range-filter rows, each showing a property name and two editable fields filled
 * from the entity's min and max values. Every edit is reported through
 * OnSectionFilterAdapterListener with the row position and a flag for which field changed. The
 * adapter does not write the typed text back into the entity. Each field's tag holds its current
 * watcher, so a recycled holder can drop the previous row's watcher before new text is set.
 */
package com.evsatro.auction.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.auction.R;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigAuctionEntity;

import java.util.ArrayList;
import java.util.List;

public class SectionFilterPopAdapter extends RecyclerView.Adapter<SectionFilterPopAdapter.ViewHolder> {

    /**
     * The constructor replaces a null list with an empty one, but setSortItems stores its argument
     * as given, so getItemCount relies on callers of setSortItems passing a list.
     */
    private List<PopPropertyConfigAuctionEntity> sortItems;
    private Context context;

    public SectionFilterPopAdapter(List<PopPropertyConfigAuctionEntity> sortItems,Context context) {
        this.context=context;
        if (sortItems==null)this.sortItems = new ArrayList<>();
        else this.sortItems = sortItems;
    }
    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setSortItems(List<PopPropertyConfigAuctionEntity> sortItems) {
        this.sortItems = sortItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SectionFilterPopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auction_goods_section_filter_pop,parent,false);
        return new SectionFilterPopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionFilterPopAdapter.ViewHolder holder, int position) {
        PopPropertyConfigAuctionEntity entity = sortItems.get(position);
        holder.item_section_name.setText(entity.getPropertyName());
        // The old watcher captured the previous row's position, so it must be removed before
        // setText; otherwise the new row's value would be reported under the old position, and
        // watchers would pile up on reused fields.
        if(holder.item_section_min_value.getTag() instanceof TextWatcher){
            holder.item_section_min_value.removeTextChangedListener((TextWatcher) holder.item_section_min_value.getTag());
        }
        // Text is set while no watcher is attached, so binding itself never triggers onSection.
        holder.item_section_min_value.setText(entity.getMinValue());
        if(holder.item_section_max_value.getTag() instanceof TextWatcher){
            holder.item_section_max_value.removeTextChangedListener((TextWatcher) holder.item_section_max_value.getTag());
        }
        holder.item_section_max_value.setText(entity.getMaxValue());
        //最小值
        TextWatcher  minListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires after every change with the whole current text, so typing "12" reports "1"
                // and then "12", and clearing the field reports an empty string.
                if (onSectionFilterAdapterListener!=null){
                    onSectionFilterAdapterListener.onSection(position,editable.toString(),true);
                }
            }
        };
        holder.item_section_min_value.addTextChangedListener(minListener);
        // The tag is how the next bind of this holder finds this watcher to remove it.
        holder.item_section_min_value.setTag(minListener);
        //最大值
        TextWatcher maxListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same as the min watcher but with isMin false.
                if (onSectionFilterAdapterListener!=null){
                    onSectionFilterAdapterListener.onSection(position,editable.toString(),false);
                }
            }
        };
        holder.item_section_max_value.addTextChangedListener(maxListener);
        holder.item_section_max_value.setTag(maxListener);
    }

    @Override
    public int getItemCount() {
        return sortItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        //属性名称
        private TextView item_section_name;
        private AppCompatEditText item_section_min_value;
        private AppCompatEditText item_section_max_value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //属性名称
            item_section_name = itemView.findViewById(R.id.item_section_name);
            item_section_min_value = itemView.findViewById(R.id.item_section_min_value);
            item_section_max_value = itemView.findViewById(R.id.item_section_max_value);
        }
    }

    /**
     * Optional; while null, edits are simply not reported.
     */
    private OnSectionFilterAdapterListener onSectionFilterAdapterListener;

    public void setOnSectionFilterAdapterListener(OnSectionFilterAdapterListener onSectionFilterAdapterListener) {
        this.onSectionFilterAdapterListener = onSectionFilterAdapterListener;
    }

    public interface OnSectionFilterAdapterListener{
        /**
         * parentPosition is the position captured at bind time; isMin tells which of the two
         * fields produced inputStr.
         */
        void onSection(int parentPosition,String inputStr,boolean isMin);
    }
}
