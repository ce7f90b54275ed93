/*
 * Binds a list of auction appointment records to RecyclerView rows that are inflated through a
 * view binding. onBindViewHolder picks each row's labels, colours, tip and button from the auction
 * status. Waiting and under-way rows offer a bid button, while any other status shows the outcome,
 * and for a winner the order status decides the button. Button taps go to the one
 * OnItemClickListener set through setOnItemClickListener, and tapping the whole row opens the
 * auction detail route by id. setData replaces and addData appends to the adapter's own list, and
 * each is followed by a full refresh.
 */
package com.evsatro.auction.adapter;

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
import com.evsatro.auction.R;
import com.evsatro.auction.bean.AppointmentBean;
import com.evsatro.auction.databinding.ItemAuctionBiddingBinding;
import com.evsatro.auction.utils.AuctionUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentItemViewHolder> {

    /**
     * The single receiver for row button taps. It is read when a tap happens, not at bind time, so
     * it can be set or replaced after rows are shown; while it is null, button taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * The adapter's own backing list. setData and addData copy elements into it, so later changes
     * to a caller's list do not reach the rows until one of them is called again.
     */
    private List<AppointmentBean> mData = new ArrayList<>();

    @NonNull
    @Override
    public AppointmentAdapter.AppointmentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // binding kept in the holder gives typed access to every view used in onBindViewHolder.
        return new AppointmentAdapter.AppointmentItemViewHolder(
                ItemAuctionBiddingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppointmentAdapter.AppointmentItemViewHolder holder, int position) {
        // Holders are recycled, so any view property a branch below changes stays on the holder
        // for the next item bound to it unless that item's branch sets it again. A new branch
        // should set every view the other branches touch.
        AppointmentBean bean = mData.get(position);
        // The image is center-cropped before its corners are rounded with an 8dp radius converted
        // to pixels, so the rounding falls on the cropped edges.
        Glide
                .with(holder.binding.getRoot().getContext())
                .load(bean.getGoodsImg())
                .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0F)))
                .into(holder.binding.itemAuctionGoodsImg);
        holder.binding.itemAuctionGoodsTitle.setText(StringUtils.isNotEmpty(bean.getTitle()) ? bean.getTitle() : "");


        String message = bean.getSimpleMessage();
        // Null or empty text shows three dashes. Otherwise every hyphen becomes a spaced bar, so
        // "2019-1.5T-auto" shows as "2019 | 1.5T | auto", and text without hyphens is shown
        // unchanged.
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("-")) {
                holder.binding.itemAuctionGoodsMessage.setText(message.substring(0, message.length()).replace("-", " | "));
            } else {
                holder.binding.itemAuctionGoodsMessage.setText(message);
            }
        } else {
            holder.binding.itemAuctionGoodsMessage.setText("---");
        }

        // 专场销售价格
        holder.binding.itemTvGoodsPrice.setText("¥" + AuctionUtils.getInstance().getPrice(StringUtils.isNotEmpty(bean.getPrice()) ? bean.getPrice() : ""));
        // OR-ing the strike-through flag into the current flags is idempotent, so rebinding a
        // recycled row keeps a single strike-through and leaves the other paint flags intact.
        holder.binding.itemTvGoodsPrice.setPaintFlags(holder.binding.itemTvGoodsPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The bid count is made visible here for every row, and the WAITING branch hides it again.
        holder.binding.itemNumberOfBids.setVisibility(View.VISIBLE);
        holder.binding.itemNumberOfBids.setText(bean.getBidNum() + "次出价");
        holder.binding.itemTvSoldPriceValue.setText(AuctionUtils.getInstance().getPrice(bean.getAuctionPrice()));
        // With a null or empty status, none of the status views, the button or its listener are
        // set, so they keep what the holder last showed. Otherwise the button starts disabled with
        // the red background, and only branches that call setEnabled(true) make it tappable.
        if (StringUtils.isNotEmpty(bean.getAuctionStatus())) {
            //禁用按钮
            holder.binding.tvBtn.setEnabled(false);
            holder.binding.tvBtn.setBackgroundResource(R.drawable.style_e60f0f_round50);
            // WAITING and UNDER_WAY are the only statuses matched by name. Every other value, FAIL
            // included, goes to default and is shown as a finished auction.
            switch (bean.getAuctionStatus()) {
                //未开始 出价
                case "WAITING":
                    holder.binding.rlTip.setVisibility(View.GONE);
                    holder.binding.itemAuctionStatus.setText("即将开始");
                    holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#333333"));
                    holder.binding.itemAuctionTime.setVisibility(View.VISIBLE);
                    holder.binding.itemAuctionTime.setText(AuctionUtils.getInstance().formatDateString(bean.getEndTime()) + "结束");
                    holder.binding.tvBtn.setVisibility(View.VISIBLE);
                    holder.binding.tvBtn.setText("出价");
                    // Before the start, the button is enabled but gets the lighter background,
                    // whereas UNDER_WAY keeps the red one set above.
                    holder.binding.tvBtn.setBackgroundResource(R.drawable.style_f59f9f_round50);
                    holder.binding.tvBtn.setEnabled(true);
                    // A new lambda is set on each bind, so the tap reports this row's bean and not
                    // one bound earlier to the recycled holder.
                    holder.binding.tvBtn.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.bidding(bean);
                        }
                    });
                    // Before the start, the price is labelled as the starting price and the bid
                    // count is hidden.
                    holder.binding.itemTvSoldPrice.setText("起拍价 ￥");
                    holder.binding.itemNumberOfBids.setVisibility(View.GONE);
                    //隐藏订单状态
                    holder.binding.itemAuctionOrderStatus.setVisibility(View.GONE);
                    //隐藏时间布局
                    holder.binding.clTitleOngoing.setVisibility(View.GONE);
                    break;
                //拍卖进行中 出价/当前价/结束时间
                case "UNDER_WAY":
                    holder.binding.rlTip.setVisibility(View.GONE);
                    holder.binding.itemAuctionStatus.setText("拍卖进行中");
                    holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#E60F0F"));
                    holder.binding.tvBtn.setVisibility(View.VISIBLE);
                    holder.binding.tvBtn.setText("出价");
                    holder.binding.tvBtn.setEnabled(true);
                    holder.binding.tvBtn.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.bidding(bean);
                        }
                    });
                    holder.binding.itemTvSoldPrice.setText("当前价 ￥");
                    //隐藏结束时间
                    holder.binding.itemAuctionTime.setVisibility(View.GONE);
                    //隐藏订单状态
                    holder.binding.itemAuctionOrderStatus.setVisibility(View.GONE);
                    //显示时间布局
                    holder.binding.clTitleOngoing.setVisibility(View.VISIBLE);
                    //获取商品结束时间戳
                    if (StringUtils.isNotEmpty(bean.getEndTime())) {
                        // The end time is shown as its clock time of day in the device's default
                        // time zone, not as a remaining duration. For example, an end at 14:05:09
                        // fills "14", "05" and "09". If parsing fails, the three fields show
                        // zeros.
                        try {
                            long stamp = DateUtils.dateToStamp(bean.getEndTime());
                            Date endTime = new Date(stamp);
                            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                            String dateString = format.format(endTime);
                            //拆分为时、分、秒
                            String[] times = dateString.split(":");
                            holder.binding.tvHours.setText(times[0]);
                            holder.binding.tvMinutes.setText(times[1]);
                            holder.binding.tvSeconds.setText(times[2]);
                        } catch (Exception e) {
                            holder.binding.tvHours.setText("00");
                            holder.binding.tvMinutes.setText("00");
                            holder.binding.tvSeconds.setText("00");
                        }
                    } else {
                        // A null or empty end time shows the same zeros as a parse failure,
                        // without trying to parse.
                        holder.binding.tvHours.setText("00");
                        holder.binding.tvMinutes.setText("00");
                        holder.binding.tvSeconds.setText("00");
                    }
                    break;
                default:
                    //当前专场 判断是否中拍
                    if (StringUtils.isNotEmpty(bean.getUserAuctionStatus())) {
                        String status = bean.getUserAuctionStatus();
                        holder.binding.itemAuctionTime.setVisibility(View.VISIBLE);
                        holder.binding.itemAuctionTime.setText(AuctionUtils.getInstance().formatDateString(bean.getEndTime()) + "结束");
                        holder.binding.clTitleOngoing.setVisibility(View.GONE);
                        holder.binding.itemAuctionOrderStatus.setVisibility(View.VISIBLE);
                        holder.binding.itemTvSoldPrice.setText("成交价 ￥");
                        // A non-winner gets the refund tip and an invisible button that still
                        // keeps its space. The order status is hidden again right after being
                        // shown above.
                        if (!bean.isAuctionWinner()) {
                            holder.binding.itemAuctionStatus.setText("未获拍");
                            holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#999999"));
                            holder.binding.rlTip.setVisibility(View.VISIBLE);
                            holder.binding.tvTip.setText("商品被其他人获拍，保证金已原路退还");
                            holder.binding.tvBtn.setVisibility(View.INVISIBLE);
                            holder.binding.itemAuctionOrderStatus.setVisibility(View.GONE);
                        } else {
                            // Only these four statuses are handled. Any other value leaves the
                            // status text, tip, button and order status as the holder last had
                            // them, apart from what was set just above.
                            switch (status) {
                                //款已付 进入群聊
                                case "PAY_SUCCESS":
                                    holder.binding.itemAuctionStatus.setText("已获拍");
                                    holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#333333"));
                                    holder.binding.rlTip.setVisibility(View.GONE);
                                    holder.binding.tvBtn.setVisibility(View.VISIBLE);
                                    holder.binding.tvBtn.setText("进入群聊");
                                    holder.binding.tvBtn.setEnabled(true);
                                    holder.binding.tvBtn.setOnClickListener(v -> {
                                        if (onItemClickListener != null) {
                                            onItemClickListener.openAGroupChat(bean);
                                        }
                                    });
                                    holder.binding.itemAuctionOrderStatus.setText("已支付");
                                    holder.binding.itemAuctionOrderStatus.setTextColor(Color.parseColor("#13BF78"));
                                    break;
                                //待支付 去支付
                                case "WAIT_PAY":
                                    holder.binding.itemAuctionStatus.setText("已获拍");
                                    holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#333333"));
                                    holder.binding.rlTip.setVisibility(View.GONE);
                                    holder.binding.tvBtn.setVisibility(View.VISIBLE);
                                    // Type 1 sends the tap to customer service and type 2 to
                                    // payment. Any other value sets no text or listener, so the
                                    // button stays visible but disabled from the step above.
                                    if (bean.getOrderTradeType() == 1) {
                                        holder.binding.tvBtn.setText("联系客服");
                                        holder.binding.tvBtn.setEnabled(true);
                                        holder.binding.tvBtn.setOnClickListener(v -> {
                                            if (onItemClickListener != null) {
                                                onItemClickListener.contactCustomerService(bean);
                                            }
                                        });
                                    } else if (bean.getOrderTradeType() == 2) {
                                        holder.binding.tvBtn.setText("去支付");
                                        holder.binding.tvBtn.setEnabled(true);
                                        holder.binding.tvBtn.setOnClickListener(v -> {
                                            if (onItemClickListener != null) {
                                                onItemClickListener.pay(bean);
                                            }
                                        });
                                    }
                                    holder.binding.itemAuctionOrderStatus.setText("待支付");
                                    holder.binding.itemAuctionOrderStatus.setTextColor(Color.parseColor("#FA9600"));
                                    break;
                                //拍卖取消
                                case "CANCEL":
                                    holder.binding.itemAuctionStatus.setText("已获拍");
                                    holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#333333"));
                                    // isRefundResult returns a Boolean that is checked for null
                                    // before it is unboxed. Null shows the no-refund tip, true
                                    // shows the refunded tip, and false hides the tip.
                                    if (bean.isRefundResult() == null) {
                                        holder.binding.rlTip.setVisibility(View.VISIBLE);
                                        holder.binding.tvTip.setText("买家取消，保证金不退还");
                                    } else if (bean.isRefundResult()) {
                                        holder.binding.rlTip.setVisibility(View.VISIBLE);
                                        holder.binding.tvTip.setText("保证金已退还");
                                    } else {
                                        holder.binding.rlTip.setVisibility(View.GONE);
                                    }
                                    holder.binding.tvBtn.setVisibility(View.INVISIBLE);
                                    holder.binding.itemAuctionOrderStatus.setText("订单取消");
                                    holder.binding.itemAuctionOrderStatus.setTextColor(Color.parseColor("#999999"));
                                    break;
                                //交易完成
                                case "COMPLETE":
                                    holder.binding.itemAuctionStatus.setText("已获拍");
                                    holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#333333"));
                                    //是否退还保证金
                                    if (bean.isRefundResult() == null) {
                                        holder.binding.rlTip.setVisibility(View.VISIBLE);
                                        holder.binding.tvTip.setText("买家取消，保证金不退还");
                                    } else if (bean.isRefundResult()) {
                                        holder.binding.rlTip.setVisibility(View.VISIBLE);
                                        holder.binding.tvTip.setText("交易完成.保证金已退还");
                                    } else {
                                        holder.binding.rlTip.setVisibility(View.GONE);
                                    }
                                    // GONE rather than INVISIBLE here, so the button's space is
                                    // removed from the row.
                                    holder.binding.tvBtn.setVisibility(View.GONE);
                                    //已支付
                                    holder.binding.itemAuctionOrderStatus.setText("已支付");
                                    holder.binding.itemAuctionOrderStatus.setTextColor(Color.parseColor("#13BF78"));
                                    break;
                            }
                        }
                    } else {
                        // Without a user auction status, the row is always shown as lost.
                        holder.binding.itemAuctionTime.setVisibility(View.VISIBLE);
                        holder.binding.itemAuctionTime.setText(AuctionUtils.getInstance().formatDateString(bean.getEndTime()) + "结束");
                        holder.binding.clTitleOngoing.setVisibility(View.GONE);
                        holder.binding.itemAuctionOrderStatus.setVisibility(View.VISIBLE);
                        holder.binding.itemAuctionStatus.setText("未获拍");
                        holder.binding.itemAuctionStatus.setTextColor(Color.parseColor("#999999"));
                        // A FAIL status labels the price as the current price, and any other
                        // finished status labels it as the deal price.
                        if ("FAIL".equals(bean.getAuctionStatus())) {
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
        // Tapping the row opens the detail route with the bean's id as a Serializable extra. This
        // goes through ARouter directly, not through the listener.
        holder.binding.getRoot().setOnClickListener(v ->
                ARouter.getInstance().build("/Auction/AuctionDetail")
                        .withSerializable("id", bean.getId()).navigation());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list clears the rows. The elements are copied into mData, and notifyDataSetChanged
     * rebinds every visible row.
     */
    public void setData(List<AppointmentBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends to the current rows. data must not be null, since ArrayList.addAll throws
     * NullPointerException on a null collection. The full refresh rebinds the existing rows too,
     * not just the new ones.
     */
    public void addData(List<AppointmentBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no reference to the adapter. It keeps the binding so that
     * onBindViewHolder reaches views without lookups.
     */
    public static class AppointmentItemViewHolder extends RecyclerView.ViewHolder {

        private ItemAuctionBiddingBinding binding;

        public AppointmentItemViewHolder(@NonNull ItemAuctionBiddingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callbacks for the row button, each receiving the bean of the tapped row. Which one fires
     * depends on the auction and order status handled in onBindViewHolder.
     */
    public interface OnItemClickListener {
        void openDetails(AppointmentBean data);

        /**
         * 去支付
         */
        void pay(AppointmentBean data);

        /**
         * 出价
         */
        void bidding(AppointmentBean data);

        /**
         * 联系客服
         */
        void contactCustomerService(AppointmentBean data);

        /**
         * 进入群聊
         */
        void openAGroupChat(AppointmentBean data);
    }
}
