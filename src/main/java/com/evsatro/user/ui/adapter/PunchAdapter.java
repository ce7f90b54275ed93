/*
 * Renders a row of check-in reward cells from a list of award beans, one cell per bean. Each
 * cell's look comes from two fields: whether it is checked, and whether its day count is
 * non-negative. A non-negative count marks a reward cell showing a remote image. A negative count
 * marks a plain day cell showing a done or pending icon.
 */
package com.evsatro.user.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.base.common.CheckInActivityEntity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ItemPunchBinding;

import java.util.ArrayList;
import java.util.List;

public class PunchAdapter extends RecyclerView.Adapter<PunchAdapter.PunchViewHolder> {

    /**
     * The adapter owns this list; callers' lists are copied in, never kept.
     */
    private List<CheckInActivityEntity.CheckInAwardsBean> mData = new ArrayList<>();

    public PunchAdapter() {
    }

    /**
     * Replaces all items. A null argument is not accepted, since addAll of null throws.
     */
    public void setData(List<CheckInActivityEntity.CheckInAwardsBean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PunchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PunchViewHolder(ItemPunchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PunchViewHolder holder, int position) {
        CheckInActivityEntity.CheckInAwardsBean data = mData.get(position);
        // Both branches set cover and background because recycled holders keep the previous item's
        // state.
        if (data.isChecked()) {
            holder.binding.viewCover.setVisibility(View.VISIBLE);
            holder.binding.clBg.setBackground(ContextCompat.getDrawable(holder.binding.getRoot().getContext(), R.drawable.style_item_punch_bg_tow));
        } else {
            holder.binding.viewCover.setVisibility(View.GONE);
            holder.binding.clBg.setBackground(ContextCompat.getDrawable(holder.binding.getRoot().getContext(), R.drawable.style_item_punch_bg));
        }
        // Null or empty day text becomes an empty string so a recycled cell never shows stale
        // text.
        holder.binding.tvDay.setText(StringUtils.isEmpty(data.getDayText()) ? "" : data.getDayText());
        // Example: days 3 and checked shows the received label and the award image; days -1 and
        // unchecked hides the image and shows the pending icon.
        if (data.getDays() >= 0) {
            if (data.isChecked()) {
                holder.binding.tvDay.setText("已获得");
            }
            holder.binding.ivPunchInSuccessfully.setVisibility(View.GONE);
            holder.binding.ivToBeClockedIn.setVisibility(View.GONE);
            holder.binding.ivRollPacks.setVisibility(View.VISIBLE);
            String awardImg = StringUtils.isEmpty(data.getAwardImg()) ? "" : data.getAwardImg();
            // A missing URL is passed as an empty string, and a failed load falls back to the
            // default roll-pack icon.
            Glide.with(holder.itemView.getContext()).load(awardImg).error(R.mipmap.icon_roll_packs).into(holder.binding.ivRollPacks);
        } else {
            holder.binding.ivRollPacks.setVisibility(View.GONE);
            if (data.isChecked()) {
                holder.binding.ivPunchInSuccessfully.setVisibility(View.VISIBLE);
                holder.binding.ivToBeClockedIn.setVisibility(View.GONE);
            } else {
                holder.binding.ivPunchInSuccessfully.setVisibility(View.GONE);
                holder.binding.ivToBeClockedIn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the inflated binding so bind calls reach views without lookups.
     */
    class PunchViewHolder extends RecyclerView.ViewHolder {
        ItemPunchBinding binding;

        public PunchViewHolder(ItemPunchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
