/*
 * Full-screen, transparent dialog that either lists coupons or shows a plain message, chosen once
 * from the list given to the constructor. With coupons, it shows the title and a height-capped
 * RecyclerView backed by CouponExchangeAdapter; without them, it shows only the no-coupons text.
 * onCreate sets the content view and then finds views, fills data and wires the buttons in that
 * order, because the later steps use the fields found first. Both buttons notify the optional
 * listener and then dismiss the dialog.
 */
package com.evsatro.other.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evsatro.other.R;
import com.evsatro.other.enity.RightsExchangeEntityDetail;
import com.evsatro.other.ui.adapter.CouponExchangeAdapter;
import com.evsatro.other.ui.view.MaxHeightRecyclerView;

import io.rong.common.RLog;

import java.util.List;

/**
 * 兑换成功弹窗
 */
public class ExchangeSuccessDialog extends Dialog {

    private Context context;
    /**
     * Handed straight to CouponExchangeAdapter when it holds items.
     */
    private List<RightsExchangeEntityDetail> couponDetailList;

    private MaxHeightRecyclerView rvCoupons;
    private TextView tvNoCoupons;
    /**
     * Created only when hasCoupons is true and onCreate has run, and null otherwise.
     * updateCouponList relies on that null.
     */
    private CouponExchangeAdapter adapter;

    // 布局控件
    private TextView tvTitle;
    private TextView btnGotIt;
    private TextView btnGoView;

    // 是否有优惠券数据
    private boolean hasCoupons;

    // 事件监听器
    private OnDialogClickListener listener;

    /**
     * 弹窗事件监听接口
     */
    public interface OnDialogClickListener {
        /**
         * 点击知道了按钮
         */
        void onGotItClick();

        /**
         * 点击前往查看按钮
         */
        void onGoViewClick();
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param couponDetailList 优惠券列表，可以为空或null
     */
    public ExchangeSuccessDialog(Context context, List<RightsExchangeEntityDetail> couponDetailList) {
        super(context, R.style.Dialog_Fullscreen);
        this.context = context;
        this.couponDetailList = couponDetailList;
        // 判断是否有优惠券数据
        this.hasCoupons = couponDetailList != null && !couponDetailList.isEmpty();
    }

    /**
     * 设置事件监听器
     * @param listener 事件监听器
     */
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exchange_success);

        // 设置弹窗全屏、背景透明
        Window window = getWindow();
        if (window != null) {
            // Makes the window fill the screen. The transparent background removes the theme's
            // window background, so only the layout is visible.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        initViews();
        initData();
        initListeners();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        rvCoupons = findViewById(R.id.rv_coupons);
        tvNoCoupons = findViewById(R.id.tv_no_coupons);
        btnGotIt = findViewById(R.id.btn_got_it);
        btnGoView = findViewById(R.id.btn_go_view);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // hasCoupons is fixed in the constructor, so a list passed later through updateCouponList
        // cannot switch a dialog that started empty to the coupon layout.
        if (hasCoupons) {
            // 有优惠券数据的情况
            tvTitle.setVisibility(View.VISIBLE);
            rvCoupons.setVisibility(View.VISIBLE);
            tvNoCoupons.setVisibility(View.GONE);

            // The adapter is built only in this branch, so it always receives a non-empty list.
            rvCoupons.setLayoutManager(new LinearLayoutManager(context));
            this.adapter = new CouponExchangeAdapter(couponDetailList);
            rvCoupons.setAdapter(adapter);
            
            // 设置RecyclerView最大高度为屏幕高度的1/3
            rvCoupons.setMaxHeightRatio(1.f/3.f);
            RLog.d("ExchangeSuccessDialog", "设置RecyclerView最大高度为屏幕高度的1/3");
        } else {
            // 无优惠券数据的情况
            tvTitle.setVisibility(View.GONE);
            rvCoupons.setVisibility(View.GONE);
            tvNoCoupons.setVisibility(View.VISIBLE);
            
            RLog.d("ExchangeSuccessDialog", "没有优惠券数据，显示兑换成功提示");
        }
    }

    /**
     * 初始化事件监听器
     */
    private void initListeners() {
        // 知道了按钮点击事件
        btnGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGotItClick();
                }
                // The listener runs before dismiss; with no listener set, the button only closes
                // the dialog.
                dismiss();
            }
        });

        // 前往查看按钮点击事件
        btnGoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoViewClick();
                }
                dismiss();
            }
        });
    }

    /**
     * 更新优惠券列表
     * @param newCouponList 新的优惠券列表
     */
    public void updateCouponList(List<RightsExchangeEntityDetail> newCouponList) {
        // Does nothing before onCreate or when the dialog started without coupons, because adapter
        // is null in both cases.
        if (adapter != null) {
            adapter.updateData(newCouponList);
        }
    }

}
