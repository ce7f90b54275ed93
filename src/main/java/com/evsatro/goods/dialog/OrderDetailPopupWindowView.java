/*
 * Shows a bottom popup with the price breakdown of an order: goods price, total, and optional
 * basic-coverage, bargain-deposit, intentional-deposit and coupon rows, each made visible only
 * when its value is present. The constructor inflates the layout and wires clicks, then configures
 * the window, then fills the data, so every view exists before initData touches it. Extra line
 * items are deduplicated by id and listed in a RecyclerView through the inner adapter. Showing the
 * popup makes the caller's mask image visible, and dismissing it hides the mask again. Taps on
 * three action views go to one OnViewClickListener as codes 1, 2 and 3.
 */
package com.evsatro.goods.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.CouponEntity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.goods.R;
import com.evsatro.goods.entity.DialogOrderDetail;
import com.evsatro.goods.entity.PopupWindowDetail;
import com.evsatro.res.pop.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class OrderDetailPopupWindowView extends BasePopupWindow {
    public Context mContext;
    public Activity mActivity;
    private ImageView buy_notice_close;

    private RecyclerView dialog_recycler;
    private View parentView;

    private TextView goods_price_value;
    private TextView create_order_btn;
    private ImageView create_order_read_btn;
    private TextView create_order_notice_btn;
    private TextView base_price_title;
    private TextView base_price_value;
    private RelativeLayout base_price_rela;
    private TextView bargain_price_value;
    private RelativeLayout bargain_rela;

    private TextView intention_price_value;
    private RelativeLayout intention_rela;
    private TextView total_price_value;
    private TextView couponsValue_value;
    private RelativeLayout couponsValue_rela;
    private TextView couponsValue_title;
    private TextView couponsValue_name;
    /**
     * Owned by the caller; this popup only toggles its visibility, showing it with the popup and
     * hiding it on close or dismiss.
     */
    private ImageView mask_img;

    /**
     * Order matters: initView creates the views and sets the content view, and setPopConfig sets
     * the size and dismiss handling. Only then does initData read windowDetail, which must not be
     * null.
     */
    public OrderDetailPopupWindowView(Context mcontext, List<DialogOrderDetail> list,
                                      ImageView mask_img, PopupWindowDetail windowDetail) {
        super(mcontext);
        this.mask_img = mask_img;
        initView(mcontext);
        setPopConfig();
        initData(mcontext, list, windowDetail);
    }

    private void initView(Context mcontext) {
        mContext = mcontext;
        parentView = View.inflate(mContext, R.layout.pop_order_detail, null);
        dialog_recycler = parentView.findViewById(R.id.dialog_recycler);
        buy_notice_close = parentView.findViewById(R.id.buy_notice_close);
        intention_rela = parentView.findViewById(R.id.intention_rela);
        bargain_rela = parentView.findViewById(R.id.bargain_rela);
        base_price_rela = parentView.findViewById(R.id.base_price_rela);
        goods_price_value = parentView.findViewById(R.id.goods_price_value);
        base_price_title = parentView.findViewById(R.id.base_price_title);
        base_price_value = parentView.findViewById(R.id.base_price_value);
        intention_price_value = parentView.findViewById(R.id.intention_price_value);
        bargain_price_value = parentView.findViewById(R.id.bargain_price_value);
        total_price_value = parentView.findViewById(R.id.total_price_value);
        create_order_btn = parentView.findViewById(R.id.create_order_btn);
        create_order_read_btn = parentView.findViewById(R.id.create_order_read_btn);
        create_order_notice_btn = parentView.findViewById(R.id.create_order_notice_btn);
        couponsValue_value = parentView.findViewById(R.id.couponsValue_value);
        couponsValue_rela = parentView.findViewById(R.id.couponsValue_rela);
        couponsValue_title = parentView.findViewById(R.id.couponsValue_title);
        couponsValue_name = parentView.findViewById(R.id.couponsValue_name);

        buy_notice_close.setOnClickListener(v -> {
            dismiss();
        });
        // A close tap hides the mask and then dismisses. The dismiss listener from setPopConfig
        // hides the mask too, so it is gone however the popup closes.
        buy_notice_close.setOnClickListener(v -> {
            setViewGone();
            dismiss();
        });
        // create_order_read_btn, create_order_notice_btn and create_order_btn report 1, 2 and 3 in
        // that order; taps are ignored while no listener is set.
        create_order_read_btn.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClick(1);
            }
        });
        create_order_notice_btn.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClick(2);
            }
        });
        create_order_btn.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClick(3);
            }
        });
        setContentView(parentView);
    }

    private void initData(Context mcontext, List<DialogOrderDetail> list, PopupWindowDetail windowDetail) {
        // Goods and total prices are shown as given, while the optional amounts below pass through
        // AmountUtils.getAmount first.
        goods_price_value.setText("￥" + windowDetail.getGoodsPrice());
        total_price_value.setText("￥" + windowDetail.getTotalPrice());
        // Each optional row is made visible only when its value is non-empty; an absent value
        // leaves the row as the layout defines it.
        if (!TextUtils.isEmpty(windowDetail.getBasicCoveragePrice())) {
            base_price_rela.setVisibility(View.VISIBLE);
            base_price_value.setText("￥" + AmountUtils.getAmount(windowDetail.getBasicCoveragePrice()));
            base_price_title.setText(windowDetail.getBasicCoveragePriceTitle());
        }
        if (!TextUtils.isEmpty(windowDetail.getBargainDeposit())) {
            bargain_rela.setVisibility(View.VISIBLE);
            bargain_price_value.setText("￥" + AmountUtils.getAmount(windowDetail.getBargainDeposit()));
        }
        if (!TextUtils.isEmpty(windowDetail.getIntentionalDeposit())) {
            intention_rela.setVisibility(View.VISIBLE);
            intention_price_value.setText("￥" + AmountUtils.getAmount(windowDetail.getIntentionalDeposit()));
        }

        // A null or empty list leaves the RecyclerView without an adapter, so only the fixed rows
        // appear.
        if (list == null || list.size() == 0) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mcontext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialog_recycler.setLayoutManager(layoutManager);
        List<DialogOrderDetail> dailogList = deduplication(list);
        OrderDetailAdapter adapter = new OrderDetailAdapter(mcontext, dailogList);
        dialog_recycler.setAdapter(adapter);
        // Measuring with 0 specs (unspecified mode) lets the content work out its size once the
        // adapter is attached.
        parentView.measure(0, 0);
    }

    /**
     * Focusable and outside-touchable with a transparent background, so a tap outside closes the
     * popup; every dismissal hides the mask.
     */
    private void setPopConfig() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        setOnDismissListener(() -> {
            setViewGone();
        });
    }

    /**
     * Places the popup at the bottom of the anchor's window, then reveals the mask.
     */
    public void showUp(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        setViewShow();
    }


    /**
     * A null coupon changes nothing. A missing or non-positive value hides the coupon row, and a
     * positive one shows it as a deduction, so "5" appears as "-¥" plus the formatted 5.
     * Double.parseDouble throws NumberFormatException on text that is not a number.
     */
    public void setCoupon(CouponEntity couponEntity) {
        if (couponEntity == null) {
            return;
        }
        if (!TextUtils.isEmpty(couponEntity.getCouponsValue())) {
            if (Double.parseDouble(couponEntity.getCouponsValue()) > 0) {
                couponsValue_rela.setVisibility(View.VISIBLE);
                couponsValue_value.setText("-¥" + AmountUtils.getAmount(couponEntity.getCouponsValue()));
                couponsValue_name.setText(couponEntity.getCouponsName());
            } else {
                couponsValue_rela.setVisibility(View.GONE);
            }
        } else {
            couponsValue_rela.setVisibility(View.GONE);
        }
    }

    /**
     * 设置优惠金额
     */
    public void setfinalPriceReduction(String price, CouponEntity couponEntity) {
        // The row ends visible only when price parses above zero and a coupon is given; with a
        // null coupon the amount is written but the row is hidden.
        if (!TextUtils.isEmpty(price)) {
            if (Double.parseDouble(price) > 0) {
                couponsValue_rela.setVisibility(View.VISIBLE);
                couponsValue_value.setText("-¥" + AmountUtils.getAmount(price));
                if (couponEntity != null) {
                    couponsValue_rela.setVisibility(View.VISIBLE);
                    couponsValue_name.setText(couponEntity.getCouponsName());
                } else {
                    couponsValue_rela.setVisibility(View.GONE);
                }
            } else {
                couponsValue_rela.setVisibility(View.GONE);
            }
        } else {
            couponsValue_rela.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the popup to fill the screen below the anchor's visible bottom edge. For example, a
     * 2400-pixel display and an anchor ending at 600 give a height of 1800.
     */
    @Override
    public void showAsDropDown(View anchor) {
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);

        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
        setHeight(height);
        super.showAsDropDown(anchor);
    }

    public void setViewShow() {
        mask_img.setVisibility(View.VISIBLE);
    }

    public void setViewGone() {
        mask_img.setVisibility(View.GONE);
    }

    /**
     * Binds each deduplicated line item to a title row and a price formatted through
     * AmountUtils.getAmount.
     */
    public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {
        private Context mContext;
        private List<DialogOrderDetail> mlist;

        public OrderDetailAdapter(Context mContext, List<DialogOrderDetail> mlist) {
            this.mlist = mlist;
            this.mContext = mContext;
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_dialog_detail, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            DialogOrderDetail orderDetail = mlist.get(position);
            holder.item_detail_title.setText(orderDetail.getTitle());
            holder.item_detail_price.setText("￥" + AmountUtils.getAmount(orderDetail.getPrice()));
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView item_detail_title;
            private TextView item_detail_price;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                item_detail_title = itemView.findViewById(R.id.item_detail_title);
                item_detail_price = itemView.findViewById(R.id.item_detail_price);
            }
        }
    }

    /**
     * 去重
     */
    public static List<DialogOrderDetail> deduplication(List<DialogOrderDetail> arrayList) {
        // Ids are compared as strings, so items with equal ids count as one, and the first one
        // added is kept. The result comes out in string order, so ids 9, 10 and 2 are listed as
        // 10, 2, 9.
        Set<DialogOrderDetail> set = new TreeSet<>((a, b) ->
                String.valueOf(a.getId()).compareTo(String.valueOf(b.getId())));
        set.addAll(arrayList);
        return new ArrayList<>(set);
    }

    public void setListener(OnViewClickListener onViewClickListener) {
        this.listener = onViewClickListener;
    }

    /**
     * Set through setListener and shared by the three action clicks; it may stay null.
     */
    public OnViewClickListener listener;

    public interface OnViewClickListener {
        /**
         * 点击事件回调
         */
        void viewClick(int type);

    }
}
