/*
 * Renders the tab titles as a selectable row and reports clicks back to the hosting fragment. The
 * selected index and the expand flag are shared state. A click sets selected and rebinds all items
 * before invoking the listener, while the host calls setSelected and setExpand to keep the row in
 * sync. Only the last item shows a filter arrow, which points up when that item is both selected
 * and expanded.
 */
package com.evsatro.msg.ui.bargainMsg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ItemBargainTitleBinding;
import com.evsatro.res.extension.TextViewExtKt;

import java.util.ArrayList;
import java.util.List;

public class BargainAllMsgTitleAdapter extends RecyclerView.Adapter<BargainAllMsgTitleAdapter.BargainAllMsgTitleView> {

    /**
     * The adapter keeps its own list. setData clears it and refills it instead of holding the
     * caller's list.
     */
    private List<String> mData = new ArrayList<>();

    /**
     * Index of the highlighted title. It is not range-checked, so an index outside the data
     * highlights nothing.
     */
    private int selected = 0;
    /**
     * Only affects the arrow on the last item.
     */
    private boolean expand = false; // 是否展开

    /**
     * item 点击监听器
     */
    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 对外暴露设置 Item 点击监听方法
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 持有(item)点击监听器成员变量
     */
    public OnItemClickListener onItemClickListener;

    public BargainAllMsgTitleAdapter() {

    }

    @NonNull
    @Override
    public BargainAllMsgTitleView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemBargainTitleBinding binding = ItemBargainTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BargainAllMsgTitleView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BargainAllMsgTitleView holder, int position) {
        // Titles that StringUtils.isEmpty rejects are shown as an empty string.
        String title = StringUtils.isEmpty(mData.get(position)) ? "" : mData.get(position);
        holder.binding.tvTitle.setText(title);

        // 筛选图标：仅最后一项（"失效"）展示，整体只显示一次
        boolean isFilterItem = (position == getItemCount() - 1);
        if (isFilterItem) {
            holder.binding.ivFilter.setVisibility(View.VISIBLE);
            // With four titles, the up arrow needs selected == 3 and expand true. Selecting
            // another tab turns it down even while expand is set.
            if (position == selected && expand) {
                // 展开：箭头向上
                holder.binding.ivFilter.setImageResource(R.mipmap.msg_icon_bargain_group_arrow_up);
            } else {
                // 收起：箭头向下
                holder.binding.ivFilter.setImageResource(R.mipmap.msg_icon_bargain_group_arrow_down);
            }
        } else {
            holder.binding.ivFilter.setVisibility(View.GONE);
        }

        // Every bind sets both the selected and unselected look, because recycled views keep the
        // previous item's look.
        if (selected == position) {
            // 选中状态
            holder.binding.llItemRoot.setBackground(holder.itemView.getResources().getDrawable(R.drawable.style_f7f7f7_round4));
            holder.binding.tvTitle.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.color0A0A0A));
            TextViewExtKt.setTextBold(holder.binding.tvTitle);
        } else {
            holder.binding.llItemRoot.setBackground(null);
            holder.binding.tvTitle.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.color666666));
            TextViewExtKt.setTextNormal(holder.binding.tvTitle);
        }
        holder.itemView.setContentDescription("tab" + title);
        holder.itemView.setOnClickListener(v -> {
            // 使用 getBindingAdapterPosition() 获取当前绑定位置，避免 position 在回调时过期的问题
            int bindingPosition = holder.getBindingAdapterPosition();
            if (bindingPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // The highlight is updated before the callback, so the host already sees the new
            // selection drawn.
            selected = bindingPosition;
            // A full rebind is needed because both the old and the new item change their look.
            notifyDataSetChanged();

            // 如果设置了监听器，回调监听器的 onItemClick 方法
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, bindingPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Replaces all titles. The last entry becomes the filter item.
     */
    public void setData(List<String> data) {
        this.mData.clear();
        this.mData.addAll(data);
        this.notifyDataSetChanged();
    }

    public class BargainAllMsgTitleView extends RecyclerView.ViewHolder {
        ItemBargainTitleBinding binding;

        public BargainAllMsgTitleView(ItemBargainTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Lets the host move the highlight without a click. No listener is called.
     */
    public void setSelected(int i) {
        this.selected = i;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all items so the last one's arrow flips.
     */
    public void setExpand(boolean isExpand) {
        this.expand = isExpand;
        notifyDataSetChanged();
    }


}
