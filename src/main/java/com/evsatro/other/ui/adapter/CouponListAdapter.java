/*
 * Shows coupons in a RecyclerView with one footer row after the last coupon, and styles each card
 * by its status. Each card shows its value, scope, expiry time and an expandable rules panel. The
 * data list, the single expanded position and the set of attached item holders are adapter state.
 * Binding, the click handlers and the timer all share that state. While the adapter is attached, a
 * main-thread Handler fires once a second and ticks every attached holder, which redraws a
 * countdown for coupons ending within a day and restores the plain expiry text when time runs out.
 * Expanding a card notifies rows with a payload so only the panel state is rebound; the panel
 * height is measured after layout and capped, so long rules scroll inside the card.
 */
package com.evsatro.other.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.other.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Coupon rows use TYPE_ITEM; the one extra row at index listBeans.size() uses TYPE_FOOTER.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Message code for the one-second timer; the same code is used both to schedule the timer and
     * to cancel it.
     */
    private static final int INTERVAL_WHAT = 1;
    /**
     * 86,400,000 ms; a countdown is shown only while the time left is above zero and below this.
     */
    private static final long ONE_DAY_MILLIS = 24L * 60L * 60L * 1000L;
    /**
     * Height cap for the expanded rules panel, converted with dpToPx; at density 3.0 it is 732 px.
     */
    private static final int DETAIL_EXPAND_MAX_HEIGHT_DP = 244;
    /**
     * Passed to notifyItemChanged so that only the expand state of a row is rebound instead of the
     * whole card.
     */
    private static final String PAYLOAD_EXPAND_STATE = "payload_expand_state";
    private Context context;
    /**
     * setListBeans stores a private copy here, so later changes to the caller's list do not reach
     * the adapter until it is passed in again.
     */
    private List<CouponEntity> listBeans = new ArrayList<>();
    private String scopeBusiness; // 使用范围				1 包赔券    2 订单券  3 曝光券
    /**
     * Milliseconds counted since the adapter was last attached; reset to 0 in
     * onAttachedToRecyclerView and raised by 1000 on each timer message.
     */
    private long millsCounted = 0;
    private ICouponItemListener couponItemListener;
    /**
     * Holds only the card holders currently attached to the window, so only on-screen rows receive
     * timer ticks.
     */
    private final List<IOnTickAble> tickAbleObservers = new ArrayList<>();
    /**
     * At most one card is expanded at a time, and NO_POSITION means none. The value is an adapter
     * index, so it is cleared whenever the list is replaced.
     */
    private int expandedPosition = RecyclerView.NO_POSITION;
    /**
     * Set on the expanded rules panel only when its content is taller than the cap. On down and
     * move events it asks the parent chain not to intercept, so the panel scrolls instead of the
     * list. On up or cancel it lets the parents intercept again.
     */
    private static final View.OnTouchListener DISALLOW_PARENT_INTERCEPT_LISTENER = (view, event)->{
        ViewParent parent = view.getParent();
        if (parent == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                parent.requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the panel still runs its own scrolling.
        return false;
    };

    /**
     * The context is kept so colors and display density can be looked up while binding.
     */
    public CouponListAdapter(Context context) {
        this.context = context;
    }

    public String getScopeBusiness() {
        return scopeBusiness;
    }

    /**
     * A null or empty value means the adapter has no fixed scope, and each row falls back to its
     * coupon's own scope code to choose the exposure layout. The value "3" forces the exposure
     * layout on every row.
     */
    public void setScopeBusiness(String scopeBusiness) {
        this.scopeBusiness = scopeBusiness;
    }

    /**
     * Replacing the list collapses any expanded card, because the old index may now point at a
     * different coupon, and then rebinds every row. A null argument gives an empty list, which
     * leaves only the footer.
     */
    public void setListBeans(List<CouponEntity> listBeans) {
        this.listBeans = listBeans != null ? new ArrayList<>(listBeans) : new ArrayList<>();
        expandedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    /**
     * Inflates either the coupon card or the footer, based on the type from getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
            return new ViewHolder(view);
        }
        if (viewType == TYPE_FOOTER) {
            View vHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false);
            return new FooterViewHolder(vHeader);
        }
        return null;
    }

    /**
     * Attached card holders join the tick list. Footer holders have no countdown and are skipped.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ViewHolder) {
            tickAbleObservers.add(((ViewHolder) holder));
        }
    }

    /**
     * Removing the holder on detach keeps the tick list limited to visible rows, so recycled views
     * stop getting ticks.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ViewHolder) {
            tickAbleObservers.remove(holder);
        }
    }

    /**
     * If any payload is the expand-state marker, only the panel, the toggle's selected state and
     * the active background are refreshed. Text, countdown and listeners stay as they were. Any
     * other payload runs the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!payloads.isEmpty() && holder instanceof ViewHolder) {
            for (Object payload : payloads) {
                if (PAYLOAD_EXPAND_STATE.equals(payload)) {
                    bindExpandState((ViewHolder) holder);
                    return;
                }
            }
        }
        onBindViewHolder(holder, position);
    }

    /**
     * Fills one coupon card from its entity: texts, value layout, status styling, expiry or
     * countdown, tag image, rules panel and both click listeners. The footer row gets nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The row reads its coupon from the holder's current binding position rather than from
            // the passed index, and is skipped while that position is NO_POSITION.
            final int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            final CouponEntity dataBean = listBeans.get(adapterPosition);
            //卡券名称
            viewHolder.couponsName.setText(dataBean.getCouponsName());
            //卡券类型展示
            String couponTypeName = getCouponTypeName(dataBean.getScopeBusiness());
            if (TextUtils.isEmpty(couponTypeName)) {
                viewHolder.tvCouponType.setVisibility(View.GONE);
            } else {
                viewHolder.tvCouponType.setVisibility(View.VISIBLE);
                viewHolder.tvCouponType.setText(couponTypeName);
            }
            //卡券价值
            boolean showExposure = "3".equals(scopeBusiness) || (TextUtils.isEmpty(scopeBusiness) && dataBean.getScopeBusiness() == 3);
            if (showExposure) {
                viewHolder.ll_exposure.setVisibility(View.VISIBLE);
                viewHolder.ll_couponsValue.setVisibility(View.GONE);
            } else {
                viewHolder.ll_exposure.setVisibility(View.GONE);
                viewHolder.ll_couponsValue.setVisibility(View.VISIBLE);
            }
            viewHolder.usableValue.setText("" + dataBean.getUsableValue());
            // 有单独的适用游戏就是适用部分游戏
            if (dataBean.getScopeType() == 2) {
                viewHolder.scopeGameNames.setText("适用部分商品");
            } else if (StringUtils.isNotEmpty(dataBean.getScopeGameNames())) {
                // 适用游戏
                if (!dataBean.getScopeGameNames().contains("所有")) {
                    viewHolder.scopeGameNames.setText("适用部分游戏");
                } else {
                    viewHolder.scopeGameNames.setText("适用所有游戏");
                }
            } else {
                viewHolder.scopeGameNames.setText("适用所有游戏");
            }
            // Value type 2 shows a discount rate with its marker and hides the currency symbol.
            // Every other type shows an amount with the symbol, and an empty value leaves the
            // number blank.
            if (dataBean.getValueType() == 2) {
                viewHolder.tvDiscounts.setVisibility(View.VISIBLE);
                viewHolder.rmbSymbol.setVisibility(View.GONE);
                viewHolder.couponsValue.setText((StringUtils.isEmpty(dataBean.getDiscountRate()) ? "" : AmountUtils.getAmount(dataBean.getDiscountRate())));
            } else {
                viewHolder.tvDiscounts.setVisibility(View.GONE);
                viewHolder.rmbSymbol.setVisibility(View.VISIBLE);
                viewHolder.couponsValue.setText((StringUtils.isEmpty(dataBean.getCouponsValue()) ? "" : AmountUtils.getAmount(dataBean.getCouponsValue())));
            }
            bindRuleExplain(viewHolder, dataBean);

            //卡券状态
            switch (dataBean.getCouponsStatus()) {
                case 0: //正常
                    applyActiveStyle(viewHolder);
                    viewHolder.useText.setText("去使用");

                    // An active coupon that cannot be used yet keeps its button but dims it to
                    // half opacity and disables clicks.
                    if (dataBean.isCanUse()) {
                        viewHolder.useText.setAlpha(1);
                        viewHolder.useText.setEnabled(true);
                    } else {
                        viewHolder.useText.setAlpha(0.5f);
                        viewHolder.useText.setEnabled(false);
                    }

                    viewHolder.useEndTime.setVisibility(View.VISIBLE);
                    viewHolder.couponExplain.setVisibility(View.VISIBLE);
                    viewHolder.couponExplain.setEnabled(true);
                    break;
                case 1: //已使用
                    applyInactiveStyle(viewHolder, "已使用");
                    viewHolder.couponExplain.setVisibility(View.VISIBLE);
                    viewHolder.couponExplain.setEnabled(true);
                    viewHolder.useEndTime.setVisibility(View.VISIBLE);
                    break;
                case 2: //已失效
                    applyInactiveStyle(viewHolder, "已失效");
                    // Hiding the explain toggle also makes bindExpandState treat the card as
                    // collapsed, even when its index is expandedPosition.
                    viewHolder.couponExplain.setVisibility(View.GONE);
                    //已取消的券不显示到期时间
                    if (dataBean.isCancelStatus()) {
                        viewHolder.useEndTime.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.useEndTime.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            // Timeline status 0 shows the start time. Any other status shows the end time, which
            // the countdown below may then replace.
            String endText = dataBean.getTimeLineStatus() == 0 ? dataBean.getUseStartTime() + "后可用" : dataBean.getUseEndTime() + "到期";
            viewHolder.useEndTime.setText(endText);

            long countdownMillis = 0L;

            // The tag on useEndTime carries the countdown end time that onTick reads; 0L means
            // this row has no countdown. Rows showing a start time have no static text to restore
            // either.
            if(dataBean.getTimeLineStatus() == 0){
                viewHolder.staticEndTimeText = "";
                viewHolder.useEndTime.setTag(0L);
            }else {
                // Saved so the plain expiry text can be put back once the countdown reaches zero.
                viewHolder.staticEndTimeText = !TextUtils.isEmpty(dataBean.getUseEndTime()) ? dataBean.getUseEndTime() + "到期" : "";
                long couponEndTime = dataBean.getCountdownEndTime();
                // For example, an active coupon ending 90 minutes from now has 5,400,000 ms left,
                // which is under one day. The tag is set and the text becomes "仅剩01:30:00 到期". A
                // coupon ending in two days keeps its plain date and a tag of 0.
                if (dataBean.getCouponsStatus() == 0 && couponEndTime > 0) {
                    long leftTime = couponEndTime - System.currentTimeMillis();
                    if (leftTime > 0 && leftTime < ONE_DAY_MILLIS) {
                        long countdownLeftTime = leftTime;
                        viewHolder.useEndTime.setTag(couponEndTime);
                        bindCountdownEndTime(viewHolder.useEndTime, countdownLeftTime);
                        countdownMillis = countdownLeftTime;
                    } else {
                        viewHolder.useEndTime.setTag(0L);
                    }
                } else {
                    viewHolder.useEndTime.setTag(0L);
                }
            }


            // A null flag counts as not new; the result is stored on the holder so ticks can
            // redraw the tag image.
            boolean isNew = Boolean.TRUE.equals(dataBean.getNewData());
            viewHolder.isNewCoupon = isNew;
            // The countdown passed here decides between the soon-expire image and the new image.
            bindTagImg(viewHolder.tagImg, dataBean.getCouponsStatus(), countdownMillis, isNew);



            // The text is empty when the coupon has no usable explain sections, and the rules line
            // is then hidden.
            String useRuleText = buildUseRuleText(dataBean);
            viewHolder.tvUseRule.setVisibility(TextUtils.isEmpty(useRuleText) ? View.GONE : View.VISIBLE);
            viewHolder.tvUseRule.setText(useRuleText);
            viewHolder.tvUseScope.setText("使用范围：" + (TextUtils.isEmpty(dataBean.getScopeBusinessExplain()) ? "--" : dataBean.getScopeBusinessExplain()));
            // With no game names, the range reads all games. Scope type 2 shows the business
            // number as a goods item, and any other type lists the raw game names.
            if (TextUtils.isEmpty(dataBean.getScopeGameNames())) {
                viewHolder.tvUseRange.setText("适用范围: 所有游戏");
            } else {
                if (dataBean.getScopeType() == 2) {
                    viewHolder.tvUseRange.setText("适用范围: 商品 " + dataBean.getScopeBusinessNo());
                } else {
                    viewHolder.tvUseRange.setText("适用范围: " + dataBean.getScopeGameNames());
                }
            }
            viewHolder.tvCouponId.setText("券ID：" + (TextUtils.isEmpty(dataBean.getCouponsCode()) ? "--" : dataBean.getCouponsCode()));
            // Uses the bound position and status so the panel, the toggle and the background match
            // expandedPosition on every full bind.
            bindExpandState(viewHolder, adapterPosition, dataBean.getCouponsStatus());

            //优惠券使用说明
            View.OnClickListener expandClickListener = view -> {
                int oldExpandedPosition = expandedPosition;
                expandedPosition = oldExpandedPosition == adapterPosition ? RecyclerView.NO_POSITION : adapterPosition;
                if (oldExpandedPosition != RecyclerView.NO_POSITION && oldExpandedPosition != adapterPosition) {
                    notifyItemChanged(oldExpandedPosition, PAYLOAD_EXPAND_STATE);
                }
                notifyItemChanged(adapterPosition, PAYLOAD_EXPAND_STATE);
            };
            viewHolder.llCouponExplainToggle.setOnClickListener(expandClickListener);
            //使用
            viewHolder.useText.setOnClickListener(view -> {
                if (showExposure) {
                    ARouter.getInstance().build("/goods/SellerCenter").navigation();
                } else {
                    if (dataBean.getScopeType() == 2) {
                        if (couponItemListener != null) {
                            couponItemListener.jumpGoodsDetailPage(dataBean.getScopeBusinessNo());
                        }
                    } else {

                        ARouter.getInstance()
                                .build("/goods/gamePickerSelect")
                                .withInt("jumpType", 0)
                                .withBoolean("isBack", true)
                                .withString("jumpFrom", "我的券包")
                                .navigation();
                    }                }
            });
        } else if (holder instanceof FooterViewHolder) {

        }
    }

    /**
     * The count includes one footer row after the coupons, so an empty list still shows the
     * footer.
     */
    @Override
    public int getItemCount() {
        if (listBeans == null) {
            return 0;
        }
        return listBeans.size() + 1;
    }

    /**
     * The position equal to the coupon count is the footer, and every lower position is a coupon.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == listBeans.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Starts the one-second timer when the adapter is attached; the elapsed counter restarts at 0
     * each time.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        millsCounted = 0;
        intervalHandler.sendEmptyMessageDelayed(INTERVAL_WHAT, 1000);
    }

    /**
     * handleMessage reposts itself every second, so removing the pending message here is what
     * stops the timer.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        intervalHandler.removeMessages(INTERVAL_WHAT);
    }

    /**
     * Footer row holder; it binds no data.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Card holder. While attached, it also receives timer ticks and keeps the per-row state those
     * ticks use: the plain expiry text and the new flag.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements IOnTickAble {
        private TextView couponsName;
        private TextView scopeGameNames;
        private TextView couponsValue;
        private TextView useText;
        private TextView useEndTime;
        private TextView couponExplain;
        private LinearLayout llCouponExplainToggle;
        private TextView rmbSymbol;
        private View line;
        private ImageView tagImg;
        private boolean isNewCoupon;
        private TextView couponsRuleExplain;
        private LinearLayout ll_exposure;
        private LinearLayout ll_couponsValue;
        private LinearLayout llLeftValuePanel;
        private RelativeLayout llRightPanel;
        private TextView usableValue;
        private TextView tvTimesUnit;
        private TextView tvDiscounts;
        private TextView tvCouponType;
        private NestedScrollView llDetailExpand;
        private LinearLayout llDetailExpandContent;
        private View detailExpandMask;
        private TextView tvUseRule;
        private TextView tvUseScope;
        private TextView tvUseRange;
        private TextView tvCouponId;
        /**
         * Plain expiry text put back after a countdown ends. It is empty when there is no end date
         * or when the row shows a start time.
         */
        private String staticEndTimeText;
        private float detailExpandDownY;

        /**
         * Padding read from the inflated button. Both style methods reapply it, because setting a
         * background can replace a view's padding with the drawable's padding.
         */
        private final int useTextPaddingH;
        private final int useTextPaddingV;

        @SuppressLint("ClickableViewAccessibility")
        public ViewHolder(View itemView) {
            super(itemView);
            couponsName = itemView.findViewById(R.id.couponsName);
            scopeGameNames = itemView.findViewById(R.id.scopeGameNames);
            couponsValue = itemView.findViewById(R.id.couponsValue);
            useText = itemView.findViewById(R.id.useText);
            useEndTime = itemView.findViewById(R.id.useEndTime);
            couponExplain = itemView.findViewById(R.id.coupon_explain);
            llCouponExplainToggle = itemView.findViewById(R.id.ll_coupon_explain_toggle);
            rmbSymbol = itemView.findViewById(R.id.rmb_symbol);
            line = itemView.findViewById(R.id.line);
            tagImg = itemView.findViewById(R.id.tag_img);
            couponsRuleExplain = itemView.findViewById(R.id.couponsRuleExplain);
            ll_exposure = itemView.findViewById(R.id.ll_exposure);
            ll_couponsValue = itemView.findViewById(R.id.ll_couponsValue);
            llLeftValuePanel = itemView.findViewById(R.id.ll_left_value_panel);
            llRightPanel = itemView.findViewById(R.id.ll_right_panel);
            usableValue = itemView.findViewById(R.id.usableValue);
            tvTimesUnit = itemView.findViewById(R.id.tv_times_unit);
            tvDiscounts = itemView.findViewById(R.id.tv_discounts);
            tvCouponType = itemView.findViewById(R.id.tv_coupon_type);
            llDetailExpand = itemView.findViewById(R.id.ll_detail_expand);
            llDetailExpandContent = itemView.findViewById(R.id.ll_detail_expand_content);
            detailExpandMask = itemView.findViewById(R.id.v_detail_expand_mask);
            tvUseRule = itemView.findViewById(R.id.tv_use_rule);
            tvUseScope = itemView.findViewById(R.id.tv_use_scope);
            tvUseRange = itemView.findViewById(R.id.tv_use_range);
            tvCouponId = itemView.findViewById(R.id.tv_coupon_id);
            useTextPaddingH = useText.getPaddingLeft();
            useTextPaddingV = useText.getPaddingTop();

        }

        /**
         * Works from the end time stored in the useEndTime tag and the current clock, not from the
         * counter argument. While under one day remains, it redraws the text and the tag image.
         * When time reaches 0, it restores the static text once and clears the tag so later ticks
         * skip the row.
         */
        @Override
        public void onTick(long millsCounted) {
            Object endTimeTag = useEndTime.getTag();
            if (endTimeTag instanceof Long) {
                long endTime = (Long) endTimeTag;
                if (endTime > 0) {
                    // Clamping at 0 sends an end time that has already passed straight to the
                    // reset branch.
                    long leftValue = Math.max(0L, endTime - System.currentTimeMillis());
                    if (leftValue > 0 && leftValue < ONE_DAY_MILLIS) {
                        bindCountdownEndTime(useEndTime, leftValue);
                        bindTagImg(tagImg, 0, leftValue, isNewCoupon);
                    } else if (leftValue <= 0) {
                        resetExpiredEndTime(this);
                    }
                }
            }
        }

    }

    /**
     * Only active coupons (status 0) show a tag. A countdown between 0 and one day takes priority
     * and shows the soon-expire image. Otherwise a new coupon shows the new image, and any other
     * case hides the tag while keeping its space.
     */
    private void bindTagImg(ImageView tagImg, int couponsStatus, long countdownMillis, boolean isNewCoupon) {
        if (couponsStatus != 0) {
            tagImg.setVisibility(View.INVISIBLE);
            return;
        }
        if (countdownMillis > 0 && countdownMillis < ONE_DAY_MILLIS) {
            tagImg.setImageResource(R.mipmap.tag_soon_expire);
            tagImg.setVisibility(View.VISIBLE);
        } else if (isNewCoupon) {
            tagImg.setImageResource(R.mipmap.tag_new_user);
            tagImg.setVisibility(View.VISIBLE);
        } else {
            tagImg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An empty text leaves the current text in place, as for rows showing a start time.
     */
    private void bindStaticEndTime(TextView useEndTime, String staticEndTimeText) {
        if (TextUtils.isEmpty(staticEndTimeText)) {
            return;
        }
        useEndTime.setTextColor(context.getResources().getColor(R.color.color808080));
        useEndTime.setText(staticEndTimeText);
    }

    /**
     * Called once a countdown reaches 0. Clearing the tag stops further ticks, the plain date
     * returns in gray, and the tag falls back to the new image or hidden.
     */
    private void resetExpiredEndTime(ViewHolder viewHolder) {
        viewHolder.useEndTime.setTag(0L);
        bindStaticEndTime(viewHolder.useEndTime, viewHolder.staticEndTimeText);
        bindTagImg(viewHolder.tagImg, 0, 0L, viewHolder.isNewCoupon);
    }

    /**
     * The text is "仅剩", then the time, then " 到期". The first span colors the prefix and the time,
     * and the second colors the suffix. For "01:02:03" these cover indices 0 to 10 and 10 to 13.
     */
    private void bindCountdownEndTime(TextView useEndTime, long countdownLeftTime) {
        int textColor = context.getResources().getColor(R.color.color808080);
        String countdownText = formatHourMinuteSecond(countdownLeftTime);
        String rawText = "仅剩" + countdownText + " 到期";
        int colorText = context.getResources().getColor(R.color.colorE01B28);
        SpannableString spannableString = new SpannableString(rawText);
        spannableString.setSpan(new ForegroundColorSpan(colorText), 0, 2 + countdownText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(textColor), 2 + countdownText.length(), rawText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        useEndTime.setText(spannableString);
    }

    @SuppressLint("SetTextI18n")
    private void bindExpandState(ViewHolder viewHolder) {
        int position = viewHolder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= listBeans.size()) {
            return;
        }
        bindExpandState(viewHolder, position, listBeans.get(position).getCouponsStatus());
    }

    /**
     * A card counts as expanded only when it is the expanded position and its explain toggle is
     * visible, so expired coupons with a hidden toggle stay collapsed. An expanded panel is shown
     * and sized after layout. A collapsed panel is reset before it is hidden, so the next
     * expansion starts from the top at wrap height.
     */
    private void bindExpandState(ViewHolder viewHolder, int position, int couponsStatus) {
        boolean expanded = expandedPosition == position
                && viewHolder.couponExplain.getVisibility() == View.VISIBLE;
        viewHolder.couponExplain.setSelected(expanded);
        if (viewHolder.llDetailExpand != null) {
            if (expanded) {
                viewHolder.llDetailExpand.setVisibility(View.VISIBLE);
                applyDetailExpandHeight(viewHolder, position);
            } else {
                resetDetailExpand(viewHolder);
                viewHolder.llDetailExpand.setVisibility(View.GONE);
            }
        }
        bindActiveCardBackground(viewHolder, couponsStatus, expanded);
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds and drops the leftover
     * milliseconds. For example, 3,723,500 ms is 3723 s, which gives 1 h, 2 min and 3 s, or
     * "01:02:03". Inputs below one day keep the hours at two digits.
     */
    private static String formatHourMinuteSecond(long millis) {
        long totalSeconds = millis / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Only active coupons switch between the normal and highlighted background. Inactive cards
     * keep the disabled background set by applyInactiveStyle.
     */
    private void bindActiveCardBackground(ViewHolder viewHolder, int couponsStatus, boolean expanded) {
        if (couponsStatus != 0) {
            return;
        }
        int backgroundRes = expanded ? R.drawable.bg_coupon_item_choosed : R.drawable.bg_coupon_item;
        viewHolder.llLeftValuePanel.setBackgroundResource(backgroundRes);
        viewHolder.llRightPanel.setBackgroundResource(backgroundRes);
    }

    /**
     * Sets every color, background and padding an active card uses, because a recycled holder may
     * still carry the disabled look of a previous coupon.
     */
    private void applyActiveStyle(ViewHolder viewHolder) {
        viewHolder.llLeftValuePanel.setBackgroundResource(R.drawable.bg_coupon_item);
        viewHolder.llRightPanel.setBackgroundResource(R.drawable.bg_coupon_item);
        viewHolder.llDetailExpand.setBackgroundResource(R.drawable.bg_coupon_bottom_explain);
        viewHolder.line.setBackgroundResource(R.mipmap.item_coupon_divider);
        int primaryColor = context.getResources().getColor(R.color.colorE01B28);
        int strongTextColor = context.getResources().getColor(R.color.color0A0A0A);
        int weakTextColor = context.getResources().getColor(R.color.color808080);
        viewHolder.couponsValue.setTextColor(primaryColor);
        viewHolder.rmbSymbol.setTextColor(primaryColor);
        viewHolder.tvDiscounts.setTextColor(primaryColor);
        viewHolder.usableValue.setTextColor(primaryColor);
        viewHolder.tvTimesUnit.setTextColor(primaryColor);
        viewHolder.couponsRuleExplain.setTextColor(primaryColor);
        viewHolder.tvCouponType.setBackgroundResource(R.drawable.bg_coupon_type_tag);
        viewHolder.tvCouponType.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
        viewHolder.couponsName.setTextColor(strongTextColor);
        viewHolder.useEndTime.setTextColor(weakTextColor);
        viewHolder.scopeGameNames.setTextColor(weakTextColor);
        viewHolder.couponExplain.setTextColor(weakTextColor);
        viewHolder.useText.setBackgroundResource(R.drawable.bg_coupon_use_btn);
        viewHolder.useText.setTextColor(primaryColor);
        viewHolder.useText.setPadding(
                viewHolder.useTextPaddingH,
                viewHolder.useTextPaddingV,
                viewHolder.useTextPaddingH,
                viewHolder.useTextPaddingV
        );
    }

    /**
     * Greys out the card and turns the button into a disabled status label. The alpha is reset to
     * 1 because an earlier active binding may have dimmed it.
     */
    private void applyInactiveStyle(ViewHolder viewHolder, String statusText) {
        viewHolder.llLeftValuePanel.setBackgroundResource(R.drawable.bg_coupon_item_disabled);
        viewHolder.llRightPanel.setBackgroundResource(R.drawable.bg_coupon_item_disabled);
        viewHolder.llDetailExpand.setBackgroundResource(R.drawable.bg_coupon_bottom_explain_disabled);
        viewHolder.line.setBackgroundResource(R.mipmap.item_coupon_divider_diabled);
        int disabledColor = context.getResources().getColor(R.color.color999999);
        viewHolder.couponsValue.setTextColor(disabledColor);
        viewHolder.rmbSymbol.setTextColor(disabledColor);
        viewHolder.tvDiscounts.setTextColor(disabledColor);
        viewHolder.usableValue.setTextColor(disabledColor);
        viewHolder.tvTimesUnit.setTextColor(disabledColor);
        viewHolder.couponsRuleExplain.setTextColor(disabledColor);
        viewHolder.tvCouponType.setBackgroundResource(R.drawable.bg_coupon_type_tag_disabled);
        viewHolder.tvCouponType.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
        viewHolder.couponsName.setTextColor(disabledColor);
        viewHolder.useEndTime.setTextColor(disabledColor);
        viewHolder.scopeGameNames.setTextColor(disabledColor);
        viewHolder.couponExplain.setTextColor(disabledColor);
        viewHolder.useText.setText(statusText);
        viewHolder.useText.setEnabled(false);
        viewHolder.useText.setAlpha(1);
        viewHolder.useText.setBackground(null);
        viewHolder.useText.setTextColor(disabledColor);
        viewHolder.useText.setPadding(
                viewHolder.useTextPaddingH,
                viewHolder.useTextPaddingV,
                viewHolder.useTextPaddingH,
                viewHolder.useTextPaddingV
        );
    }

    /**
     * A coupon with no value hides the rule line. Value type 2 builds a maximum-deduction line
     * from the value. Other types use the entity's own rule text and hide the line when that text
     * is empty.
     */
    private void bindRuleExplain(ViewHolder viewHolder, CouponEntity dataBean) {
        if (TextUtils.isEmpty(dataBean.getCouponsValue())) {
            viewHolder.couponsRuleExplain.setVisibility(View.GONE);
            return;
        }
        String entityCouponsRuleExplain = "";
        if (dataBean.getValueType() == 2) {
            entityCouponsRuleExplain = "最高抵扣" + AmountUtils.getAmount(dataBean.getCouponsValue()) + "元";
        } else {
            if (TextUtils.isEmpty(dataBean.getCouponsRuleExplain())) {
                viewHolder.couponsRuleExplain.setVisibility(View.GONE);
                return;
            }
            entityCouponsRuleExplain = dataBean.getCouponsRuleExplain();
        }
        viewHolder.couponsRuleExplain.setVisibility(View.VISIBLE);
        viewHolder.couponsRuleExplain.setText(entityCouponsRuleExplain);
    }

    /**
     * Returns the panel to its collapsed layout: scrolled to the top, wrap-content height, no
     * touch interception and no mask. The layout params are reassigned only when the height
     * actually changes, which avoids an extra layout request.
     */
    private void resetDetailExpand(ViewHolder viewHolder) {
        NestedScrollView detailScrollView = viewHolder.llDetailExpand;
        if (detailScrollView == null) {
            return;
        }
        detailScrollView.scrollTo(0, 0);

        ViewGroup.LayoutParams layoutParams = detailScrollView.getLayoutParams();
        if (layoutParams != null && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            detailScrollView.setLayoutParams(layoutParams);
        }

        detailScrollView.setNestedScrollingEnabled(false);
        detailScrollView.setOnTouchListener(null);
        setMaskVisible(viewHolder, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setMaskVisible(ViewHolder viewHolder, boolean visible) {
        View mask = viewHolder.detailExpandMask;
        if (mask != null) {
            mask.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Measuring happens in a posted callback so the content has already been laid out. The
     * position is stored in the panel's tag first. If the holder is rebound to another row before
     * the callback runs, the tag no longer matches and the stale callback does nothing.
     */
    private void applyDetailExpandHeight(ViewHolder viewHolder, int position) {
        NestedScrollView detailScrollView = viewHolder.llDetailExpand;
        LinearLayout detailContentLayout = viewHolder.llDetailExpandContent;
        if (detailScrollView == null || detailContentLayout == null) {
            setMaskVisible(viewHolder, false);
            return;
        }

        detailScrollView.setTag(position);
        detailScrollView.post(() -> {
            Object tag = detailScrollView.getTag();
            if (!(tag instanceof Integer) || (Integer) tag != position) {
                return;
            }

            ViewGroup.LayoutParams layoutParams = detailScrollView.getLayoutParams();
            if (layoutParams == null) {
                return;
            }

            // A height of zero means the content has not been measured yet. The panel then gets
            // the collapsed layout but stays visible.
            int contentHeight = Math.max(detailContentLayout.getHeight(), detailContentLayout.getMeasuredHeight());
            if (contentHeight <= 0) {
                resetDetailExpand(viewHolder);
                return;
            }

            // Example at density 3.0, where the cap is 732 px, with 20 px of padding: 720 px of
            // content gives 740, which is over the cap, so the panel is fixed at 732 px, shows the
            // mask and takes over touch. 700 px of content gives 720, and the panel wraps its
            // content.
            int maxHeight = dpToPx(DETAIL_EXPAND_MAX_HEIGHT_DP);
            int totalPadding = detailScrollView.getPaddingTop() + detailScrollView.getPaddingBottom();
            boolean needScroll = contentHeight + totalPadding > maxHeight;
            int targetHeight = needScroll ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight;
                detailScrollView.setLayoutParams(layoutParams);
            }

            // Nested scrolling is off in both cases; long content scrolls through the touch
            // listener, which keeps the parents from intercepting.
            detailScrollView.setNestedScrollingEnabled(false);
            if (needScroll) {
                setMaskVisible(viewHolder, true);
                detailScrollView.setOnTouchListener(DISALLOW_PARENT_INTERCEPT_LISTENER);
            } else {
                setMaskVisible(viewHolder, false);
                detailScrollView.setOnTouchListener(null);
            }
        });
    }

    /**
     * Rounds to the nearest pixel; for example, 244 dp at density 2.625 is 640.5, which becomes
     * 641 px.
     */
    private int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Joins the non-empty sections in order, with a blank line between them. Returns "" when there
     * are no sections.
     */
    private String buildUseRuleText(CouponEntity dataBean) {
        List<CouponEntity.CouponsExplainListBean> explainList = dataBean.getCouponsExplainList();
        if (explainList == null || explainList.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (CouponEntity.CouponsExplainListBean explain : explainList) {
            String explainText = buildExplainSectionText(explain);
            if (TextUtils.isEmpty(explainText)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("\n\n");
            }
            builder.append(explainText);
        }
        return builder.toString();
    }

    /**
     * A section is its trimmed title, followed by each trimmed, non-blank content item on its own
     * line; items are turned into text with String.valueOf. For the title "规则" and the items "a",
     * " ", null and "b", the result is three lines: 规则, a, b. A null section gives "".
     */
    private String buildExplainSectionText(CouponEntity.CouponsExplainListBean explain) {
        if (explain == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String title = explain.getTitle();
        if (!TextUtils.isEmpty(title)) {
            builder.append(title.trim());
        }
        List<?> contentList = explain.getContent();
        if (contentList == null || contentList.isEmpty()) {
            return builder.toString();
        }
        for (Object contentItem : contentList) {
            if (contentItem == null) {
                continue;
            }
            String contentText = String.valueOf(contentItem).trim();
            if (TextUtils.isEmpty(contentText)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(contentText);
        }
        return builder.toString();
    }

    /**
     * 根据券适用的业务类型码返回展示名称
     */
    private String getCouponTypeName(int scopeBusiness) {
        // Unknown codes give "", which hides the type label at bind time.
        switch (scopeBusiness) {
            case 1:
                return "包赔券";
            case 2:
                return "订单券";
            case 3:
                return "曝光券";
            default:
                return "";
        }
    }

    /**
     * 刷新时间的
     */
    private final Handler intervalHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The counter grows by one second per message. The message is reposted after each
            // tick, so the timer keeps running until onDetachedFromRecyclerView removes it. It
            // runs on the main looper, so holders are updated on the UI thread.
            millsCounted += 1000;
            onTick();
            sendEmptyMessageDelayed(INTERVAL_WHAT, 1000);
        }
    };

    /**
     * Receives goods-detail jumps from scope type 2 coupons. While it is null, those taps do
     * nothing.
     */
    public void setOnCouponItemListener(ICouponItemListener listener) {
        this.couponItemListener = listener;
    }

    public interface ICouponItemListener {
        void jumpGoodsDetailPage(String skuCode);
    }

    /**
     * Implemented by the card holder; called with the elapsed counter on every timer tick.
     */
    interface IOnTickAble {
        void onTick(long millsCounted);
    }

    /**
     * Ticks each attached holder in turn. Each holder decides from its own tag whether anything
     * needs updating.
     */
    private void onTick() {
        for (IOnTickAble observer : tickAbleObservers) {
            observer.onTick(millsCounted);
        }
    }
}
