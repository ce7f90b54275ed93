/*
 * Lists system messages, each row showing a category label, a title, an optional rich-text body, a
 * time and an optional link label. onBindViewHolder works out what is visible from the entity's
 * fields, and a row tap reaches onItemClickListener only when the message's link switch is not
 * off. setData replaces and addData appends to the owned list, both redrawing everything, and
 * getData exposes that live list.
 */
package com.evsatro.msg.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.RegexUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.databinding.ItemSystmMessageNewBinding;
import com.evsatro.msg.entity.SystemMessageNewEntity;
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SystemMessageItemAdapter extends RecyclerView.Adapter<SystemMessageItemAdapter.SystemMessageItemViewHolder> {
    private List<SystemMessageNewEntity> mData = new ArrayList<>();
    /**
     * Set through setOnItemClickListener or directly; taps do nothing while it is null.
     */
    public OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public SystemMessageItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSystmMessageNewBinding binding = ItemSystmMessageNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SystemMessageItemViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SystemMessageItemViewHolder holder, int position) {
        SystemMessageNewEntity entity = mData.get(position);
        // Entries that are null or have no message type are skipped entirely.
        if (entity != null && entity.getSysMsgType() != null) {
            // Categories are found by substring in this order and the first hit wins: a type of
            // "ORDER_REFUND" gets the order label because ORDER is tested before REFUND. A type
            // containing none of them leaves the label as it is.
            if (entity.getSysMsgType().contains("ORDER")){
                holder.binding.tvTitleType.setText("订单通知");
            } else if (entity.getSysMsgType().contains("CONSULT")) {
                holder.binding.tvTitleType.setText("咨询通知");
            } else if (entity.getSysMsgType().contains("REFUND")) {
                holder.binding.tvTitleType.setText("退款通知");
            } else if (entity.getSysMsgType().contains("BARGAIN")) {
                holder.binding.tvTitleType.setText("砍价通知");
            } else if (entity.getSysMsgType().contains("GOODS")){
                holder.binding.tvTitleType.setText("商品通知");
            } else if (entity.getSysMsgType().contains("AUCTION")) {
                holder.binding.tvTitleType.setText("拍卖通知");
            } else if (entity.getSysMsgType().contains("OTHER")){
                holder.binding.tvTitleType.setText("其他通知");
            }
            holder.binding.tvTitle.setText(entity.getTitle());
            String detail = entity.getDetail();
            // An empty body hides the content view; otherwise the text is passed through
            // RegexUtils.removeLastPTags and rendered as rich text.
            if (TextUtils.isEmpty(detail)){
                holder.binding.tvContent.setVisibility(View.GONE);
            }else {
                holder.binding.tvContent.setVisibility(View.VISIBLE);
                TaskOrderMsgUtils.INSTANCE.showRichText(holder.itemView.getContext(), holder.binding.tvContent, RegexUtils.removeLastPTags(detail), true, null,null);
            }
            holder.binding.tvShowTime.setText(entity.getShowTime());
            holder.binding.tvShowTime.setVisibility(TextUtils.isEmpty(entity.getShowTime()) ? View.GONE : View.VISIBLE);
            // The link label falls back to a fixed default text when linkName is empty.
            holder.binding.tvDetail.setText(TextUtils.isEmpty(entity.getLinkName()) ?"查看详情":entity.getLinkName());
            // Only an explicit false hides the link. If isLinkSwitch yields null, Objects.equals
            // returns false, so the switch counts as on: the label shows and taps are forwarded.
            holder.binding.tvDetail.setVisibility(Objects.equals(entity.isLinkSwitch(), false) ? View.GONE : View.VISIBLE);
            holder.binding.getRoot().setOnClickListener(v -> {
                if (onItemClickListener != null){//linkSwitch
                    if (!Objects.equals(entity.isLinkSwitch(), false)) {
                        // The position is read at tap time rather than taken from the bind, so
                        // inserts or removals since then report the current index; a row no longer
                        // in the adapter reports NO_POSITION and is ignored.
                        int pos = holder.getBindingAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            onItemClickListener.onItemClick(entity, pos);
                        }
                    }
                }
            });
        }
    }

    /**
     * True when the content is non-empty and holds something shaped like a tag: "a<b>c" matches,
     * "a<>c" does not, because at least one character other than '>' must sit between the
     * brackets.
     */
    public static boolean isRichText(String content) {
        return StringUtils.isNotEmpty(content) && content.matches(".*<[^>]+>.*");
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<SystemMessageNewEntity> data) {
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current entries and redraws the whole list.
     */
    public void addData(List<SystemMessageNewEntity> data) {
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SystemMessageNewEntity> getData(){
        return mData;
    }

    public static class SystemMessageItemViewHolder extends RecyclerView.ViewHolder {

        private ItemSystmMessageNewBinding binding;

        public SystemMessageItemViewHolder(@NonNull ItemSystmMessageNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SystemMessageNewEntity data, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
