/*
 * Lists the coupons that can be chosen for an exposure purchase in a RecyclerView, with one footer
 * row after the last coupon. onBindViewHolder fills each coupon row from a CouponEntity. For a
 * coupon that ends within a day, it stores the end timestamp in the end-time view's tag. A
 * main-looper Handler, started in onAttachedToRecyclerView, fires every second and calls onTick on
 * every item ViewHolder created so far, and each holder redraws its own countdown from that tag. A
 * tap on a row is reported as a position through OnItemSelect; the check icon only shows
 * CouponEntity.isSelect as it was at bind time.
 */
package com.evsatro.other.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.other.R;
import com.evsatro.other.ui.dialog.CouponExplainDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectExposureCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for coupon rows, used at positions 0 to list.size() - 1.
     */
    private static final int TYPE_ITEM = 0;//普通Item View
    /**
     * View type for the single footer row, at position list.size().
     */
    private static final int TYPE_FOOTER = 1;//底部FootView
    /**
     * The what code of the one repeating tick message; removing messages with this code in
     * onDetachedFromRecyclerView stops the loop.
     */
    private static final int INTERVAL_WHAT = 1;
    private OnItemSelect onItemSelect;

    interface IOnTickAble {
        void onTick(long mills);
    }

    /**
     * setListBeans replaces this whole list, and the adapter keeps the caller's list reference
     * rather than copying it.
     */
    private List<CouponEntity> list = new ArrayList<>();
    private Context context;

    public SelectExposureCouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in the caller's list and redraws every row; passing null makes getItemCount return 0,
     * so not even the footer shows.
     */
    public void setListBeans(List<CouponEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Milliseconds since the adapter was attached, raised by 1000 on each tick and reset to 0 on
     * attach; the holders receive it but work out the time left from the wall clock instead.
     */
    private long millsCounted = 0;
    /**
     * Every item ViewHolder made by onCreateViewHolder is added here and none is removed, so each
     * tick reaches recycled and off-screen holders too; their tags decide whether anything is
     * redrawn.
     */
    private final List<CouponListAdapter.IOnTickAble> tickAbleObservers = new ArrayList<>();

    /**
     * Bound to the main looper so the tick can change views directly.
     */
    private final Handler intervalHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            millsCounted += 1000;
            SelectExposureCouponAdapter.this.onTick();
            // Re-posting at the end of each tick makes a self-sustaining one-second loop that runs
            // until removeMessages drops the pending message.
            this.sendEmptyMessageDelayed(INTERVAL_WHAT, 1000);
        }
    };
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only coupon holders are registered for ticks, because the footer has no countdown.
        if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_exposure_coupon, parent, false);

            ViewHolder viewHolder = new ViewHolder(view);
            tickAbleObservers.add(viewHolder);
            return viewHolder;
        } else if (viewType == TYPE_FOOTER) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {

            // position is always below list.size() here, because only coupon positions get
            // TYPE_ITEM holders.
            CouponEntity couponEntity = list.get(position);
            ((ViewHolder) holder).couponsName.setText(couponEntity.getCouponsName());
            ((ViewHolder) holder).couponsIntroduce.setText(couponEntity.getCouponsIntroduce());
            ViewHolder viewHolder = ((ViewHolder) holder);
            viewHolder.couponsValue.setText(couponEntity.getUsableValue() + "");


            // An empty game-name list means the coupon applies to every game. The scope type is
            // checked only when names exist, and type 2 then shows the product number instead of
            // the names.
            if (TextUtils.isEmpty(couponEntity.getScopeGameNames())) {

                ((ViewHolder) holder).scopeGameNames.setText("适用范围: 所有游戏");
            } else {

                if (couponEntity.getScopeType() == 2) {

                    ((ViewHolder) holder).scopeGameNames.setText("适用范围: 商品 " + couponEntity.getScopeBusinessNo());
                } else {
                    ((ViewHolder) holder).scopeGameNames.setText("适用范围: " + couponEntity.getScopeGameNames());
                }
            }

            // The text is cleared when there is no rule, so a recycled holder does not keep the
            // previous coupon's rule text.
            if (!TextUtils.isEmpty(couponEntity.getCouponsRuleExplain())) {
                ((ViewHolder) holder).couponsRuleExplain.setText(couponEntity.getCouponsRuleExplain());
            } else {
                ((ViewHolder) holder).couponsRuleExplain.setText("");
            }



            // Scope business values 1, 2 and 3 each pick a label image; any other value sets no
            // background.
            if (couponEntity.getScopeBusiness() == 1) {

                ((ViewHolder) holder).coupons_label.setBackgroundResource(R.mipmap.tab_baopei);
            } else if (couponEntity.getScopeBusiness() == 2) {

                ((ViewHolder) holder).coupons_label.setBackgroundResource(R.mipmap.tab_order);
            } else if (couponEntity.getScopeBusiness() == 3) {

                ((ViewHolder) holder).coupons_label.setBackgroundResource(R.mipmap.tab_baoguang);
            }

            Glide.with(context).load(couponEntity.getCouponsPicUrl()).into(((ViewHolder) holder).couponImg);


            ((ViewHolder) holder).useEndTime.setText(couponEntity.getTimeLineStatus() == 0 ? couponEntity.getUseStartTime() + "后可用" : couponEntity.getUseEndTime() + "到期");



            // Status 0 means not yet usable: the start time is shown, and tag 0 keeps the ticker
            // from touching this row. Otherwise the tag carries the countdown end time only while
            // fewer than 24 hours remain; for example, an end time 3,723,000 ms ahead shows
            // 01时02分03秒到期.
            if (couponEntity.getTimeLineStatus() == 0) {
                viewHolder.staticEndTimeText = "";
                viewHolder.useEndTime.setText(couponEntity.getUseStartTime() + "后可用");
                viewHolder.useEndTime.setTag(0L);

            } else {

                // Kept so onTick can fall back to the fixed end date when the countdown reaches
                // zero; it stays empty when there is no end time.
                viewHolder.staticEndTimeText = TextUtils.isEmpty(couponEntity.getUseEndTime()) ? "" : couponEntity.getUseEndTime() + "到期";
                final long endTime = couponEntity.getCountdownEndTime();
                if (endTime > 0) {
                    final long restTime = endTime - System.currentTimeMillis();
                    // 24 * 60 * 60 * 1000 is 86,400,000 ms. A coupon further out, or already past,
                    // keeps the fixed text set above and gets tag 0.
                    if (restTime > 0 && restTime < 24 * 60 * 60 * 1000) {
                        viewHolder.useEndTime.setTag(endTime);
                        viewHolder.useEndTime.setText(formatTime(restTime) + "到期");
                    } else {
                        viewHolder.useEndTime.setTag(0L);
                    }
                } else {
                    viewHolder.useEndTime.setTag(0L);
                }
            }

            // A usable coupon hides the overlay and the reason and enables the checkbox and the
            // row. An unusable one shows both, disables the checkbox and the row, and uses the
            // darker explain colour.
            if (couponEntity.isCanUse()) {
                ((ViewHolder) holder).seizeRela.setVisibility(View.GONE);
                ((ViewHolder) holder).coupon_check.setEnabled(true);
                ((ViewHolder) holder).select_linear.setEnabled(true);

                ((ViewHolder) holder).couponExplain.setTextColor(context.getResources().getColor(R.color.color999999));
                ((ViewHolder) holder).tvNotCanBeUse.setVisibility(View.GONE);
            } else {


                ((ViewHolder) holder).seizeRela.setVisibility(View.VISIBLE);

                ((ViewHolder) holder).coupon_check.setEnabled(false);
                ((ViewHolder) holder).select_linear.setEnabled(false);

                ((ViewHolder) holder).couponExplain.setTextColor(context.getResources().getColor(R.color.color333333));
                ((ViewHolder) holder).tvNotCanBeUse.setVisibility(View.VISIBLE);
            }


            ((ViewHolder) holder).useEndTime.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvNotCanBeUse.setText("不可用原因：" + (!StringUtils.isEmpty(couponEntity.getUnUsedReason()) ? couponEntity.getUnUsedReason() : ""));


            // The icon reflects isSelect at bind time; tapping does not change it here, so the
            // entity must be updated and the row bound again.
            if (couponEntity.isSelect()) {

                ((ViewHolder) holder).coupon_check.setBackgroundResource(R.mipmap.icon_checked);
            } else {

                ((ViewHolder) holder).coupon_check.setBackgroundResource(R.mipmap.icon_checked_normal);
            }

            ((ViewHolder) holder).select_linear.setOnClickListener(view -> {

                // The position is the one captured when this row was bound.
                if (onItemSelect != null) {
                    onItemSelect.selectItem(position);
                }
            });



            ((ViewHolder) holder).couponExplain.setOnClickListener(view -> {
                // Builds the explanation dialog from this row's own entity each time it is tapped.
                CouponExplainDialog couponExplainDialog = new CouponExplainDialog(context, couponEntity);
                couponExplainDialog.show();

            });


        } else if (holder instanceof FooterViewHolder) {
            // 底部视图无需绑定数据
        }
    }

    /**
     * Truncates to whole seconds, then formats in one of two ways. Under a day it shows hours,
     * minutes and seconds, so 3,723,000 ms gives 01时02分03秒. From one day up it shows days, hours
     * and minutes, so 90,061 s gives 1天01时01分.
     */
    private static String formatTime(long mills) {
        final long seconds = mills / 1000;
        if (seconds >= 24 * 60 * 60) {
            // 大于一天
            return String.format("%d天%02d时%02d分", seconds / (24 * 60 * 60), seconds % (24 * 60 * 60) / 3600, seconds % 3600 / 60);
        } else {

            return String.format("%02d时%02d分%02d秒", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
    }

    /**
     * Hands the elapsed counter to every registered holder, in the order they were created.
     */
    private void onTick() {
        for (CouponListAdapter.IOnTickAble tickAble : tickAbleObservers) {
            tickAble.onTick(millsCounted);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 coupons, positions 0 to 2 are items and position 3 is the footer.
        if (position == list.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer whenever a list is set, including an empty one, which shows
        // the footer alone.
        return list == null ? 0 : list.size() + 1;
    }

    /**
     * Caches the row's views and, as a tick observer, redraws its own countdown from the end time
     * stored in useEndTime's tag.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements CouponListAdapter.IOnTickAble {
        //描述名字
        private TextView couponsName;
        //描述内容
        private TextView couponsIntroduce;
        //适用游戏
        private TextView scopeGameNames;
        //优惠券值
        private TextView couponsValue;
        //截至时间
        private TextView useEndTime;

        /**
         * Overlay shown only over coupons that cannot be used.
         */
        private RelativeLayout seizeRela;
        //优惠券说明
        private TextView couponExplain;
        //选中框

        private RelativeLayout select_linear;
        private ImageView coupon_check;
        //购买价格
        private LinearLayout priceLinear;
        //优惠券图片
        private ShapeableImageView couponImg;
        //优惠券规则说明
        private TextView couponsRuleExplain;
        /**
         * 优惠券标签
         */
        private ImageView coupons_label;
        /**
         * 不可使用原因
         */
        private TextView tvNotCanBeUse;

        /**
         * Fixed expiry text to show when the countdown finishes, set again on every bind.
         */
        private String staticEndTimeText;

        public ViewHolder(View itemView) {
            super(itemView);

            couponsName = itemView.findViewById(R.id.couponsName);
            couponsIntroduce = itemView.findViewById(R.id.couponsIntroduce);
            scopeGameNames = itemView.findViewById(R.id.scopeGameNames);
            couponsValue = itemView.findViewById(R.id.couponsValue);
            useEndTime = itemView.findViewById(R.id.useEndTime);
            seizeRela = itemView.findViewById(R.id.seizeRela);
            couponExplain = itemView.findViewById(R.id.coupon_explain);
            coupon_check = itemView.findViewById(R.id.coupon_check);
            priceLinear = itemView.findViewById(R.id.priceLinear);
            couponImg = itemView.findViewById(R.id.coupon_img);
            select_linear = itemView.findViewById(R.id.select_linear);
            couponsRuleExplain = itemView.findViewById(R.id.couponsRuleExplain);
            coupons_label = itemView.findViewById(R.id.coupons_label);
            tvNotCanBeUse = itemView.findViewById(R.id.tv_not_can_be_use);
        }

        @Override
        public void onTick(long mills) {
            // Every bind sets this tag to a Long: 0 means no live countdown, and a positive value
            // is the end time in epoch milliseconds.
            final Object tag = useEndTime.getTag();
            if (tag instanceof Long) {
                final long endTime = (long) tag;
                // While time is left and under a day, the text is rebuilt each second. At zero,
                // the tag is reset to 0 so later ticks skip the row; if no fixed text exists, the
                // last countdown text stays and the check repeats on each tick.
                if (endTime > 0) {
                    // Clamped at 0 so an expired coupon takes the fallback branch; the mills
                    // argument is not used here.
                    final long restTime = Math.max(0L, endTime - System.currentTimeMillis());
                    if (restTime > 0 && restTime < 24 * 60 * 60 * 1000) {
                        useEndTime.setText(formatTime(restTime) + "到期");
                    } else if (restTime <= 0 && !TextUtils.isEmpty(staticEndTimeText)) {
                        // 倒计时结束
                        useEndTime.setTag(0L);
                        useEndTime.setText(staticEndTimeText);
                    }
                }
            }
        }
    }




    /**
     * Holds the footer layout, which binding leaves untouched.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {


        public FooterViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 开始倒计时
        millsCounted = 0;
        // The first tick comes one second after attach, and the counter restarts from 0 for this
        // attachment.
        this.intervalHandler.sendEmptyMessageDelayed(INTERVAL_WHAT, 1000);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Drops the pending tick so the loop stops while no RecyclerView shows this adapter;
        // attaching again restarts it.
        this.intervalHandler.removeMessages(INTERVAL_WHAT);
    }

    public void setOnItemSelect(OnItemSelect onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    /**
     * Implemented by the host to react to a tap on a coupon row; it receives the adapter position.
     */
    public interface OnItemSelect {

        /**
         * 选择
         *
         * @param position
         */
        void selectItem(int position);
    }

}
