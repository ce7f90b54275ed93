/*
 * Shows a list of recharge denominations and keeps a single selection on the beans themselves.
 * When there are more than six, the list is collapsed to five entries plus a "more" row. setData
 * loads the list and starts it collapsed; getItemCount and getItemViewType both read isMore and
 * the list size, so they must agree on which positions exist. Tapping an in-stock entry moves the
 * selection, rebinds every row and then reports the bean to the listener; tapping the more row
 * expands the list.
 */
package com.evsatro.recharge.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.recharge.R;
import com.evsatro.recharge.databinding.ItemDenominationBinding;
import com.evsatro.recharge.databinding.ItemMoreTextBinding;
import com.evsatro.recharge.entity.ListOfServicesBean;

import java.util.ArrayList;
import java.util.List;

public class DenominationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "DenominationAdapter";
    /**
     * Holds references to the caller's beans, so the setSelected calls made during clicks change
     * those same objects.
     */
    private List<ListOfServicesBean> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * False means collapsed. Only setData sets it back to false, and once expanded no more row is
     * shown, because getItemViewType then returns TYPE_ITEM for every position.
     */
    private boolean isMore=false;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_MORE = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            return new ItemModreViewHolder(ItemMoreTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }else if (viewType == TYPE_ITEM) {
            return new DenominationViewHolder(ItemDenominationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        // Any other view type falls back to the more layout.
        return new ItemModreViewHolder(ItemMoreTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawholder, int position) {
        if (rawholder instanceof DenominationViewHolder) {
            DenominationViewHolder holder = ((DenominationViewHolder) rawholder);
            ListOfServicesBean item = mData.get(position);

            // A null or empty name shows as blank text.
            holder.binding.tvAmount.setText(StringUtils.isNotEmpty(item.getName()) ? item.getName() : "");
            if (!item.isEnable()) {
                holder.binding.ivBackorder.setVisibility(View.VISIBLE);
                holder.binding.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color999999));
                holder.binding.tvActual.setText("暂时缺货");
                holder.binding.tvActual.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color999999));

            }else {
                holder.binding.ivBackorder.setVisibility(View.GONE);
                // With an empty price only the currency sign is shown.
                holder.binding.tvActual.setText("¥" + (StringUtils.isNotEmpty(item.getPrice()) ? item.getPrice() : ""));
                holder.binding.tvActual.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorE60F0F));

            }

            // Runs after the stock check; only the selected colours override the grey amount text
            // of a sold-out entry.
            if (item.isSelected()) {
                holder.binding.clBg.setBackground(holder.binding.getRoot().getContext().getResources().getDrawable(R.drawable.secondary_classification_on));
                holder.binding.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorE60F0F));
                holder.binding.tvAmount.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            } else {
                holder.binding.clBg.setBackground(holder.binding.getRoot().getContext().getResources().getDrawable(R.drawable.secondary_classification_off));
                holder.binding.tvAmount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.binding.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), item.isEnable() ? R.color.color333333 : R.color.color999999));
            }
            holder.binding.getRoot().setOnClickListener((view) -> {
                // Out-of-stock entries only show a toast; the current selection and the listener
                // are left untouched.
                if (!item.isEnable()) {
                    Toaster.show("该商品已售罄");
                    return;
                }
                // Clears every bean, including those past the collapsed cut-off, so at most one
                // stays selected.
                for (ListOfServicesBean data : mData) {
                    data.setSelected(false);
                }
                item.setSelected(true);
                // Rebinds all rows before the listener runs, so the highlight already reflects the
                // new choice.
                notifyDataSetChanged();
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(item);
            });
        } else if (rawholder instanceof ItemModreViewHolder) {
            ItemModreViewHolder holder = ((ItemModreViewHolder) rawholder);
             holder.binding.getRoot().setOnClickListener((view) -> {
                // Reached only while collapsed. For example, with 10 beans the count goes from 6
                // to 10 and row 5 becomes a denomination again.
                isMore=!isMore;
                notifyDataSetChanged();
             });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row 5 is the sixth row, the last one getItemCount allows while collapsed. With exactly
        // six beans all six rows are items, because the size must exceed 6.
        if (!isMore&&mData.size()>6&&position==5){
            return TYPE_MORE;
        }
        return TYPE_ITEM;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        if (isMore){
            return mData.size();
        }else{
            // For example, 9 beans while collapsed gives 6 rows: five denominations at positions 0
            // to 4 and the more row at 5, so beans 5 to 8 stay hidden.
            if (mData.size()>6){
                return 6;
            }else{
                return mData.size();
            }
        }
    }

    class DenominationViewHolder extends RecyclerView.ViewHolder {
        ItemDenominationBinding binding;

        public DenominationViewHolder(ItemDenominationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ItemModreViewHolder  extends RecyclerView.ViewHolder {
        ItemMoreTextBinding binding;

        public ItemModreViewHolder(ItemMoreTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setData(List<ListOfServicesBean> data) {
        // Each new list starts collapsed.
        isMore=false;
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(ListOfServicesBean item);
    }

}
