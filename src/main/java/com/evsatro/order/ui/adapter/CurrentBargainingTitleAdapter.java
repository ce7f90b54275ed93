/*
 * Shows a list of tab titles with one selected position, which gets the indicator view and darker
 * text. Clicking a title stores its position, reports it to the selection listener and rebinds
 * every title so the highlight moves. Two badge views made in the constructor show counts from a
 * BargainDotEntity: the in-progress count on the title at position 1 and the success count on
 * position 2. setData and setRedDot each replace their input and rebind all titles.
 */
package com.evsatro.order.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.databinding.ItemCurrentBargainingTitleBinding;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.res.badgeview.Badge;
import com.evsatro.res.badgeview.QBadgeView;

import java.util.ArrayList;
import java.util.List;

public class CurrentBargainingTitleAdapter extends RecyclerView.Adapter<CurrentBargainingTitleAdapter.ItemCurrentBargainingTitleViewHolder> {
    private List<String> mData = new ArrayList<>();

    /**
     * Starts at 0, so the first title is highlighted before any click.
     */
    private int selectedPosition = 0;

    private Context mContext;
    /**
     * A non-null default lets onBindViewHolder read the counts before setRedDot is called.
     */
    private BargainDotEntity bargainDotEntity =new BargainDotEntity();
    /**
     * One badge per badged title; each is attached to that title's relaRedDot view only when its
     * count is positive.
     */
    Badge titleBadge1;
    Badge titleBadge2;

    public CurrentBargainingTitleAdapter(Context context) {
        mContext = context;
        titleBadge1 = new QBadgeView(mContext);
        titleBadge2 = new QBadgeView(mContext);
    }

    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setRedDot(BargainDotEntity bargainDotEntity) {
        this.bargainDotEntity = bargainDotEntity;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemCurrentBargainingTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ItemCurrentBargainingTitleViewHolder(ItemCurrentBargainingTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemCurrentBargainingTitleViewHolder holder, int position) {
        if (!StringUtils.isEmpty(mData.get(position))) {
            holder.binding.tvTitle.setText(mData.get(position));
        }
        // Only the selected title shows the indicator with #333333 text; every other title hides
        // it and uses #666666.
        if (selectedPosition == position) {
            holder.binding.viewS.setVisibility(View.VISIBLE);
            holder.binding.tvTitle.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.binding.viewS.setVisibility(View.GONE);

            holder.binding.tvTitle.setTextColor(Color.parseColor("#666666"));
        }

        // A count above 99 displays "99+", and smaller counts display the number, so 7 shows "7"
        // and 150 shows "99+". A count of zero or less clears the badge text with null and does
        // not attach the badge again.
        if (position == 1) {
            if (titleBadge1 != null) {
                if (bargainDotEntity.getBargainInProgressDotNum() > 0) {
                    titleBadge1.bindTarget(holder.binding.relaRedDot).setBadgeTextSize(10, true)
                            .setGravityOffset(0, 0, true).setShowShadow(false)
                            .setBadgeText(bargainDotEntity.getBargainInProgressDotNum() > 99 ? "99+" : "" + bargainDotEntity.getBargainInProgressDotNum());
                } else {
                    titleBadge1.setBadgeText(null);
                }
            }
        }

        // Same rules as position 1, using the success count and the second badge.
        if (position == 2) {
            if (titleBadge2 != null) {
                if (bargainDotEntity.getBargainSuccessDotNum() > 0) {
                    titleBadge2.bindTarget(holder.binding.relaRedDot).setBadgeTextSize(10, true)
                            .setGravityOffset(0, 0, true).setShowShadow(false)
                            .setBadgeText(bargainDotEntity.getBargainSuccessDotNum() > 99 ? "99+" : "" + bargainDotEntity.getBargainSuccessDotNum());
                } else {
                    titleBadge2.setBadgeText(null);
                }
            }
        }


        // The position is captured at bind time. Rebinding all titles after each click clears the
        // old highlight and draws the new one.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                if (onSelectItemAdapterListener != null) {
                    onSelectItemAdapterListener.onSelectItemAdapterItem(position);
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnSelectItemAdapterListener(OnSelectItemAdapterListener onSelectItemAdapterListener) {
        this.onSelectItemAdapterListener = onSelectItemAdapterListener;
    }

    /**
     * Null until set; while it is null, clicks still move the highlight.
     */
    private OnSelectItemAdapterListener onSelectItemAdapterListener;

    public interface OnSelectItemAdapterListener {
        /**
         * Receives the clicked title's position, which is also stored as the selected position.
         */
        void onSelectItemAdapterItem(int pos);
    }

    static class ItemCurrentBargainingTitleViewHolder extends RecyclerView.ViewHolder {
        ItemCurrentBargainingTitleBinding binding;

        public ItemCurrentBargainingTitleViewHolder(ItemCurrentBargainingTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
