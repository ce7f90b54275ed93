/*
 * Lists option groups as tappable chips with one of them highlighted, and tells the listener which
 * group is active. setData resets the highlight to the first group and, when a listener is already
 * set, reports that group right away. setListener therefore has to be called before setData for
 * the first group to be reported. Later taps report the tapped group and move the highlight.
 */
package com.evsatro.res.view.saixuan.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;
import com.evsatro.res.databinding.ItemAuctionOptionGroupsPopBinding;
import com.evsatro.res.view.saixuan.bean.PopConfigScriptPropertyAuctionEntity;

import java.util.ArrayList;
import java.util.List;

public class OptionGroupPopAuctionAdapter extends RecyclerView.Adapter<OptionGroupPopAuctionAdapter.OptionGroupViewHolder> {
    private List<PopConfigScriptPropertyAuctionEntity.OptionGroupsBeanX> mData = new ArrayList<>();
    private OnOptionGroupAdapterListener mOnOptionGroupAdapterListener;
    /**
     * Index of the highlighted row. It is kept only here, not on the entities.
     */
    private int selectedPosition = 0; // 默认选中第一个


    public void setData(List<PopConfigScriptPropertyAuctionEntity.OptionGroupsBeanX> data) {
        mData = data;
        selectedPosition = 0;
        // The first-group callback runs before notifyDataSetChanged. Any exception it throws is
        // swallowed, so the list still refreshes.
        if (CollectionUtil.isNotEmpty(mData)) {
            if (mOnOptionGroupAdapterListener != null) {
                try {
                    mOnOptionGroupAdapterListener.onOptionGroup(mData.get(0), 0);
                } catch (Exception e) {

                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAuctionOptionGroupsPopBinding binding = ItemAuctionOptionGroupsPopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OptionGroupViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionGroupViewHolder holder, final int position) {

        final PopConfigScriptPropertyAuctionEntity.OptionGroupsBeanX item = mData.get(position);
        // An empty group name is shown as an empty string.
        holder.binding.tvOptionGroup.setText( StringUtils.isEmpty(item.getGroupName()) ? "" : item.getGroupName());

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears every tap, including one on the row that is already
                // highlighted. Only a change of row triggers a rebind of the list.
                if (mOnOptionGroupAdapterListener != null) {
                    mOnOptionGroupAdapterListener.onOptionGroup(item,position);
                }
                if (selectedPosition != position) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
        // Both branches set colour and background. The other branch resets the typeface so a
        // recycled chip does not keep the medium face.
        if (selectedPosition == position ){
            holder.binding.tvOptionGroup.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(),R.color.colorE60F0F));
            holder.binding.tvOptionGroup.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            holder.binding.tvOptionGroup.setBackground(ContextCompat.getDrawable(holder.binding.getRoot().getContext(),R.drawable.style_ffffff_round_f38787_line_pop));
        }else {
            holder.binding.tvOptionGroup.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(),R.color.color666666));
            holder.binding.tvOptionGroup.setBackground(ContextCompat.getDrawable(holder.binding.getRoot().getContext(),R.drawable.style_f7f7f7_round_pop));
            try {
                holder.binding.tvOptionGroup.setTypeface(null);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class OptionGroupViewHolder extends RecyclerView.ViewHolder {
        ItemAuctionOptionGroupsPopBinding binding;

        public OptionGroupViewHolder(@NonNull ItemAuctionOptionGroupsPopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnOptionGroupAdapterListener {
        void onOptionGroup(PopConfigScriptPropertyAuctionEntity.OptionGroupsBeanX entity, int position);
    }

    public void setListener(OnOptionGroupAdapterListener listener) {
        mOnOptionGroupAdapterListener = listener;
    }
}
