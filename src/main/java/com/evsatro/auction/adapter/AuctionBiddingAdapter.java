/*
 * Renders the user's auction bidding records as RecyclerView rows, each bound through the
 * generated ItemAuctionBiddingBinding. setData or addData fill the adapter-owned list and redraw
 * all rows. onBindViewHolder picks each row's labels, colors, tip banner and action button from
 * auctionStatus, and for ended auctions from isAuctionWinner, userAuctionStatus, orderTradeType
 * and refundResult. The single action button reports back through the optional
 * OnItemClickListener, while tapping the row itself opens the detail route through ARouter with
 * the entity id.
 */
package com.evsatro.auction.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evsatro.auction.bean.AuctionBiddingEntity;
import com.evsatro.auction.databinding.ItemAuctionBiddingBinding;
import com.evsatro.auction.utils.AuctionUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AuctionBiddingAdapter extends RecyclerView.Adapter<AuctionBiddingAdapter.AuctionBiddingItemViewHolder> {
    /**
     * Owned by the adapter: setData and addData copy the entries into this list rather than
     * keeping the caller's list, so later changes to the caller's list do not reach the rows.
     */
    private List<AuctionBiddingEntity> mData = new ArrayList<>();
    /**
     * Optional; every button handler checks it for null at click time, so it may be set before or
     * after rows are bound.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Callbacks for the one action button, tvBtn. Which one can fire depends on the row's state,
     * e.g. bidding only while UNDER_WAY, and pay only for a won WAIT_PAY order with orderTradeType
     * 2.
     */
    public interface OnItemClickListener{
        void bidding(AuctionBiddingEntity entity);

        void pay(AuctionBiddingEntity entity);

        void contactCustomerService(AuctionBiddingEntity entity);

        void openAGroupChat(AuctionBiddingEntity entity);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<AuctionBiddingEntity> data) {
        // A null list is treated as empty, so passing null clears all rows instead of throwing.
        data = data == null ? new ArrayList<>() : data;
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AuctionBiddingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return new AuctionBiddingItemViewHolder(ItemAuctionBiddingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AuctionBiddingItemViewHolder holder, int position) {
        AuctionBiddingEntity auctionBiddingEntity = mData.get(position);

        // The image is center-cropped, then given rounded corners with an 8dp radius converted to
        // pixels for the screen density.
        Glide.with(holder.binding.getRoot().getContext())
                .load(auctionBiddingEntity.getGoodsImg())
                .transform(new CenterCrop(),new RoundedCorners(ConvertUtils.dp2px(8.0F)))
                .into(holder.binding.itemAuctionGoodsImg);
        // A null or empty title shows as an empty string, which also clears a recycled row's old
        // text.
        holder.binding.itemAuctionGoodsTitle.setText(StringUtils.isNotEmpty(auctionBiddingEntity.getTitle()) ? auctionBiddingEntity.getTitle() : "");
        String goodsSimpleMessage = auctionBiddingEntity.getGoodsSimpleMessage();

        // An empty or null summary shows the placeholder ---; otherwise every "-" becomes " | ",
        // e.g. "128G-Black" is shown as "128G | Black".
        if(TextUtils.isEmpty(goodsSimpleMessage)) {
            holder.binding.itemAuctionGoodsMessage.setText("---");
        } else {
            // 用 " | " 替换分隔符 "-"
            if (goodsSimpleMessage.contains("-")) {
                goodsSimpleMessage = goodsSimpleMessage.substring(0, goodsSimpleMessage.length()).replace("-", " | ");
                holder.binding.itemAuctionGoodsMessage.setText(goodsSimpleMessage);
            } else {
                holder.binding.itemAuctionGoodsMessage.setText(goodsSimpleMessage);
            }
        }

        // An empty or null price is passed to getPrice as an empty string; the result is prefixed
        // with ¥.
        holder.binding.itemTvGoodsPrice.setText("¥" + AuctionUtils.getInstance().getPrice(StringUtils.isNotEmpty(auctionBiddingEntity.getPrice()) ? auctionBiddingEntity.getPrice() : ""));
        // The strike-through flag is OR'd into the existing paint flags so the other flags are
        // kept; every row sets it, so recycled rows stay consistent.
        holder.binding.itemTvGoodsPrice.setPaintFlags(holder.binding.itemTvGoodsPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Bid count followed by 次出价, e.g. 3 is shown as 3次出价.
        holder.binding.itemNumberOfBids.setText(auctionBiddingEntity.getBidNum() + "次出价");

        // The value beside the price label; the label text itself (starting, current or final
        // price) is chosen per status below.
        holder.binding.itemTvSoldPriceValue.setText(AuctionUtils.getInstance().getPrice(auctionBiddingEntity.getAuctionPrice()));
        if (StringUtils.isNotEmpty(auctionBiddingEntity.getAuctionStatus())) {
            // 等待拍卖开始：WAITING 拍卖进行中：UNDER_WAY 拍卖成功：SUCCESS 拍卖失败：FAIL 拍卖完成（付款完成）：COMPLETE
            holder.binding.tvBtn.setEnabled(false);
            // The button is disabled first, and only the branches that give it an action (bid,
            // group chat, customer service, pay) enable it again, so a recycled holder does not
            // carry an earlier row's enabled state.
            switch (auctionBiddingEntity.getAuctionStatus()){
                case "WAITING":
                    // This branch and UNDER_WAY each set rlTip, itemAuctionTime,
                    // itemAuctionOrderStatus and clTitleOngoing themselves, so views left visible
                    // by another status on a recycled holder are reset.
                    holder.binding.rlTip.setVisibility(View.GONE);
                    holder.binding.itemAuctionStatus.setText("即将开始");
                    holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#333333"));

                    // INVISIBLE rather than GONE keeps the button's space, so the row layout does
                    // not shift.
                    holder.binding.tvBtn.setVisibility(View.INVISIBLE);

                    holder.binding.itemTvSoldPrice.setText("起拍价 ￥");
                    holder.binding.itemAuctionTime.setVisibility(View.GONE);
                    holder.binding.itemAuctionOrderStatus.setVisibility(View.GONE);
                    holder.binding.clTitleOngoing.setVisibility(View.GONE);
                    break;
                case "UNDER_WAY":
                    holder.binding.rlTip.setVisibility(View.GONE);
                    holder.binding.itemAuctionStatus.setText("拍卖进行中");
                    holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#E60F0F"));

                    holder.binding.tvBtn.setVisibility(View.VISIBLE);
                    holder.binding.tvBtn.setText("出价");
                    holder.binding.tvBtn.setEnabled(true);
                    // The lambda captures this row's entity, so each rebind installs a fresh
                    // listener for the item now shown.
                    holder.binding.tvBtn.setOnClickListener(v -> {
                        if(onItemClickListener != null)
                            onItemClickListener.bidding(auctionBiddingEntity);
                    });

                    holder.binding.itemTvSoldPrice.setText("当前价 ￥");
                    holder.binding.itemAuctionTime.setVisibility(View.GONE);
                    holder.binding.itemAuctionOrderStatus.setVisibility(View.GONE);
                    holder.binding.clTitleOngoing.setVisibility(View.VISIBLE);

                    // Only the clock part of endTime is shown: DateUtils.dateToStamp gives epoch
                    // milliseconds, which are formatted as HH:mm:ss in the default time zone and
                    // split on ":"; e.g. an end time at 14:05:09 fills the fields with 14, 05 and
                    // 09.
                    if(StringUtils.isNotEmpty(auctionBiddingEntity.getEndTime())) {
                        try {
                            long stamp = DateUtils.dateToStamp(auctionBiddingEntity.getEndTime());
                            Date d = new Date(stamp);
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                            String times = sdf.format(d);
                            String[] split = times.split(":");
                            String hours = split[0];
                            String minutes = split[1];
                            String seconds = split[2];
                            holder.binding.tvHours.setText(hours);
                            holder.binding.tvMinutes.setText(minutes);
                            holder.binding.tvSeconds.setText(seconds);
                        } catch (Exception e){

                        }

                    }  else {
                        // Without an end time, all three clock fields show 00.
                        holder.binding.tvHours.setText("00");
                        holder.binding.tvMinutes.setText("00");
                        holder.binding.tvSeconds.setText("00");
                    }
                    break;
                // Any status other than WAITING and UNDER_WAY is treated as ended; the rows then
                // split first on whether userAuctionStatus is present.
                default:
                    //---------------------竞拍结束-----------------------------
                    //WAIT_PAY  orderTradeType=1 联系客服
                    //WAIT_PAY  orderTradeType=2 去支付
                    //CANCEL  订单取消 已获拍
                    //              (1:买家取消，保证金不退还  refundResult= null
                    //              (2:保证金已退还   refundResult =true
                    //              (3 refundResult =false  不展示)
                    //COMPLETE 已支付

                    if (StringUtils.isNotEmpty(auctionBiddingEntity.getUserAuctionStatus())) {
                        // 已支付：PAY_SUCCESS   待支付：WAIT_PAY   订单取消：CANCEL   已支付（交易完成）：COMPLETE
                        String userAuctionStatus = auctionBiddingEntity.getUserAuctionStatus();
                        // Ended rows show the endTime, formatted by AuctionUtils, followed by 结束,
                        // and hide the running-clock block.
                        holder.binding.itemAuctionTime.setVisibility(View.VISIBLE);
                        holder.binding.itemAuctionTime.setText(AuctionUtils.getInstance().formatDateString(auctionBiddingEntity.getEndTime()) + "结束");
                        holder.binding.clTitleOngoing.setVisibility(View.GONE);

                        holder.binding.itemAuctionOrderStatus.setVisibility(View.VISIBLE);
                        holder.binding.itemTvSoldPrice.setText("成交价 ￥");
                        // A non-winner gets the grey 未获拍 status, the deposit-refunded tip and no
                        // button; the order-status label made visible just above is hidden again.
                        if(!auctionBiddingEntity.isAuctionWinner()) {
                            // 未获拍
                            holder.binding.itemAuctionStatus.setText("未获拍");
                            holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#999999"));

                            holder.binding.rlTip.setVisibility(View.VISIBLE);
                            holder.binding.tvTip.setText("商品被其他人获拍，保证金已原路退还");

                            holder.binding.tvBtn.setVisibility(View.INVISIBLE);

                            holder.binding.itemAuctionOrderStatus.setVisibility(View.GONE);
                        } else  {
                            // Winners branch on userAuctionStatus by exact string match;
                            // PAY_SUCCESS and COMPLETE both show the order as paid in green, but
                            // only PAY_SUCCESS offers the group-chat button.
                            if("PAY_SUCCESS".equals(userAuctionStatus)) {
                                holder.binding.itemAuctionStatus.setText("已获拍");
                                holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#333333"));

                                holder.binding.rlTip.setVisibility(View.GONE);

                                holder.binding.tvBtn.setVisibility(View.VISIBLE);
                                holder.binding.tvBtn.setText("进入群聊");
                                holder.binding.tvBtn.setEnabled(true);
                                holder.binding.tvBtn.setOnClickListener(v -> {
                                    if(onItemClickListener != null) {
                                        onItemClickListener.openAGroupChat(auctionBiddingEntity);
                                    }
                                });

                                holder.binding.itemAuctionOrderStatus.setText("已支付");
                                holder.binding.itemAuctionOrderStatus.setTextColor(Color.parseColor("#13BF78"));
                            } else if("WAIT_PAY".equals(userAuctionStatus)) { // 待付款
                                holder.binding.itemAuctionStatus.setText("已获拍");
                                holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#333333"));

                                holder.binding.rlTip.setVisibility(View.GONE);

                                holder.binding.tvBtn.setVisibility(View.VISIBLE);
                                // orderTradeType 1 points the button at customer service and 2 at
                                // payment.
                                if(auctionBiddingEntity.getOrderTradeType() == 1) {
                                    holder.binding.tvBtn.setText("联系客服");
                                    holder.binding.tvBtn.setEnabled(true);
                                    holder.binding.tvBtn.setOnClickListener(v -> {
                                        if(onItemClickListener != null)
                                            onItemClickListener.contactCustomerService(auctionBiddingEntity);
                                    });
                                } else if(auctionBiddingEntity.getOrderTradeType() == 2) {
                                    holder.binding.tvBtn.setText("去支付");
                                    holder.binding.tvBtn.setEnabled(true);
                                    holder.binding.tvBtn.setOnClickListener(v -> {
                                        if(onItemClickListener != null)
                                            onItemClickListener.pay(auctionBiddingEntity);
                                    });
                                }

                                holder.binding.itemAuctionOrderStatus.setText("待支付");
                                holder.binding.itemAuctionOrderStatus.setTextColor(Color.parseColor("#FA9600"));
                            } else if("CANCEL".equals(userAuctionStatus)) { // 取消
                                holder.binding.itemAuctionStatus.setText("已获拍");
                                holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#333333"));

                                // refundResult is a nullable Boolean with three outcomes: null
                                // shows that the buyer cancelled and forfeits the deposit, true
                                // shows that the deposit was refunded, false hides the tip. The
                                // null check must come first, because the else branch unboxes the
                                // value.
                                if(auctionBiddingEntity.isRefundResult() == null) {
                                    // 保证金未退还
                                    holder.binding.rlTip.setVisibility(View.VISIBLE);
                                    holder.binding.tvTip.setText("买家取消，保证金不退还");
                                } else {
                                    if(auctionBiddingEntity.isRefundResult()) {
                                        // 保证金已退还
                                        holder.binding.rlTip.setVisibility(View.VISIBLE);
                                        holder.binding.tvTip.setText("保证金已退还");
                                    } else {
                                        // 保证金未退还
                                        holder.binding.rlTip.setVisibility(View.GONE);
                                    }
                                }

                                holder.binding.tvBtn.setVisibility(View.INVISIBLE);

                                holder.binding.itemAuctionOrderStatus.setText("订单取消");
                                holder.binding.itemAuctionOrderStatus.setTextColor(Color.parseColor("#999999"));
                            } else if("COMPLETE".equals(userAuctionStatus)) { // 完成
                                holder.binding.itemAuctionStatus.setText("已获拍");
                                holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#333333"));

                                // Same three-way refundResult rule as the CANCEL branch, with
                                // trade-complete wording for the refunded case.
                                if(auctionBiddingEntity.isRefundResult() == null) {
                                    // 保证金未退还
                                    holder.binding.rlTip.setVisibility(View.VISIBLE);
                                    holder.binding.tvTip.setText("买家取消，保证金不退还");
                                } else {
                                    if(auctionBiddingEntity.isRefundResult()) {
                                        // 保证金已退还
                                        holder.binding.rlTip.setVisibility(View.VISIBLE);
                                        holder.binding.tvTip.setText("交易完成.保证金已退还");
                                    } else {
                                        // 保证金未退还
                                        holder.binding.rlTip.setVisibility(View.GONE);
                                    }
                                }

                                // GONE, unlike the INVISIBLE used in the other branches, frees the
                                // button's space for completed orders.
                                holder.binding.tvBtn.setVisibility(View.GONE);

                                holder.binding.itemAuctionOrderStatus.setText("已支付");
                                holder.binding.itemAuctionOrderStatus.setTextColor(Color.parseColor("#13BF78"));
                            }
                        }

                    } else {
                        // Without a userAuctionStatus the user is shown as not having won, with
                        // the same tip and hidden button as a non-winner above.
                        holder.binding.itemAuctionTime.setVisibility(View.VISIBLE);
                        holder.binding.itemAuctionTime.setText(AuctionUtils.getInstance().formatDateString(auctionBiddingEntity.getEndTime()) + "结束");
                        holder.binding.clTitleOngoing.setVisibility(View.GONE);
                        holder.binding.itemAuctionOrderStatus.setVisibility(View.VISIBLE);
                        // 未获拍
                        holder.binding.itemAuctionStatus.setText("未获拍");
                        holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#999999"));
                        // A FAIL auction (流拍, no sale) labels the value as the current price; any
                        // other ended status labels it as the final price.
                        if("FAIL".equals(auctionBiddingEntity.getAuctionStatus())) { // 流拍
                            holder.binding.itemTvSoldPrice.setText("当前价 ￥");
                        } else {
                            holder.binding.itemTvSoldPrice.setText("成交价 ￥");
                        }

                        holder.binding.rlTip.setVisibility(View.VISIBLE);
                        holder.binding.tvTip.setText("商品被其他人获拍，保证金已原路退还");

                        holder.binding.tvBtn.setVisibility(View.INVISIBLE);

                        holder.binding.itemAuctionOrderStatus.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // Set on every bind whatever the status: tapping the row opens the auction detail route,
        // passing the entity id under the key "id".
        holder.binding.getRoot().setOnClickListener(v -> ARouter.getInstance().build("/Auction/AuctionDetail")
                .withSerializable("id", auctionBiddingEntity.getId())
                .navigation());
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views directly.
     */
    public static class AuctionBiddingItemViewHolder extends RecyclerView.ViewHolder {
        private ItemAuctionBiddingBinding binding;
        public AuctionBiddingItemViewHolder(@NonNull ItemAuctionBiddingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
   }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The list must be non-null, since addAll is called on it directly; the entries are appended
     * and all rows are redrawn.
     */
    public void addData(List<AuctionBiddingEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }
}
