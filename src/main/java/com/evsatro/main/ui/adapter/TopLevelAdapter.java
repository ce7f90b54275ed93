/*
 * Binds a list of game detail entries to rows showing the goods number, the date part of the
 * transaction time, the title, the short message, a "￥"-prefixed price and an image. Titles of top
 * entries are rendered as HTML with a top icon, and others as plain text. setData installs the
 * caller's list and refreshes every row.
 */
package com.evsatro.main.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.main.R;
import com.evsatro.main.databinding.ItemTopLevelAllBinding;
import com.evsatro.main.entity.GameDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class TopLevelAdapter extends RecyclerView.Adapter<TopLevelAdapter.TopLevelViewHolder> {
    /**
     * After setData this is the caller's own list, not a copy.
     */
    private List<GameDetailEntity> mData = new ArrayList<>();

    @Override
    public TopLevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopLevelViewHolder(ItemTopLevelAllBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopLevelViewHolder holder, int position) {
        // Empty fields show as "". The transaction time keeps only the text before the first
        // space, so a "date time" value shows just its date.
        GameDetailEntity item = mData.get(position);
        // 商品编号
        holder.binding.goodsNumValue.setText(StringUtils.isNotEmpty(item.getGoodsNo()) ? item.getGoodsNo() : "");
        // 成交时间
        holder.binding.closingTimeValue.setText(StringUtils.isNotEmpty(item.getTransactionTime()) ?
                item.getTransactionTime().split(" ")[0] : "");
        // 标题
        if (item.isTop()) {
            String title = StringUtils.isNotEmpty(item.getTitle()) ? item.getTitle() : "";
            // A top entry's title goes through Html.fromHtml and gets the top tag icon.
            holder.binding.accountNumber.setIconText(Html.fromHtml(title), R.mipmap.home_icon_top_account_tag);
        } else {
            // Other titles are set as raw text, so any markup shows literally.
            holder.binding.accountNumber.setText(StringUtils.isNotEmpty(item.getTitle()) ? item.getTitle() : "");
        }
        // 简要信息
        holder.binding.accountAddress.setText(StringUtils.isNotEmpty(item.getSimpleMessage()) ? item.getSimpleMessage() : "");
        // 价格
        holder.binding.tvPrice.setText("￥" + (StringUtils.isNotEmpty(item.getPrice()) ? item.getPrice() : ""));
        // 商品图片
        Glide.with(holder.binding.getRoot().getContext()).load(item.getGoodsImg()).into(holder.binding.gameImg);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<GameDetailEntity> mData) {
        // Stores the caller's list itself, so later changes the caller makes show up without a
        // refresh.
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Holds the inflated binding for reuse across binds.
     */
    class TopLevelViewHolder extends RecyclerView.ViewHolder {
        private ItemTopLevelAllBinding binding;

        public TopLevelViewHolder(ItemTopLevelAllBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
