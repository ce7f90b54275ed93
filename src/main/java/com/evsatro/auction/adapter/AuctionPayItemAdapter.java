/*
 * Renders payment choices as a single-choice radio list. onBindViewHolder maps each entity's pay
 * channel to an icon and a label. It marks the row whose index equals mSelectedPosition. On a tap
 * it reports the entity to the listener, records that row as selected and redraws every row. mData
 * and mSelectedPosition are the only state shared between binding and clicks.
 */
package com.evsatro.auction.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.auction.R;
import com.evsatro.auction.bean.PayTypeAuctionEntity;
import com.evsatro.auction.databinding.ItemAuctionPayTypeBinding;
import com.evsatro.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：支付方式选择列表
 */
public class AuctionPayItemAdapter extends RecyclerView.Adapter<AuctionPayItemAdapter.PayAuctionItemViewHolder> {

    private List<PayTypeAuctionEntity> mData = new ArrayList<>();
    /**
     * -1 matches no adapter position, so no row shows the selected radio until one is chosen.
     */
    private int mSelectedPosition = -1;
    /**
     * Only stores the index and does not notify, so rows already drawn keep their radio image
     * until they are bound again or something such as setData refreshes the list.
     */
    public void setSelectedPosition(int selectedPosition){
        this.mSelectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public PayAuctionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayAuctionItemViewHolder(ItemAuctionPayTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PayAuctionItemViewHolder holder, final int position) {
        final PayTypeAuctionEntity entity = mData.get(position);
        // A channel other than the two matched leaves the icon and name untouched, so a recycled
        // row keeps whatever it last showed.
        if (StringUtils.isNotEmpty(entity.getPayChannel())) {
            switch (entity.getPayChannel()) {
                case "WECHAT":
                    holder.binding.ivPayIcon.setImageResource(R.mipmap.icon_wechat_new);
                    holder.binding.tvName.setText("微信");
                    break;
                case "ALIPAY":
                    holder.binding.ivPayIcon.setImageResource(R.mipmap.icon_alipay);
                    // Both Alipay variants share one icon; the flag only switches the label to the
                    // Huabei wording.
                    if(entity.isIsPcredit()) {
                        holder.binding.tvName.setText("支付宝花呗");
                    }else{
                        holder.binding.tvName.setText("支付宝");
                    }
                    break;
            }
        }
        if (mSelectedPosition != position) {
            holder.binding.ivPayRadion.setImageResource(R.mipmap.icon_pay_radio_unsel);
        } else {
            holder.binding.ivPayRadion.setImageResource(R.mipmap.icon_pay_radio_sel);

        }
        // The position and entity are captured at bind time. The listener receives the entity
        // before the selection moves. A full refresh is needed because the previously selected row
        // must also be redrawn as unselected.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (mOnPayItemClickListener != null) {
                mOnPayItemClickListener.onPayItemClick(entity);
            }

            if (mSelectedPosition != position) {
                mSelectedPosition = position;
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<PayTypeAuctionEntity> list) {
        // Keeps the caller's list object itself rather than a copy, so later changes the caller
        // makes appear only after another notify.
        mData = list;
        notifyDataSetChanged();
    }

    class PayAuctionItemViewHolder extends RecyclerView.ViewHolder {
        ItemAuctionPayTypeBinding binding;


        public PayAuctionItemViewHolder(ItemAuctionPayTypeBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    private OnPayItemClickListener mOnPayItemClickListener;

    public void setOnPayItemClickListener(OnPayItemClickListener onPayItemClickListener) {
        mOnPayItemClickListener = onPayItemClickListener;
    }

    public interface OnPayItemClickListener {
        void onPayItemClick(PayTypeAuctionEntity entity);
    }
}
